/*
 * Exposes the views of the activity_scan_qr layout as typed fields, including a nested binding for
 * an included layout. inflate hands the inflated root to bind. bind finds each child by ID, builds
 * a BtnMaddadBinding from the included layout's root and passes everything to the private
 * constructor. A missing ID makes bind throw, naming that view.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vicmikhailau.maskededittext.MaskedEditText;

import us.symevo.tasdeeq.R;

public final class ActivityScanQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView QRBtn;

  @NonNull
  public final MaskedEditText etNIC;

  @NonNull
  public final LinearLayout head;

  /**
   * A binding object rather than a view: it comes from BtnMaddadBinding.bind applied to the view
   * found under R.id.includedLayout.
   */
  @NonNull
  public final BtnMaddadBinding includedLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView submitBtn;

  private ActivityScanQrBinding(@NonNull LinearLayout rootView, @NonNull ImageView QRBtn,
      @NonNull MaskedEditText etNIC, @NonNull LinearLayout head,
      @NonNull BtnMaddadBinding includedLayout, @NonNull ImageView ivBack,
      @NonNull ImageView submitBtn) {
    this.rootView = rootView;
    this.QRBtn = QRBtn;
    this.etNIC = etNIC;
    this.head = head;
    this.includedLayout = includedLayout;
    this.ivBack = ivBack;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the layout root rather than the parent is returned and passed to bind.
    View root = inflater.inflate(R.layout.activity_scan_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Resource IDs QR_btn and submit_btn map to the fields QRBtn and submitBtn.
      id = R.id.QR_btn;
      ImageView QRBtn = rootView.findViewById(id);
      if (QRBtn == null) {
        break missingId;
      }

      id = R.id.etNIC;
      MaskedEditText etNIC = rootView.findViewById(id);
      if (etNIC == null) {
        break missingId;
      }

      id = R.id.head;
      LinearLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.includedLayout;
      // Typed as plain View since it is only checked for presence and handed on to
      // BtnMaddadBinding.bind.
      View includedLayout = rootView.findViewById(id);
      if (includedLayout == null) {
        break missingId;
      }
      // Anything BtnMaddadBinding.bind throws leaves this method at once. That happens before
      // iv_back and submit_btn are checked and bypasses the message below.
      BtnMaddadBinding binding_includedLayout = BtnMaddadBinding.bind(includedLayout);

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      ImageView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityScanQrBinding((LinearLayout) rootView, QRBtn, etNIC, head,
          binding_includedLayout, ivBack, submitBtn);
    }
    // Converts id, the last ID tried, into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
