/*
 * Binds the fragment_cnic_verification layout: two RelativeLayouts and two LinearLayouts under a
 * FrameLayout root. inflate builds the tree and hands the root to bind. bind looks up each child
 * by ID and throws with the first missing one's resource name. A successful bind returns an
 * instance whose final fields stay fixed.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class FragmentCnicVerificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout QRBtn;

  @NonNull
  public final RelativeLayout Step1;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout main;

  private FragmentCnicVerificationBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout QRBtn, @NonNull RelativeLayout Step1, @NonNull LinearLayout header,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.QRBtn = QRBtn;
    this.Step1 = Step1;
    this.header = header;
    this.main = main;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCnicVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the view is left detached and has no
    // container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCnicVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cnic_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCnicVerificationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // A failed lookup breaks to the shared throw below, with id still set to that view's ID.
    missingId: {
      // The ID names here do not match the field names exactly. The lookup uses R.id.QR_btn, while
      // the value is stored as QRBtn.
      id = R.id.QR_btn;
      RelativeLayout QRBtn = rootView.findViewById(id);
      if (QRBtn == null) {
        break missingId;
      }

      id = R.id.Step1;
      RelativeLayout Step1 = rootView.findViewById(id);
      if (Step1 == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentCnicVerificationBinding((FrameLayout) rootView, QRBtn, Step1, header,
          main);
    }
    // getResourceName reports the missing view's ID as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
