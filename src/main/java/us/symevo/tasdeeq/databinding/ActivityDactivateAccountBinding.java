/*
 * Gives typed access to the activity_dactivate_account layout: cancel and deactivate buttons, a
 * password field, a loading image, a bg_main container and an included general action bar, all
 * under a LinearLayout root. bind walks the ids in a fixed order, building the nested action bar
 * binding as soon as its view is found, and either returns a full binding or throws for the first
 * absent id. Unlike the RelativeLayout screens here, it has no separate parent field.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ActivityDactivateAccountBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarGeneralBinding actionbar;

  @NonNull
  public final LinearLayout bgMain;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDeactivate;

  @NonNull
  public final ImageView loadingAnim;

  @NonNull
  public final EditText passwordConfrimation;

  private ActivityDactivateAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarGeneralBinding actionbar, @NonNull LinearLayout bgMain,
      @NonNull Button btnCancel, @NonNull Button btnDeactivate, @NonNull ImageView loadingAnim,
      @NonNull EditText passwordConfrimation) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.bgMain = bgMain;
    this.btnCancel = btnCancel;
    this.btnDeactivate = btnDeactivate;
    this.loadingAnim = loadingAnim;
    this.passwordConfrimation = passwordConfrimation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDactivateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDactivateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached, and the flag below decides whether it is added to parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.activity_dactivate_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDactivateAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      // Built before bg_main is checked, so a fault inside the action bar is reported first even
      // if later views are also missing.
      ActionBarGeneralBinding binding_actionbar = ActionBarGeneralBinding.bind(actionbar);

      id = R.id.bg_main;
      LinearLayout bgMain = rootView.findViewById(id);
      if (bgMain == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      // Both buttons are required, so a layout with only btnCancel fails here with btnDeactivate's
      // name.
      id = R.id.btnDeactivate;
      Button btnDeactivate = rootView.findViewById(id);
      if (btnDeactivate == null) {
        break missingId;
      }

      id = R.id.loading_anim;
      ImageView loadingAnim = rootView.findViewById(id);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.password_confrimation;
      EditText passwordConfrimation = rootView.findViewById(id);
      if (passwordConfrimation == null) {
        break missingId;
      }

      // A root of another type would pass every lookup and then fail this cast with
      // ClassCastException.
      return new ActivityDactivateAccountBinding((LinearLayout) rootView, binding_actionbar,
          bgMain, btnCancel, btnDeactivate, loadingAnim, passwordConfrimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
