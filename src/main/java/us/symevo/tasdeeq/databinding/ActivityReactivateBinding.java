/*
 * Keeps typed references to the views of the reactivate layout, whose root is a LinearLayout.
 * inflate creates the layout and hands the root to bind. bind looks up the action bar, button, two
 * images and description text by ID, wraps the action bar in its own binding, and builds the
 * object. The first missing ID ends in a NullPointerException naming it, and bgMain is the root
 * itself rather than a looked-up child.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ActivityReactivateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarGeneralBinding actionbar;

  /**
   * Same object as rootView: bind casts the root instead of searching for a bg_main ID.
   */
  @NonNull
  public final LinearLayout bgMain;

  @NonNull
  public final Button btnDeactivate;

  @NonNull
  public final ImageView ivlogo;

  @NonNull
  public final ImageView loadingAnim;

  @NonNull
  public final TextView tvDescription;

  private ActivityReactivateBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarGeneralBinding actionbar, @NonNull LinearLayout bgMain,
      @NonNull Button btnDeactivate, @NonNull ImageView ivlogo, @NonNull ImageView loadingAnim,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.bgMain = bgMain;
    this.btnDeactivate = btnDeactivate;
    this.ivlogo = ivlogo;
    this.loadingAnim = loadingAnim;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReactivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReactivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout parameters; adding to it is left to the flag, which requires
    // a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_reactivate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReactivateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw, with id already set to the view that was missing.
    missingId: {
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(R.id.actionbar);
      if (actionbar == null) {
        break missingId;
      }
      ActionBarGeneralBinding binding_actionbar = ActionBarGeneralBinding.bind(actionbar);

      // No lookup, so no ID check; a root that is not a LinearLayout fails here with
      // ClassCastException instead.
      LinearLayout bgMain = (LinearLayout) rootView;

      id = R.id.btnDeactivate;
      Button btnDeactivate = rootView.findViewById(R.id.btnDeactivate);
      if (btnDeactivate == null) {
        break missingId;
      }

      id = R.id.ivlogo;
      ImageView ivlogo = rootView.findViewById(R.id.ivlogo);
      if (ivlogo == null) {
        break missingId;
      }

      id = R.id.loading_anim;
      ImageView loadingAnim = rootView.findViewById(R.id.loading_anim);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(R.id.tvDescription);
      if (tvDescription == null) {
        break missingId;
      }

      return new ActivityReactivateBinding((LinearLayout) rootView, binding_actionbar, bgMain,
          btnDeactivate, ivlogo, loadingAnim, tvDescription);
    }
    // Example: with no tvDescription in the layout, id is R.id.tvDescription and the message ends
    // with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
