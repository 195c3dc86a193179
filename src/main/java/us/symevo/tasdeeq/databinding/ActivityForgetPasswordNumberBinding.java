/*
 * Gives typed access to the _activity_forget_password_number layout: a mobile number field, a
 * loading image, a bg_main container and an included general action bar under a RelativeLayout
 * root. bind checks the four ids in order, building the nested bar binding first, then reuses the
 * root as parent and builds the binding. The first absent id ends in a NullPointerException naming
 * it.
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

public final class ActivityForgetPasswordNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActionBarGeneralBinding actionbar;

  @NonNull
  public final LinearLayout bgMain;

  @NonNull
  public final ImageView loadingAnim;

  @NonNull
  public final EditText mobilenumber;

  /**
   * Refers to the same RelativeLayout as rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout parent;

  private ActivityForgetPasswordNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionBarGeneralBinding actionbar, @NonNull LinearLayout bgMain,
      @NonNull ImageView loadingAnim, @NonNull EditText mobilenumber,
      @NonNull RelativeLayout parent) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.bgMain = bgMain;
    this.loadingAnim = loadingAnim;
    this.mobilenumber = mobilenumber;
    this.parent = parent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._activity_forget_password_number, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordNumberBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      // The included view gets its own checks, so a missing title inside it throws from here
      // naming actionTitleBar.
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

      id = R.id.mobilenumber;
      EditText mobilenumber = rootView.findViewById(id);
      if (mobilenumber == null) {
        break missingId;
      }

      // Set after the final lookup, so once mobilenumber is found nothing left can break out.
      RelativeLayout parent = (RelativeLayout) rootView;

      return new ActivityForgetPasswordNumberBinding((RelativeLayout) rootView, binding_actionbar,
          bgMain, loadingAnim, mobilenumber, parent);
    }
    // Reached only by a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
