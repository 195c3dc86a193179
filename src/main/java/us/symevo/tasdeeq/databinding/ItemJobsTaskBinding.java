/*
 * Keeps typed references to the views of the item_jobs_task layout: a CardView root holding two
 * ImageViews, two RelativeLayouts, a CircleImageView and seven TextViews. Both inflate overloads
 * funnel into bind. bind checks the twelve ids in declaration order and constructs the holder only
 * when every lookup returns a view; otherwise it throws, naming the first absent id.
 * ItemJobsViewallBinding requires these same twelve ids plus Rl_arrow, so a view that binds there
 * also passes this bind, though not necessarily the reverse.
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
 * Every field is final and non-null once constructed, because bind refuses to call the constructor
 * while any lookup is still null.
 */
public final class ItemJobsTaskBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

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

  private ItemJobsTaskBinding(@NonNull CardView rootView, @NonNull ImageView check,
      @NonNull ImageView checkKM, @NonNull RelativeLayout fullTime, @NonNull TextView itemUnit,
      @NonNull CircleImageView ivJobFor, @NonNull RelativeLayout linearTaskJob,
      @NonNull TextView tvAddressEn, @NonNull TextView tvDistance, @NonNull TextView tvJobForEn,
      @NonNull TextView tvJobForUr, @NonNull TextView tvJobFrom, @NonNull TextView tvSalary) {
    this.rootView = rootView;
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
  public static ItemJobsTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not turned into LayoutParams, so a
    // container that adds the view later falls back to its own defaults.
    return inflate(inflater, null, false);
  }

  /**
   * A caller that passes attachToParent true must also pass a non-null parent, because
   * parent.addView is called directly.
   */
  @NonNull
  public static ItemJobsTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater itself; parent only shapes the root's
    // LayoutParams, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.item_jobs_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobsTaskBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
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

      // The lookup result is cast to CircleImageView, so a different view class under iv_JobFor
      // throws ClassCastException rather than reaching the missing-view error.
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

      // The cast requires the passed view to be the CardView root of this layout; a child view or
      // another root type fails with ClassCastException.
      return new ItemJobsTaskBinding((CardView) rootView, check, checkKM, fullTime, itemUnit,
          ivJobFor, linearTaskJob, tvAddressEn, tvDistance, tvJobForEn, tvJobForUr, tvJobFrom,
          tvSalary);
    }
    // id still holds the id that failed. If only tvSalary is absent, the eleven earlier checks
    // pass and the message ends in id/tvSalary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
