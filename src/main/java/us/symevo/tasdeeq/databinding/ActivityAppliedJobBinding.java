/*
 * Gives typed references to the views of the applied-job layout. Both inflate overloads build the
 * view tree and hand its root to bind, which looks up every required child and constructs the only
 * instance, so all fields are non-null once built. bind can also wrap a tree that was inflated
 * elsewhere. getRoot returns the top LinearLayout to use as the screen content.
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

public final class ActivityAppliedJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView AppliedJobRV;

  @NonNull
  public final SwipeRefreshLayout SwipeToRefresh;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final ImageView ivBack;

  private ActivityAppliedJobBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView AppliedJobRV, @NonNull SwipeRefreshLayout SwipeToRefresh,
      @NonNull LinearLayout head, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.AppliedJobRV = AppliedJobRV;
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
  public static ActivityAppliedJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppliedJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params, then attaches by hand
    // below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_applied_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppliedJobBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.AppliedJobRV;
      RecyclerView AppliedJobRV = rootView.findViewById(id);
      if (AppliedJobRV == null) {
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

      // The cast requires the layout's root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ActivityAppliedJobBinding((LinearLayout) rootView, AppliedJobRV, SwipeToRefresh,
          head, ivBack);
    }
    // Reached only through a break, so id names the first missing view: if SwipeToRefresh is
    // absent, the message names R.id.SwipeToRefresh, and head and ivBack are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
