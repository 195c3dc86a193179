/*
 * Binds activity_my_selected_profession, rooted in a LinearLayout, to four child views found by
 * id. inflate produces the tree and bind either fills all four fields or throws, so every field of
 * a returned instance is non-null.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

/**
 * A view binding is used to reference the views declared in a layout file
 * without using <code>findViewById</code>.
 */
public final class ActivityMySelectedProfessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field shares its name with the RecyclerView class; in this class a bare RecyclerView in an
   * expression resolves to this field, so static members of the class need the fully qualified
   * name.
   */
  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final SwipeRefreshLayout SwipeToRefresh;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final ImageView ivBack;

  private ActivityMySelectedProfessionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView RecyclerView, @NonNull SwipeRefreshLayout SwipeToRefresh,
      @NonNull LinearLayout head, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
    this.SwipeToRefresh = SwipeToRefresh;
    this.head = head;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySelectedProfessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySelectedProfessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but never attached by the inflater, so the returned root is the
    // layout's LinearLayout that bind expects.
    View root = inflater.inflate(R.layout.activity_my_selected_profession, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySelectedProfessionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id first and breaks here on null, so the throw reports the first absent
    // view in the order RecyclerView, SwipeToRefresh, head, iv_back.
    missingId: {
      id = R.id.RecyclerView;
      // From here on in bind, RecyclerView names this local, not the class.
      RecyclerView RecyclerView = rootView.findViewById(id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.SwipeToRefresh;
      SwipeRefreshLayout SwipeToRefresh = rootView.findViewById(id);
      if (SwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.head;
      LinearLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      return new ActivityMySelectedProfessionBinding((LinearLayout) rootView, RecyclerView,
          SwipeToRefresh, head, ivBack);
    }
    // The message names the full resource, e.g. us.symevo.tasdeeq:id/head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
