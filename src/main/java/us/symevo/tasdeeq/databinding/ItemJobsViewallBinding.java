/*
 * Keeps typed references to the views of the item_jobs_viewall layout: a CardView root holding
 * three RelativeLayouts, two ImageViews, a CircleImageView and seven TextViews. inflate expands
 * the layout and passes the root to bind. bind resolves thirteen ids in order, starting with
 * Rl_arrow, and either constructs the holder or throws at the first absent id. Apart from
 * Rl_arrow, the required ids and view types match ItemJobsTaskBinding exactly, so edits to those
 * ids in one layout usually need the same edit in the other.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import us.symevo.tasdeeq.R;

/**
 * All public fields are final and guaranteed non-null, since the only path to the constructor runs
 * through bind's complete set of checks.
 */
public final class ItemJobsViewallBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout RlArrow;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView checkKM;

  @NonNull
  public final RelativeLayout fullTime;

  @NonNull
  public final TextView itemUnit;

  @NonNull
  public final CircleImageView ivJobFor;

  @NonNull
  public final RelativeLayout linearTaskJob;

  @NonNull
  public final TextView tvAddressEn;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvJobForEn;

  @NonNull
  public final TextView tvJobForUr;

  @NonNull
  public final TextView tvJobFrom;

  @NonNull
  public final TextView tvSalary;

  private ItemJobsViewallBinding(@NonNull CardView rootView, @NonNull RelativeLayout RlArrow,
      @NonNull ImageView check, @NonNull ImageView checkKM, @NonNull RelativeLayout fullTime,
      @NonNull TextView itemUnit, @NonNull CircleImageView ivJobFor,
      @NonNull RelativeLayout linearTaskJob, @NonNull TextView tvAddressEn,
      @NonNull TextView tvDistance, @NonNull TextView tvJobForEn, @NonNull TextView tvJobForUr,
      @NonNull TextView tvJobFrom, @NonNull TextView tvSalary) {
    this.rootView = rootView;
    this.RlArrow = RlArrow;
    this.check = check;
    this.checkKM = checkKM;
    this.fullTime = fullTime;
    this.itemUnit = itemUnit;
    this.ivJobFor = ivJobFor;
    this.linearTaskJob = linearTaskJob;
    this.tvAddressEn = tvAddressEn;
    this.tvDistance = tvDistance;
    this.tvJobForEn = tvJobForEn;
    this.tvJobForUr = tvJobForUr;
    this.tvJobFrom = tvJobFrom;
    this.tvSalary = tvSalary;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobsViewallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's layout_ attributes unapplied until a container adds the
    // view, which then uses its default LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because addView is called on it
   * without a check.
   */
  @NonNull
  public static ItemJobsViewallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view; parent only supplies LayoutParams, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_jobs_viewall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobsViewallBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Checked first, so a layout that lacks Rl_arrow fails here before any of the other twelve
      // lookups run.
      id = R.id.Rl_arrow;
      RelativeLayout RlArrow = rootView.findViewById(id);
      if (RlArrow == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.checkKM;
      ImageView checkKM = rootView.findViewById(id);
      if (checkKM == null) {
        break missingId;
      }

      id = R.id.fullTime;
      RelativeLayout fullTime = rootView.findViewById(id);
      if (fullTime == null) {
        break missingId;
      }

      id = R.id.itemUnit;
      TextView itemUnit = rootView.findViewById(id);
      if (itemUnit == null) {
        break missingId;
      }

      // findViewById's result is cast to CircleImageView on assignment, so a plain ImageView under
      // iv_JobFor throws ClassCastException instead of producing the missing-view error.
      id = R.id.iv_JobFor;
      CircleImageView ivJobFor = rootView.findViewById(id);
      if (ivJobFor == null) {
        break missingId;
      }

      id = R.id.linearTaskJob;
      RelativeLayout linearTaskJob = rootView.findViewById(id);
      if (linearTaskJob == null) {
        break missingId;
      }

      id = R.id.tvAddressEn;
      TextView tvAddressEn = rootView.findViewById(id);
      if (tvAddressEn == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvJobForEn;
      TextView tvJobForEn = rootView.findViewById(id);
      if (tvJobForEn == null) {
        break missingId;
      }

      id = R.id.tvJobForUr;
      TextView tvJobForUr = rootView.findViewById(id);
      if (tvJobForUr == null) {
        break missingId;
      }

      id = R.id.tvJobFrom;
      TextView tvJobFrom = rootView.findViewById(id);
      if (tvJobFrom == null) {
        break missingId;
      }

      id = R.id.tvSalary;
      TextView tvSalary = rootView.findViewById(id);
      if (tvSalary == null) {
        break missingId;
      }

      // Casting to CardView means bind must receive the layout's root; passing a child view, or a
      // root of another type, throws ClassCastException.
      return new ItemJobsViewallBinding((CardView) rootView, RlArrow, check, checkKM, fullTime,
          itemUnit, ivJobFor, linearTaskJob, tvAddressEn, tvDistance, tvJobForEn, tvJobForUr,
          tvJobFrom, tvSalary);
    }
    // The name comes from the last id assigned before the break. For a layout lacking only
    // checkKM, Rl_arrow and check pass and the message ends in id/checkKM.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
