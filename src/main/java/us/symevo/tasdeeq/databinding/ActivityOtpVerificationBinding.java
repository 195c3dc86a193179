/*
 * Inflates or wraps the OTP verification screen layout and exposes its views, including a masked
 * phone number input from the maskedittext library. Both inflate overloads end in bind, the only
 * caller of the private constructor. Bind checks nine ids in a fixed order, and the parent field
 * is the root view itself. Any absent id makes bind throw, so a returned binding has ten non-null,
 * unchanging view fields plus the root. Unlike the other screens in this package, there is no
 * included action bar.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.santalu.maskedittext.MaskEditText;

import us.symevo.tasdeeq.R;

public final class ActivityOtpVerificationBinding implements ViewBinding {
  /**
   * The RelativeLayout root returned by getRoot; parent refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bgMain;

  @NonNull
  public final LinearLayout bgPhone;

  @NonNull
  public final Button btnsendCode;

  @NonNull
  public final ImageView loadingAnim;

  /**
   * A MaskEditText from the com.santalu.maskedittext library, so the layout's number view must be
   * of that class or its subclass to be assigned without a cast failure.
   */
  @NonNull
  public final MaskEditText number;

  @NonNull
  public final EditText otpField;

  /**
   * Set by casting the root in bind rather than by id lookup, so it is always identical to
   * rootView.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final Button proceedBtn;

  @NonNull
  public final Button resendBtn;

  @NonNull
  public final TextView timerText;

  private ActivityOtpVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bgMain, @NonNull LinearLayout bgPhone, @NonNull Button btnsendCode,
      @NonNull ImageView loadingAnim, @NonNull MaskEditText number, @NonNull EditText otpField,
      @NonNull RelativeLayout parent, @NonNull Button proceedBtn, @NonNull Button resendBtn,
      @NonNull TextView timerText) {
    this.rootView = rootView;
    this.bgMain = bgMain;
    this.bgPhone = bgPhone;
    this.btnsendCode = btnsendCode;
    this.loadingAnim = loadingAnim;
    this.number = number;
    this.otpField = otpField;
    this.parent = parent;
    this.proceedBtn = proceedBtn;
    this.resendBtn = resendBtn;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the root is added in the next step, and a true
    // attachToParent with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout._activity_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that was not found.
    int id;
    missingId: {
      id = R.id.bg_main;
      LinearLayout bgMain = rootView.findViewById(id);
      if (bgMain == null) {
        break missingId;
      }

      id = R.id.bg_phone;
      LinearLayout bgPhone = rootView.findViewById(id);
      if (bgPhone == null) {
        break missingId;
      }

      id = R.id.btnsendCode;
      Button btnsendCode = rootView.findViewById(id);
      if (btnsendCode == null) {
        break missingId;
      }

      id = R.id.loading_anim;
      ImageView loadingAnim = rootView.findViewById(id);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.number;
      // findViewById casts to the target type, so a view with this id that is not a MaskEditText
      // throws ClassCastException rather than taking the missing-view path.
      MaskEditText number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.otpField;
      EditText otpField = rootView.findViewById(id);
      if (otpField == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; otherwise ClassCastException is thrown here, after
      // otpField is found but before the three remaining ids are checked.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.proceedBtn;
      Button proceedBtn = rootView.findViewById(id);
      if (proceedBtn == null) {
        break missingId;
      }

      id = R.id.resendBtn;
      Button resendBtn = rootView.findViewById(id);
      if (resendBtn == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = rootView.findViewById(id);
      if (timerText == null) {
        break missingId;
      }

      return new ActivityOtpVerificationBinding((RelativeLayout) rootView, bgMain, bgPhone,
          btnsendCode, loadingAnim, number, otpField, parent, proceedBtn, resendBtn, timerText);
    }
    // Reached only by a break, with id holding the failed lookup: if only resendBtn is absent, the
    // message names R.id.resendBtn and timerText is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
