/*
 * Holds direct references to the views of the dialog_cancel_application layout: one button, a
 * LinearLayout container, a close image and seven text views. A caller inflates through either
 * inflate overload, both of which finish in bind, or binds a view it inflated itself. bind finds
 * all ten views by ID and builds the binding only when none is missing, so no field is ever null.
 * The fields are final and reflect the tree at bind time.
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

import us.symevo.tasdeeq.R;

/**
 * The private constructor makes bind the single entry point, so every instance has passed all ten
 * lookups.
 */
public final class DialogCancelApplicationBinding implements ViewBinding {
  /**
   * The card at the top of the bound layout, stored after bind's CardView cast and returned by
   * getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout btnDialogYes;

  /**
   * Held as a LinearLayout, so bind's lookup fails with ClassCastException if the view with this
   * ID is of a different class.
   */
  @NonNull
  public final LinearLayout fullTime;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBtnDialogYesEn;

  @NonNull
  public final TextView tvBtnDialogYesUr;

  @NonNull
  public final TextView tvCountApplied;

  @NonNull
  public final TextView tvJobTypeEn;

  @NonNull
  public final TextView tvJobTypeUr;

  @NonNull
  public final TextView tvSalary;

  /**
   * Stores references only; bind performs the null checks before calling this.
   */
  private DialogCancelApplicationBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout btnDialogYes, @NonNull LinearLayout fullTime,
      @NonNull ImageView ivClose, @NonNull TextView tvAddress, @NonNull TextView tvBtnDialogYesEn,
      @NonNull TextView tvBtnDialogYesUr, @NonNull TextView tvCountApplied,
      @NonNull TextView tvJobTypeEn, @NonNull TextView tvJobTypeUr, @NonNull TextView tvSalary) {
    this.rootView = rootView;
    this.btnDialogYes = btnDialogYes;
    this.fullTime = fullTime;
    this.ivClose = ivClose;
    this.tvAddress = tvAddress;
    this.tvBtnDialogYesEn = tvBtnDialogYesEn;
    this.tvBtnDialogYesUr = tvBtnDialogYesUr;
    this.tvCountApplied = tvCountApplied;
    this.tvJobTypeEn = tvJobTypeEn;
    this.tvJobTypeUr = tvJobTypeUr;
    this.tvSalary = tvSalary;
  }

  /**
   * Returns the CardView captured at construction, typed so callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, leaving placement to the caller.
   */
  @NonNull
  public static DialogCancelApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false so the parent only supplies layout params; when attachToParent
   * is true the root is added with addView, which needs a non-null parent.
   */
  @NonNull
  public static DialogCancelApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cancel_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns its ID to id first, so a null result breaks out with id naming that view
   * and stops the remaining lookups. For example, if btnDialogYes and fullTime are found but
   * ivClose is not, the exception names ivClose and tvAddress is never looked up.
   */
  @NonNull
  public static DialogCancelApplicationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDialogYes;
      RelativeLayout btnDialogYes = rootView.findViewById(id);
      if (btnDialogYes == null) {
        break missingId;
      }

      id = R.id.fullTime;
      LinearLayout fullTime = rootView.findViewById(id);
      if (fullTime == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBtnDialogYesEn;
      TextView tvBtnDialogYesEn = rootView.findViewById(id);
      if (tvBtnDialogYesEn == null) {
        break missingId;
      }

      id = R.id.tvBtnDialogYesUr;
      TextView tvBtnDialogYesUr = rootView.findViewById(id);
      if (tvBtnDialogYesUr == null) {
        break missingId;
      }

      id = R.id.tvCountApplied;
      TextView tvCountApplied = rootView.findViewById(id);
      if (tvCountApplied == null) {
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

      // The cast requires the root of the bound view to be a CardView; otherwise
      // ClassCastException is thrown after all ten lookups have succeeded.
      return new DialogCancelApplicationBinding((CardView) rootView, btnDialogYes, fullTime, ivClose,
          tvAddress, tvBtnDialogYesEn, tvBtnDialogYesUr, tvCountApplied, tvJobTypeEn, tvJobTypeUr,
          tvSalary);
    }
    // Entered only through a break; getResourceName converts the missing view's ID into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
