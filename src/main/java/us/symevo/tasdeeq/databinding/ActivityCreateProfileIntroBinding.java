/*
 * Gives typed references to the views of the create-profile intro layout: a bottom container, yes
 * and no containers, and an included layout wrapped in its own binding. inflate builds the tree
 * and passes its root to bind, which checks four ids and constructs the instance only when all are
 * found.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ActivityCreateProfileIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final RelativeLayout btnNo;

  @NonNull
  public final RelativeLayout btnYes;

  /**
   * Nested binding produced by BtnMaddadBinding.bind on the included view; callers reach the
   * included views through it.
   */
  @NonNull
  public final BtnMaddadBinding includedLayout;

  private ActivityCreateProfileIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottom, @NonNull RelativeLayout btnNo,
      @NonNull RelativeLayout btnYes, @NonNull BtnMaddadBinding includedLayout) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.includedLayout = includedLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateProfileIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateProfileIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned View is the layout root that bind expects; attaching
    // happens afterwards only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_profile_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateProfileIntroBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnNo;
      RelativeLayout btnNo = rootView.findViewById(id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      RelativeLayout btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.includedLayout;
      // Looked up as a plain View; only its presence is checked before it is handed to
      // BtnMaddadBinding.bind.
      View includedLayout = rootView.findViewById(id);
      if (includedLayout == null) {
        break missingId;
      }
      BtnMaddadBinding binding_includedLayout = BtnMaddadBinding.bind(includedLayout);

      // Casting requires a RelativeLayout root; a root of any other class throws
      // ClassCastException.
      return new ActivityCreateProfileIntroBinding((RelativeLayout) rootView, bottom, btnNo, btnYes,
          binding_includedLayout);
    }
    // For example, a layout without btnYes breaks out with id set to R.id.btnYes, and
    // includedLayout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
