/*
 * Gives typed access to the _activity_forget_password_change_pass layout: password and confirm
 * fields, a loading image, a bg_main container and an included general action bar under a
 * RelativeLayout root. bind looks up each required id in order, wraps the included bar in its own
 * binding and reuses the root as parent. It then either returns the binding or throws for the
 * first missing id.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ActivityForgetPasswordChangePassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActionBarGeneralBinding actionbar;

  @NonNull
  public final LinearLayout bgMain;

  /**
   * Required like every other field, so a layout without it never yields a binding.
   */
  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final ImageView loadingAnim;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final EditText password;

  private ActivityForgetPasswordChangePassBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionBarGeneralBinding actionbar, @NonNull LinearLayout bgMain,
      @NonNull EditText confirmPassword, @NonNull ImageView loadingAnim,
      @NonNull RelativeLayout parent, @NonNull EditText password) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.bgMain = bgMain;
    this.confirmPassword = confirmPassword;
    this.loadingAnim = loadingAnim;
    this.parent = parent;
    this.password = password;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordChangePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordChangePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is only consulted for layout params because attach is false, and the explicit addView
    // below is the sole attach point.
    View root = inflater.inflate(R.layout._activity_forget_password_change_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordChangePassBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      // Errors inside the bar come from the nested bind and name the inner id, not actionbar.
      ActionBarGeneralBinding binding_actionbar = ActionBarGeneralBinding.bind(actionbar);

      id = R.id.bg_main;
      LinearLayout bgMain = rootView.findViewById(id);
      if (bgMain == null) {
        break missingId;
      }

      id = R.id.confirmPassword;
      EditText confirmPassword = rootView.findViewById(id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.loading_anim;
      ImageView loadingAnim = rootView.findViewById(id);
      if (loadingAnim == null) {
        break missingId;
      }

      // Placed between lookups but does no search, so id keeps pointing at loading_anim until
      // password is set.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout twice, once here for the root and once above for
      // parent.
      return new ActivityForgetPasswordChangePassBinding((RelativeLayout) rootView,
          binding_actionbar, bgMain, confirmPassword, loadingAnim, parent, password);
    }
    // Example: with confirmPassword absent, the walk stops there and the message ends in that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
