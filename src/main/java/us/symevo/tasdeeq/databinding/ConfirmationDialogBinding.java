/*
 * Holds direct references to the views of the confirmation_dialog layout, so callers can reach its
 * two buttons, its image and its six text views without repeated lookups. Both inflate overloads
 * end in bind, and a caller that already has the inflated view can call bind directly. bind looks
 * up all nine views by ID before it calls the private constructor, so a finished instance never
 * holds a null field. Every field is final and set once, so the references reflect the view tree
 * as it was when bind ran.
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
 * Instances come only from bind, because the constructor is private; a caller cannot build one
 * with partial or unchecked views.
 */
public final class ConfirmationDialogBinding implements ViewBinding {
  /**
   * Root of the bound layout, cast to CardView in bind and handed out through getRoot.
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
   * Only stores the references; bind has already null-checked every one of them before this runs.
   */
  private ConfirmationDialogBinding(@NonNull CardView rootView,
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
   * Narrows the ViewBinding return type to CardView, so callers get the card without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to inflate so the parent only supplies layout params, then adds the root manually
   * when attachToParent is true; parent must be non-null in that case or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its ID in id before the lookup, so a break leaves id holding the first
   * missing view; e.g. if btnDialogCancel and btnDialogYes are found but ivPic is not, id ends as
   * R.id.ivPic and the exception names that resource. Only one missing ID is reported per call.
   */
  @NonNull
  public static ConfirmationDialogBinding bind(@NonNull View rootView) {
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

      // The cast requires the bound root to be a CardView; any other root type throws
      // ClassCastException here even when all nine children were found.
      return new ConfirmationDialogBinding((CardView) rootView, btnDialogCancel, btnDialogYes, ivPic,
          tvBtnDialogNoEn, tvBtnDialogNoUr, tvBtnDialogYesEn, tvBtnDialogYesUr, tvDialogEn,
          tvDialogUr);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
