/*
 * Inflates or wraps the forget-password OTP screen layout and hands out typed references to its
 * views. Both inflate overloads end in bind, and bind is the only path to the private constructor.
 * Bind looks up six ids in a fixed order, wraps the included action bar in its own binding, and
 * takes the parent field from the root view itself. If any id is absent it throws before an
 * instance exists, so every public field of a returned binding is non-null and never changes.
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

import us.symevo.tasdeeq.R;

public final class ActivityForgetPasswordOtpBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind makes the parent field refer to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActionBarGeneralBinding actionbar;

  @NonNull
  public final LinearLayout bgMain;

  @NonNull
  public final ImageView loadingAnim;

  @NonNull
  public final EditText otpField;

  /**
   * Not found by id: bind fills it by casting the root itself, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final Button proceedBtn;

  @NonNull
  public final TextView timer;

  private ActivityForgetPasswordOtpBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionBarGeneralBinding actionbar, @NonNull LinearLayout bgMain,
      @NonNull ImageView loadingAnim, @NonNull EditText otpField, @NonNull RelativeLayout parent,
      @NonNull Button proceedBtn, @NonNull TextView timer) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.bgMain = bgMain;
    this.loadingAnim = loadingAnim;
    this.otpField = otpField;
    this.parent = parent;
    this.proceedBtn = proceedBtn;
    this.timer = timer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's XML layout_
    // attributes against, so the caller must set layout params if they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout params built for that container; attaching is
    // left to the next step, where a true attachToParent with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout._activity_forget_password_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordOtpBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that was not found.
    int id;
    missingId: {
      View actionbar;
      id = R.id.actionbar;
      actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      // The action bar is an included layout, so its view is wrapped in its own binding here,
      // before any later id is checked.
      ActionBarGeneralBinding binding_actionbar = ActionBarGeneralBinding.bind(actionbar);

      id = R.id.bg_main;
      LinearLayout bgMain = rootView.findViewById(id);
      if (bgMain == null) {
        break missingId;
      }

      id = R.id.loading_anim;
      ImageView loadingAnim = rootView.findViewById(id);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.otpField;
      EditText otpField = rootView.findViewById(id);
      if (otpField == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root type throws ClassCastException
      // here, before proceedBtn and timer are looked up.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.proceedBtn;
      Button proceedBtn = rootView.findViewById(id);
      if (proceedBtn == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      return new ActivityForgetPasswordOtpBinding((RelativeLayout) rootView, binding_actionbar,
          bgMain, loadingAnim, otpField, parent, proceedBtn, timer);
    }
    // Reached only through a break, with id still holding the id that failed: if every view but
    // timer is found, id is R.id.timer and the message ends with that resource's full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
