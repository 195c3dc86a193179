/*
 * Binds the registration step layout with a RelativeLayout root, exposing its action bar as a
 * nested binding and the houseLayout container. bind checks both IDs in order and throws a
 * NullPointerException naming the first missing one; otherwise both references stay fixed for the
 * object's life.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ActivityRegistrationStep41Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActionBarGeneralBinding actionbar;

  @NonNull
  public final LinearLayout houseLayout;

  private ActivityRegistrationStep41Binding(@NonNull RelativeLayout rootView,
      @NonNull ActionBarGeneralBinding actionbar, @NonNull LinearLayout houseLayout) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.houseLayout = houseLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationStep41Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationStep41Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that adding to parent happens only through the flag below,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout._activity_registration_step4_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationStep41Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run actionbar first, so when both views are missing the message names actionbar.
    missingId: {
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(R.id.actionbar);
      if (actionbar == null) {
        break missingId;
      }
      ActionBarGeneralBinding binding_actionbar = ActionBarGeneralBinding.bind(actionbar);

      id = R.id.houseLayout;
      LinearLayout houseLayout = rootView.findViewById(R.id.houseLayout);
      if (houseLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityRegistrationStep41Binding((RelativeLayout) rootView, binding_actionbar,
          houseLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
