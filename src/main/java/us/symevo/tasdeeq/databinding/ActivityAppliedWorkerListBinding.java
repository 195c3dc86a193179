/*
 * Gives typed references to the views of the applied-worker list layout: the list, its
 * swipe-to-refresh wrapper, the header with a back icon, two spinners and a count text. inflate
 * creates the tree and delegates to bind, which checks all seven children in field order before
 * calling the private constructor, so an instance never holds a null view. Fields are final and
 * set once.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ActivityAppliedWorkerListBinding implements ViewBinding {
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

  /**
   * spinnerDistance is typed AppCompatSpinner while spinnerRating is a plain Spinner;
   * findViewById's result is cast to the declared type, so the layout must use matching widget
   * classes or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatSpinner spinnerDistance;

  @NonNull
  public final Spinner spinnerRating;

  @NonNull
  public final TextView tvCount;

  private ActivityAppliedWorkerListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView RecyclerView, @NonNull SwipeRefreshLayout SwipeToRefresh,
      @NonNull LinearLayout head, @NonNull ImageView ivBack,
      @NonNull AppCompatSpinner spinnerDistance, @NonNull Spinner spinnerRating,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
    this.SwipeToRefresh = SwipeToRefresh;
    this.head = head;
    this.ivBack = ivBack;
    this.spinnerDistance = spinnerDistance;
    this.spinnerRating = spinnerRating;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppliedWorkerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppliedWorkerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params; attachment happens below so that bind always receives
    // the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_applied_worker_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppliedWorkerListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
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

      // Example: if only spinnerDistance is absent, the first four lookups succeed, id is left as
      // R.id.spinnerDistance, and spinnerRating and tvCount are never checked.
      id = R.id.spinnerDistance;
      AppCompatSpinner spinnerDistance = rootView.findViewById(id);
      if (spinnerDistance == null) {
        break missingId;
      }

      id = R.id.spinnerRating;
      Spinner spinnerRating = rootView.findViewById(id);
      if (spinnerRating == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root.
      return new ActivityAppliedWorkerListBinding((LinearLayout) rootView, RecyclerView,
          SwipeToRefresh, head, ivBack, spinnerDistance, spinnerRating, tvCount);
    }
    // Resources.getResourceName turns the numeric id into its resource name for the message; it
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
