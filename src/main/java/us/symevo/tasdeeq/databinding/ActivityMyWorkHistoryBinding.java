/*
 * Binds activity_my_work_history, rooted in a LinearLayout, to five child views found by id: the
 * same four as the selected-profession binding plus the tvCount TextView. inflate creates and
 * optionally attaches the tree, then bind checks each view and either returns a fully populated
 * instance or throws.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
public final class ActivityMyWorkHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind gets it by casting the passed view, so the layout root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final SwipeRefreshLayout SwipeToRefresh;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCount;

  /**
   * Reachable only through bind, after every argument has passed its null check.
   */
  private ActivityMyWorkHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView RecyclerView, @NonNull SwipeRefreshLayout SwipeToRefresh,
      @NonNull LinearLayout head, @NonNull ImageView ivBack, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
    this.SwipeToRefresh = SwipeToRefresh;
    this.head = head;
    this.ivBack = ivBack;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWorkHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWorkHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false in every case; attaching is done by addView below so that the
    // view passed to bind is the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_my_work_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWorkHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup jumps past the return to the throw with id holding the failed id;
    // with tvCount absent, the message ends in id/tvCount.
    missingId: {
      id = R.id.RecyclerView;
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

      // Checked last, so if tvCount and head are both absent, only head is reported.
      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      return new ActivityMyWorkHistoryBinding((LinearLayout) rootView, RecyclerView,
          SwipeToRefresh, head, ivBack, tvCount);
    }
    // The message names the resource, e.g. us.symevo.tasdeeq:id/tvCount, not the int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
