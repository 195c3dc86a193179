/*
 * Holds direct references to the views of the confirmation_dialog_witht_notes layout: the same two
 * buttons, image and six dialog text views as the other confirmation bindings, plus two more text
 * views, tvNotesEn and tvNotesUr. The inflate overloads both route into bind, and bind can also be
 * called on a view inflated elsewhere. bind checks all eleven views by ID before building the
 * instance, so no field is ever null once the constructor runs. The references are final and fixed
 * at bind time.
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
 * Constructed only inside bind through the private constructor, so each instance has passed all
 * eleven lookups.
 */
public final class ConfirmationDialogWithtNotesBinding implements ViewBinding {
  /**
   * The card at the top of the bound layout; bind casts the given view to CardView before it lands
   * here.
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
   * One of the two note text views that set this layout apart from the plain confirmation dialog;
   * bind checks it after the nine views shared with that dialog.
   */
  @NonNull
  public final TextView tvNotesEn;

  @NonNull
  public final TextView tvNotesUr;

  /**
   * Stores the references only; null checks are done in bind before it calls this.
   */
  private ConfirmationDialogWithtNotesBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout btnDialogCancel, @NonNull RelativeLayout btnDialogYes,
      @NonNull ImageView ivPic, @NonNull TextView tvBtnDialogNoEn, @NonNull TextView tvBtnDialogNoUr,
      @NonNull TextView tvBtnDialogYesEn, @NonNull TextView tvBtnDialogYesUr,
      @NonNull TextView tvDialogEn, @NonNull TextView tvDialogUr, @NonNull TextView tvNotesEn,
      @NonNull TextView tvNotesUr) {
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
    this.tvNotesEn = tvNotesEn;
    this.tvNotesUr = tvNotesUr;
  }

  /**
   * Returns the CardView captured at construction, typed as CardView so callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static ConfirmationDialogWithtNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false so the parent only contributes layout params; attaching is done
   * afterwards with addView, which requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ConfirmationDialogWithtNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirmation_dialog_witht_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first records its ID in id, so a break leaves id naming the first view that was
   * not found; lookups stop there. For example, if the nine shared views are present but tvNotesEn
   * is absent, id is R.id.tvNotesEn and tvNotesUr is never looked up.
   */
  @NonNull
  public static ConfirmationDialogWithtNotesBinding bind(@NonNull View rootView) {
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

      id = R.id.tvNotesEn;
      TextView tvNotesEn = rootView.findViewById(id);
      if (tvNotesEn == null) {
        break missingId;
      }

      id = R.id.tvNotesUr;
      TextView tvNotesUr = rootView.findViewById(id);
      if (tvNotesUr == null) {
        break missingId;
      }

      // The cast requires the bound root to be a CardView; otherwise ClassCastException is thrown
      // here, after all eleven lookups have already passed.
      return new ConfirmationDialogWithtNotesBinding((CardView) rootView, btnDialogCancel,
          btnDialogYes, ivPic, tvBtnDialogNoEn, tvBtnDialogNoUr, tvBtnDialogYesEn, tvBtnDialogYesUr,
          tvDialogEn, tvDialogUr, tvNotesEn, tvNotesUr);
    }
    // Entered only through a break; getResourceName converts the failing ID into a resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
