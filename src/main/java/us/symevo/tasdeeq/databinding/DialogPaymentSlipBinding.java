/*
 * Binds the dialog_payment_slip layout to typed fields: two AppCompatButtons, one ImageView and
 * three TextViews under a CardView root. inflate builds the layout and delegates to bind, which
 * checks each required child in turn. A missing child ends the call with a NullPointerException
 * that carries its resource name. A successful call returns an instance whose fields never change.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class DialogPaymentSlipBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnChooseFile;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCountAmount;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvInvoiceID;

  private DialogPaymentSlipBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnChooseFile, @NonNull AppCompatButton btnSubmit,
      @NonNull ImageView ivClose, @NonNull TextView tvCountAmount, @NonNull TextView tvFileName,
      @NonNull TextView tvInvoiceID) {
    this.rootView = rootView;
    this.btnChooseFile = btnChooseFile;
    this.btnSubmit = btnSubmit;
    this.ivClose = ivClose;
    this.tvCountAmount = tvCountAmount;
    this.tvFileName = tvFileName;
    this.tvInvoiceID = tvInvoiceID;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentSlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attaching is a
    // separate step, so bind sees the same root whether or not it was added.
    View root = inflater.inflate(R.layout.dialog_payment_slip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentSlipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // The label lets any failed lookup leave the block at once with id set, so all six checks
    // share one error path below instead of repeating the throw.
    missingId: {
      id = R.id.btnChooseFile;
      AppCompatButton btnChooseFile = rootView.findViewById(id);
      if (btnChooseFile == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCountAmount;
      TextView tvCountAmount = rootView.findViewById(id);
      if (tvCountAmount == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvInvoiceID;
      TextView tvInvoiceID = rootView.findViewById(id);
      if (tvInvoiceID == null) {
        break missingId;
      }

      // Reaching this line means all six lookups returned non-null. The root must still be a
      // CardView, or the cast throws.
      return new DialogPaymentSlipBinding((CardView) rootView, btnChooseFile, btnSubmit, ivClose,
          tvCountAmount, tvFileName, tvInvoiceID);
    }
    // This is reached only by a break, so id always holds a value that findViewById just failed to
    // find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
