/*
 * Binds the payment_verification_dialog layout, a CardView with ten required children. They are a
 * submit button, an agreement checkbox and its enclosing layout, an editable count field, a close
 * image and five text views. inflate builds the tree and bind looks up every child, stopping at
 * the first missing one with a NullPointerException that names its id. Otherwise bind passes the
 * root and all ten views to the private constructor, and callers use the public fields directly.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class PaymentVerificationDialogBinding implements ViewBinding {
  /**
   * CardView root, exposed through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final LinearLayout cbLayout;

  /**
   * The only editable field here; its text comes from the user, unlike the TextView fields that
   * the code sets.
   */
  @NonNull
  public final EditText etNoVerificationCount;

  @NonNull
  public final TextView forDetails;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvCountAmount;

  @NonNull
  public final TextView tvPricePerVerification;

  @NonNull
  public final TextView tvTnC;

  /**
   * Parameter order matches the lookup order in bind; keep the two in step when adding or removing
   * a view.
   */
  private PaymentVerificationDialogBinding(@NonNull CardView rootView, @NonNull Button btnSubmit,
      @NonNull CheckBox cbAgreement, @NonNull LinearLayout cbLayout,
      @NonNull EditText etNoVerificationCount, @NonNull TextView forDetails,
      @NonNull ImageView ivClose, @NonNull TextView tvAlert, @NonNull TextView tvCountAmount,
      @NonNull TextView tvPricePerVerification, @NonNull TextView tvTnC) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbAgreement = cbAgreement;
    this.cbLayout = cbLayout;
    this.etNoVerificationCount = etNoVerificationCount;
    this.forDetails = forDetails;
    this.ivClose = ivClose;
    this.tvAlert = tvAlert;
    this.tvCountAmount = tvCountAmount;
    this.tvPricePerVerification = tvPricePerVerification;
    this.tvTnC = tvTnC;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentVerificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentVerificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after a detached inflate, so bind receives the CardView even
    // when attaching. In that case parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.payment_verification_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentVerificationDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the block with its id.
    int id;
    missingId: {
      // Ten lookups run in this fixed order, and the first null breaks out. A layout missing both
      // cbAgreement and tvTnC therefore reports cbAgreement only.
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cbAgreement;
      CheckBox cbAgreement = rootView.findViewById(id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.cbLayout;
      LinearLayout cbLayout = rootView.findViewById(id);
      if (cbLayout == null) {
        break missingId;
      }

      id = R.id.etNoVerificationCount;
      EditText etNoVerificationCount = rootView.findViewById(id);
      if (etNoVerificationCount == null) {
        break missingId;
      }

      id = R.id.forDetails;
      TextView forDetails = rootView.findViewById(id);
      if (forDetails == null) {
        break missingId;
      }

      // ivClose is also an id in NonVerifiedWorkerDialogBinding; the search stays within this
      // root's tree, so the two dialogs never pick up each other's view.
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextView tvAlert = rootView.findViewById(id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvCountAmount;
      TextView tvCountAmount = rootView.findViewById(id);
      if (tvCountAmount == null) {
        break missingId;
      }

      id = R.id.tvPricePerVerification;
      TextView tvPricePerVerification = rootView.findViewById(id);
      if (tvPricePerVerification == null) {
        break missingId;
      }

      id = R.id.tvTnC;
      TextView tvTnC = rootView.findViewById(id);
      if (tvTnC == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout's root is not a CardView.
      return new PaymentVerificationDialogBinding((CardView) rootView, btnSubmit, cbAgreement,
          cbLayout, etNoVerificationCount, forDetails, ivClose, tvAlert, tvCountAmount,
          tvPricePerVerification, tvTnC);
    }
    // Only reached by a break, so id is the id that was not found. Its resource name, in the form
    // package:id/name, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
