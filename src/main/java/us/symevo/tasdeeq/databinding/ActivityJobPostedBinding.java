/*
 * Holds typed references to the six required views of the activity_job_posted layout, whose root
 * is a LinearLayout. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds each view by ID in a fixed order, then either builds the object through the private
 * constructor or throws naming the first absent ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ActivityJobPostedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView RVJobs;

  @NonNull
  public final SwipeRefreshLayout SwipeToRefresh;

  @NonNull
  public final Spinner filterSpinner;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCount;

  private ActivityJobPostedBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView RVJobs,
      @NonNull SwipeRefreshLayout SwipeToRefresh, @NonNull Spinner filterSpinner,
      @NonNull LinearLayout head, @NonNull ImageView ivBack, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.RVJobs = RVJobs;
    this.SwipeToRefresh = SwipeToRefresh;
    this.filterSpinner = filterSpinner;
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
  public static ActivityJobPostedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so nothing is attached and the caller must place
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobPostedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated layout root, not parent, is what bind receives;
    // parent is used only for layout params and then, if asked, for addView.
    View root = inflater.inflate(R.layout.activity_job_posted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Some field names differ from their IDs: the RV_jobs view becomes RVJobs and iv_back becomes
   * ivBack, so search the layout by the ID, not the field name.
   */
  @NonNull
  public static ActivityJobPostedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.RV_jobs;
      RecyclerView RVJobs = rootView.findViewById(id);
      if (RVJobs == null) {
        break missingId;
      }

      id = R.id.SwipeToRefresh;
      SwipeRefreshLayout SwipeToRefresh = rootView.findViewById(id);
      if (SwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.filterSpinner;
      Spinner filterSpinner = rootView.findViewById(id);
      if (filterSpinner == null) {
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

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups pass; a different root type
      // gives a ClassCastException.
      return new ActivityJobPostedBinding((LinearLayout) rootView, RVJobs, SwipeToRefresh,
          filterSpinner, head, ivBack, tvCount);
    }
    // For example, a missing tvCount yields "Missing required view with ID:
    // us.symevo.tasdeeq:id/tvCount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
