/*
 * Wraps the item_applied_jobs layout, either inflated here or passed in already inflated, and
 * holds fourteen of its child views plus the CardView root in final fields. Both inflate overloads
 * end in bind. bind finds each child by id in a fixed order, then hands all of them to the private
 * constructor. Callers reach the views through the public fields and the root through getRoot. The
 * fields are assigned once and never change afterwards.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import us.symevo.tasdeeq.R;

public final class ItemAppliedJobsBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind. bind casts it to CardView only in its final
   * return, after all child lookups pass, so a root of another type fails with ClassCastException
   * at that point.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout RLApproved;

  /**
   * This field is bound from R.id.Rl_cancel. TvJobEn and TvJobUr also drop the underscores of
   * their ids (TvJob_En and TvJob_Ur), so search the layout by the id spelled in bind, not by the
   * field name.
   */
  @NonNull
  public final RelativeLayout RlCancel;

  @NonNull
  public final TextView TvJobEn;

  @NonNull
  public final TextView TvJobUr;

  @NonNull
  public final LinearLayout fullTime;

  @NonNull
  public final ImageView ivApproved;

  /**
   * The view under iv_JobFor must be a CircleImageView or a subclass of it. Otherwise the typed
   * findViewById assignment in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CircleImageView ivJobFor;

  @NonNull
  public final ImageView ivOrganization;

  @NonNull
  public final LinearLayout linearTaskJob;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvJobTypeEn;

  @NonNull
  public final TextView tvJobTypeUr;

  @NonNull
  public final TextView tvSalary;

  /**
   * The constructor is private, so instances only come from bind, after every view has been
   * checked for null.
   */
  private ItemAppliedJobsBinding(@NonNull CardView rootView, @NonNull RelativeLayout RLApproved,
      @NonNull RelativeLayout RlCancel, @NonNull TextView TvJobEn, @NonNull TextView TvJobUr,
      @NonNull LinearLayout fullTime, @NonNull ImageView ivApproved,
      @NonNull CircleImageView ivJobFor, @NonNull ImageView ivOrganization,
      @NonNull LinearLayout linearTaskJob, @NonNull TextView tvDate, @NonNull TextView tvDistance,
      @NonNull TextView tvJobTypeEn, @NonNull TextView tvJobTypeUr, @NonNull TextView tvSalary) {
    this.rootView = rootView;
    this.RLApproved = RLApproved;
    this.RlCancel = RlCancel;
    this.TvJobEn = TvJobEn;
    this.TvJobUr = TvJobUr;
    this.fullTime = fullTime;
    this.ivApproved = ivApproved;
    this.ivJobFor = ivJobFor;
    this.ivOrganization = ivOrganization;
    this.linearTaskJob = linearTaskJob;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvJobTypeEn = tvJobTypeEn;
    this.tvJobTypeUr = tvJobTypeUr;
    this.tvSalary = tvSalary;
  }

  /**
   * This narrows the View returned by the ViewBinding interface to CardView, so callers can use
   * card methods on the root without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppliedJobsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from its XML layout attributes and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppliedJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies LayoutParams. Attaching by hand below
    // keeps root as the item view; LayoutInflater would instead return the parent if it attached
    // itself.
    View root = inflater.inflate(R.layout.item_applied_jobs, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppliedJobsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // If RLApproved and Rl_cancel are found but TvJob_En is not, id holds R.id.TvJob_En when the
      // break runs, and the message names that id.
      id = R.id.RLApproved;
      RelativeLayout RLApproved = rootView.findViewById(id);
      if (RLApproved == null) {
        break missingId;
      }

      id = R.id.Rl_cancel;
      RelativeLayout RlCancel = rootView.findViewById(id);
      if (RlCancel == null) {
        break missingId;
      }

      id = R.id.TvJob_En;
      TextView TvJobEn = rootView.findViewById(id);
      if (TvJobEn == null) {
        break missingId;
      }

      id = R.id.TvJob_Ur;
      TextView TvJobUr = rootView.findViewById(id);
      if (TvJobUr == null) {
        break missingId;
      }

      id = R.id.fullTime;
      LinearLayout fullTime = rootView.findViewById(id);
      if (fullTime == null) {
        break missingId;
      }

      id = R.id.ivApproved;
      ImageView ivApproved = rootView.findViewById(id);
      if (ivApproved == null) {
        break missingId;
      }

      id = R.id.iv_JobFor;
      CircleImageView ivJobFor = rootView.findViewById(id);
      if (ivJobFor == null) {
        break missingId;
      }

      id = R.id.ivOrganization;
      ImageView ivOrganization = rootView.findViewById(id);
      if (ivOrganization == null) {
        break missingId;
      }

      id = R.id.linearTaskJob;
      LinearLayout linearTaskJob = rootView.findViewById(id);
      if (linearTaskJob == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvJobTypeEn;
      TextView tvJobTypeEn = rootView.findViewById(id);
      if (tvJobTypeEn == null) {
        break missingId;
      }

      id = R.id.tvJobTypeUr;
      TextView tvJobTypeUr = rootView.findViewById(id);
      if (tvJobTypeUr == null) {
        break missingId;
      }

      id = R.id.tvSalary;
      TextView tvSalary = rootView.findViewById(id);
      if (tvSalary == null) {
        break missingId;
      }

      // This line is reached only when all fourteen lookups return non-null views.
      return new ItemAppliedJobsBinding((CardView) rootView, RLApproved, RlCancel, TvJobEn,
          TvJobUr, fullTime, ivApproved, ivJobFor, ivOrganization, linearTaskJob, tvDate,
          tvDistance, tvJobTypeEn, tvJobTypeUr, tvSalary);
    }
    // This runs only after a break. getResourceName gives a name of the form package:id/entry, for
    // example ending in id/tvSalary, which is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
