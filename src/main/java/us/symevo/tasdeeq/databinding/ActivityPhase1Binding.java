/*
 * Inflates or wraps the phase-one screen layout, whose LinearLayout root holds one required image
 * view. Both inflate overloads end in bind, which throws if that image is absent, so a returned
 * binding always has a non-null img.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ActivityPhase1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  private ActivityPhase1Binding(@NonNull LinearLayout rootView, @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhase1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout_ attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhase1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; a true attachToParent with a null parent throws
    // NullPointerException in the next step.
    View root = inflater.inflate(R.layout._activity_phase1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhase1Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that was not found.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after img is already
      // found.
      return new ActivityPhase1Binding((LinearLayout) rootView, img);
    }
    // Reached only through the break, so id is always R.id.img here and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
