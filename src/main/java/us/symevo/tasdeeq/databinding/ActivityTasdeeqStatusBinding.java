/*
 * Binds the verification-status layout: an action bar wrapped in its own binding, a backhome
 * container, the bg_main container, a loading image and a status button. bind finds them by ID in
 * that order and throws a NullPointerException naming the first missing one. bg_main is looked up
 * as a child here, so bgMain is a separate view from the root.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ActivityTasdeeqStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActionBarGeneralBinding actionbar;

  @NonNull
  public final LinearLayout backhome;

  @NonNull
  public final LinearLayout bgMain;

  @NonNull
  public final ImageView loadingAnim;

  @NonNull
  public final Button verficationStatus;

  private ActivityTasdeeqStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionBarGeneralBinding actionbar, @NonNull LinearLayout backhome,
      @NonNull LinearLayout bgMain, @NonNull ImageView loadingAnim,
      @NonNull Button verficationStatus) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.backhome = backhome;
    this.bgMain = bgMain;
    this.loadingAnim = loadingAnim;
    this.verficationStatus = verficationStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTasdeeqStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTasdeeqStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; the root is added solely under attachToParent, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout._activity_tasdeeq_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTasdeeqStatusBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the throw below reports exactly the view that failed.
    missingId: {
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(R.id.actionbar);
      if (actionbar == null) {
        break missingId;
      }
      ActionBarGeneralBinding binding_actionbar = ActionBarGeneralBinding.bind(actionbar);

      id = R.id.backhome;
      LinearLayout backhome = rootView.findViewById(R.id.backhome);
      if (backhome == null) {
        break missingId;
      }

      id = R.id.bg_main;
      LinearLayout bgMain = rootView.findViewById(R.id.bg_main);
      if (bgMain == null) {
        break missingId;
      }

      id = R.id.loading_anim;
      ImageView loadingAnim = rootView.findViewById(R.id.loading_anim);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.verficationStatus;
      Button verficationStatus = rootView.findViewById(R.id.verficationStatus);
      if (verficationStatus == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every lookup passed, so a wrong root
      // type surfaces as ClassCastException rather than the missing-view error.
      return new ActivityTasdeeqStatusBinding((RelativeLayout) rootView, binding_actionbar,
          backhome, bgMain, loadingAnim, verficationStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
