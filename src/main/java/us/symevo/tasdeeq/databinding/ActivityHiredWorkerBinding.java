/*
 * Wraps the activity_hired_worker layout, whose root is a LinearLayout. It exposes a RecyclerView,
 * a SwipeRefreshLayout, a LinearLayout, an ImageView and three TextViews as final fields. The
 * inflate overloads inflate without attaching, add the root to the parent only on request, then
 * call bind, which also serves trees inflated elsewhere. bind resolves the IDs in field order and
 * either returns a fully populated instance or throws, so the public fields are never null.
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

@SuppressWarnings("all")
public final class ActivityHiredWorkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field has the same simple name as its type. Inside this class, RecyclerView in expression
   * position means this field, and in type position it still means the widget class.
   */
  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final SwipeRefreshLayout SwipeToRefresh;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView titleEn;

  @NonNull
  public final TextView titleUr;

  @NonNull
  public final TextView tvCount;

  private ActivityHiredWorkerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView RecyclerView, @NonNull SwipeRefreshLayout SwipeToRefresh,
      @NonNull LinearLayout head, @NonNull ImageView ivBack, @NonNull TextView titleEn,
      @NonNull TextView titleUr, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
    this.SwipeToRefresh = SwipeToRefresh;
    this.head = head;
    this.ivBack = ivBack;
    this.titleEn = titleEn;
    this.titleUr = titleUr;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHiredWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHiredWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hired_worker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHiredWorkerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // For example, if the tree has RecyclerView and SwipeToRefresh but no head, id still holds
      // R.id.head when the block is left. The exception then names head, even if views checked
      // later are also missing.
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

      // The resource ID is iv_back but the field is ivBack: the underscore is dropped and the
      // following letter is upper-cased.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.titleEn;
      TextView titleEn = rootView.findViewById(id);
      if (titleEn == null) {
        break missingId;
      }

      id = R.id.titleUr;
      TextView titleUr = rootView.findViewById(id);
      if (titleUr == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root is another type fails here
      // with ClassCastException.
      return new ActivityHiredWorkerBinding((LinearLayout) rootView, RecyclerView, SwipeToRefresh,
          head, ivBack, titleEn, titleUr, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
