/*
 * Binds the job list screen of R.layout.activity_view_all_job, exposing a back image and the
 * RecyclerView that shows the jobs. inflate builds the tree and calls bind, which finds both views
 * and throws a NullPointerException naming whichever is missing first.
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
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ActivityViewAllJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * The layout must place a RecyclerView at R.id.jobRV, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView jobRV;

  private ActivityViewAllJobBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView jobRV) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.jobRV = jobRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewAllJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewAllJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does so only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_view_all_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewAllJobBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This layout names the back image R.id.ivBack, while other screens use R.id.iv_back; both
      // end up as a field called ivBack.
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.jobRV;
      RecyclerView jobRV = rootView.findViewById(id);
      if (jobRV == null) {
        break missingId;
      }

      // Reached only when both views are found; the root must itself be a LinearLayout for the
      // cast.
      return new ActivityViewAllJobBinding((LinearLayout) rootView, ivBack, jobRV);
    }
    // The failing id is turned into its "package:id/name" form so the exception shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
