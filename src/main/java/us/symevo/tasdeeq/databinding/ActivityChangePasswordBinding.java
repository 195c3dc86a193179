/*
 * Gives typed access to the _activity_change_password layout: three password fields, a loading
 * image, a bg_main container and an included general action bar under a RelativeLayout root. bind
 * checks the children in a fixed order and builds the nested action bar binding from the included
 * view on the way, so a fault inside that bar surfaces from the nested bind. The parent field is
 * not looked up, because it is the root itself.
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

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActionBarGeneralBinding actionbar;

  @NonNull
  public final LinearLayout bgMain;

  @NonNull
  public final EditText currentpass;

  @NonNull
  public final ImageView loadingAnim;

  @NonNull
  public final EditText newpass;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final EditText renewpass;

  private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionBarGeneralBinding actionbar, @NonNull LinearLayout bgMain,
      @NonNull EditText currentpass, @NonNull ImageView loadingAnim, @NonNull EditText newpass,
      @NonNull RelativeLayout parent, @NonNull EditText renewpass) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.bgMain = bgMain;
    this.currentpass = currentpass;
    this.loadingAnim = loadingAnim;
    this.newpass = newpass;
    this.parent = parent;
    this.renewpass = renewpass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.actionbar;
      // Looked up as a plain View because the nested bind accepts any view and does its own cast.
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      // If the included view lacks its toolbar, this call throws naming toolbar, and none of the
      // remaining outer ids are checked.
      ActionBarGeneralBinding binding_actionbar = ActionBarGeneralBinding.bind(actionbar);

      id = R.id.bg_main;
      LinearLayout bgMain = rootView.findViewById(id);
      if (bgMain == null) {
        break missingId;
      }

      id = R.id.currentpass;
      EditText currentpass = rootView.findViewById(id);
      if (currentpass == null) {
        break missingId;
      }

      id = R.id.loading_anim;
      ImageView loadingAnim = rootView.findViewById(id);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.newpass;
      EditText newpass = rootView.findViewById(id);
      if (newpass == null) {
        break missingId;
      }

      // Same object as rootView, so this step cannot fail and leaves id unchanged.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.renewpass;
      EditText renewpass = rootView.findViewById(id);
      if (renewpass == null) {
        break missingId;
      }

      // The root and parent arguments are the one RelativeLayout.
      return new ActivityChangePasswordBinding((RelativeLayout) rootView, binding_actionbar,
          bgMain, currentpass, loadingAnim, newpass, parent, renewpass);
    }
    // Example: a layout without renewpass reaches here with id set to that id and reports its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
