/*
 * Binds the item_payment_verification layout into one object with a typed, non-null field for each
 * of its thirteen id'd views, so callers do not need their own findViewById calls. Callers get an
 * instance from either inflate overload, which inflates the layout and passes its root to bind.
 * They can also call bind directly on a view already inflated from that layout. bind checks the
 * ids in a fixed order and either returns a fully filled instance or throws, so an instance never
 * holds a null field. All fields are final and set once in the private constructor.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

/**
 * Holds view references only; after bind returns it keeps no other state and does no lookups.
 */
public final class ItemPaymentVerificationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout because bind casts the inflated root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * LayoutDepositButton, delete and tvButtonDone are typed LinearLayout, not Button; printInvoice
   * is the only Button field.
   */
  @NonNull
  public final LinearLayout LayoutDepositButton;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final Button printInvoice;

  @NonNull
  public final LinearLayout reasonLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBullet;

  @NonNull
  public final LinearLayout tvButtonDone;

  @NonNull
  public final TextView tvCountWorker;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvPayDone;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final TextView tvstatus;

  /**
   * Private so that bind is the only way to build an instance, and it calls this only after every
   * lookup has returned non-null.
   */
  private ItemPaymentVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LayoutDepositButton, @NonNull LinearLayout delete,
      @NonNull Button printInvoice, @NonNull LinearLayout reasonLayout, @NonNull TextView tvAmount,
      @NonNull TextView tvBullet, @NonNull LinearLayout tvButtonDone,
      @NonNull TextView tvCountWorker, @NonNull TextView tvDate, @NonNull TextView tvID,
      @NonNull TextView tvPayDone, @NonNull TextView tvView, @NonNull TextView tvstatus) {
    this.rootView = rootView;
    this.LayoutDepositButton = LayoutDepositButton;
    this.delete = delete;
    this.printInvoice = printInvoice;
    this.reasonLayout = reasonLayout;
    this.tvAmount = tvAmount;
    this.tvBullet = tvBullet;
    this.tvButtonDone = tvButtonDone;
    this.tvCountWorker = tvCountWorker;
    this.tvDate = tvDate;
    this.tvID = tvID;
    this.tvPayDone = tvPayDone;
    this.tvView = tvView;
    this.tvstatus = tvstatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no LayoutParams from a container; the caller must
   * add it somewhere itself.
   */
  @NonNull
  public static ItemPaymentVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build layout params; attaching is left
    // to the next step. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_payment_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all thirteen ids; findViewById searches the root and its
   * descendants.
   */
  @NonNull
  public static ItemPaymentVerificationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break out of this block leaves id set to the first
    // view that was not found.
    missingId: {
      id = R.id.LayoutDepositButton;
      LinearLayout LayoutDepositButton = rootView.findViewById(id);
      if (LayoutDepositButton == null) {
        break missingId;
      }

      id = R.id.delete;
      LinearLayout delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.printInvoice;
      Button printInvoice = rootView.findViewById(id);
      if (printInvoice == null) {
        break missingId;
      }

      id = R.id.reasonLayout;
      LinearLayout reasonLayout = rootView.findViewById(id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBullet;
      TextView tvBullet = rootView.findViewById(id);
      if (tvBullet == null) {
        break missingId;
      }

      id = R.id.tvButtonDone;
      LinearLayout tvButtonDone = rootView.findViewById(id);
      if (tvButtonDone == null) {
        break missingId;
      }

      id = R.id.tvCountWorker;
      TextView tvCountWorker = rootView.findViewById(id);
      if (tvCountWorker == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvID;
      TextView tvID = rootView.findViewById(id);
      if (tvID == null) {
        break missingId;
      }

      id = R.id.tvPayDone;
      TextView tvPayDone = rootView.findViewById(id);
      if (tvPayDone == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.tvstatus;
      TextView tvstatus = rootView.findViewById(id);
      if (tvstatus == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of another type throws ClassCastException even
      // when every child was found.
      return new ItemPaymentVerificationBinding((LinearLayout) rootView, LayoutDepositButton,
          delete, printInvoice, reasonLayout, tvAmount, tvBullet, tvButtonDone, tvCountWorker,
          tvDate, tvID, tvPayDone, tvView, tvstatus);
    }
    // If the first eight lookups succeed and tvDate is absent, id still holds R.id.tvDate and the
    // message names tvDate. Views after it are never checked, so only one missing id is reported
    // per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
