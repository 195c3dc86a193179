/*
 * Gives typed access to the _activity_edit_profile layout: name and email fields, edit, save and
 * delete-account buttons, a loading image, a generic view, a bg_main container and an included
 * general action bar, all under a RelativeLayout root. inflate builds the tree, and bind resolves
 * nine ids in a fixed order, making the nested action bar binding from its included view and
 * taking parent from the root. Any absent id stops the walk and throws with that id's resource
 * name.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActionBarGeneralBinding actionbar;

  @NonNull
  public final LinearLayout bgMain;

  @NonNull
  public final Button deleteAccount;

  @NonNull
  public final Button editBtn;

  @NonNull
  public final EditText email;

  @NonNull
  public final ImageView loadingAnim;

  @NonNull
  public final EditText name;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final Button saveBtn;

  /**
   * Typed only as View, so any widget carrying the id view satisfies bind.
   */
  @NonNull
  public final View view;

  private ActivityEditProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionBarGeneralBinding actionbar, @NonNull LinearLayout bgMain,
      @NonNull Button deleteAccount, @NonNull Button editBtn, @NonNull EditText email,
      @NonNull ImageView loadingAnim, @NonNull EditText name, @NonNull RelativeLayout parent,
      @NonNull Button saveBtn, @NonNull View view) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.bgMain = bgMain;
    this.deleteAccount = deleteAccount;
    this.editBtn = editBtn;
    this.email = email;
    this.loadingAnim = loadingAnim;
    this.name = name;
    this.parent = parent;
    this.saveBtn = saveBtn;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and the flag below decides, so a true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout._activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      // The included view must hold actionTitleBar and toolbar and be a LinearLayout, or this
      // nested call throws before deleteAccount is checked.
      ActionBarGeneralBinding binding_actionbar = ActionBarGeneralBinding.bind(actionbar);

      id = R.id.bg_main;
      LinearLayout bgMain = rootView.findViewById(id);
      if (bgMain == null) {
        break missingId;
      }

      id = R.id.deleteAccount;
      Button deleteAccount = rootView.findViewById(id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.editBtn;
      Button editBtn = rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.loading_anim;
      ImageView loadingAnim = rootView.findViewById(id);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so it cannot be missing.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.saveBtn;
      Button saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.view;
      // This is the last lookup, so once it is found every id has passed and only the root cast
      // remains.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ActivityEditProfileBinding((RelativeLayout) rootView, binding_actionbar, bgMain,
          deleteAccount, editBtn, email, loadingAnim, name, parent, saveBtn, view);
    }
    // The failing lookup left id set, so a layout lacking saveBtn, for example, is reported with
    // saveBtn's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
