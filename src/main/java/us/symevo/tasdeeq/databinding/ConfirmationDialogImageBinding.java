/*
 * Holds direct references to the views of the confirmation_dialog_image layout: two buttons, one
 * image and six text views, with the same field set as the plain confirmation dialog binding. A
 * caller inflates through either inflate overload, which both finish in bind, or passes an
 * inflated view straight to bind. bind resolves all nine views by ID and constructs the binding
 * only when every lookup succeeded. The result is immutable, so it keeps pointing at the views
 * found at bind time.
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

import us.symevo.tasdeeq.R;

/**
 * The private constructor means bind is the only way in, so every instance has passed the full set
 * of lookups.
 */
public final class ConfirmationDialogImageBinding implements ViewBinding {
  /**
   * Root of the bound layout; bind casts the given view to CardView before storing it here.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout btnDialogCancel;

  @NonNull
  public final RelativeLayout btnDialogYes;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvBtnDialogNoEn;

  @NonNull
  public final TextView tvBtnDialogNoUr;

  @NonNull
  public final TextView tvBtnDialogYesEn;

  @NonNull
  public final TextView tvBtnDialogYesUr;

  @NonNull
  public final TextView tvDialogEn;

  @NonNull
  public final TextView tvDialogUr;

  /**
   * Plain assignment; null checks live in bind, which runs them before calling this.
   */
  private ConfirmationDialogImageBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout btnDialogCancel, @NonNull RelativeLayout btnDialogYes,
      @NonNull ImageView ivPic, @NonNull TextView tvBtnDialogNoEn, @NonNull TextView tvBtnDialogNoUr,
      @NonNull TextView tvBtnDialogYesEn, @NonNull TextView tvBtnDialogYesUr,
      @NonNull TextView tvDialogEn, @NonNull TextView tvDialogUr) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogYes = btnDialogYes;
    this.ivPic = ivPic;
    this.tvBtnDialogNoEn = tvBtnDialogNoEn;
    this.tvBtnDialogNoUr = tvBtnDialogNoUr;
    this.tvBtnDialogYesEn = tvBtnDialogYesEn;
    this.tvBtnDialogYesUr = tvBtnDialogYesUr;
    this.tvDialogEn = tvDialogEn;
    this.tvDialogUr = tvDialogUr;
  }

  /**
   * Returns the same CardView stored at construction; it is never replaced.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, leaving the caller to place the returned root.
   */
  @NonNull
  public static ConfirmationDialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached and then added by hand, so the parent only supplies
   * layout params unless attachToParent is true; in that case a null parent fails at addView with
   * NullPointerException.
   */
  @NonNull
  public static ConfirmationDialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirmation_dialog_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first absent view; because id is assigned before
   * each findViewById, the break carries out exactly that view's ID. For example, a layout missing
   * both tvDialogEn and tvDialogUr reports only tvDialogEn.
   */
  @NonNull
  public static ConfirmationDialogImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDialogCancel;
      RelativeLayout btnDialogCancel = rootView.findViewById(id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btnDialogYes;
      RelativeLayout btnDialogYes = rootView.findViewById(id);
      if (btnDialogYes == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvBtnDialogNoEn;
      TextView tvBtnDialogNoEn = rootView.findViewById(id);
      if (tvBtnDialogNoEn == null) {
        break missingId;
      }

      id = R.id.tvBtnDialogNoUr;
      TextView tvBtnDialogNoUr = rootView.findViewById(id);
      if (tvBtnDialogNoUr == null) {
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

      id = R.id.tvDialogEn;
      TextView tvDialogEn = rootView.findViewById(id);
      if (tvDialogEn == null) {
        break missingId;
      }

      id = R.id.tvDialogUr;
      TextView tvDialogUr = rootView.findViewById(id);
      if (tvDialogUr == null) {
        break missingId;
      }

      // Requires the root itself to be a CardView; a different root class fails here with
      // ClassCastException after all lookups pass.
      return new ConfirmationDialogImageBinding((CardView) rootView, btnDialogCancel, btnDialogYes,
          ivPic, tvBtnDialogNoEn, tvBtnDialogNoUr, tvBtnDialogYesEn, tvBtnDialogYesUr, tvDialogEn,
          tvDialogUr);
    }
    // Only reached by breaking out of the labelled block; the numeric ID is converted to its
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
