/*
 * Holds typed references into the activity_tasdeeq_card layout: two ImageView controls, a
 * FrameLayout container and a StepView, under a RelativeLayout root. inflate creates the tree, and
 * bind checks each required ID in turn. The holder is built only when all four views are found.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shuhart.stepview.StepView;

import us.symevo.tasdeeq.R;

public final class ActivityTasdeeqCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnMadad;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final StepView stepView;

  /**
   * Every field is final and set once here, so a holder never points at views from another tree.
   */
  private ActivityTasdeeqCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnMadad, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView ivBack, @NonNull StepView stepView) {
    this.rootView = rootView;
    this.btnMadad = btnMadad;
    this.fragmentContainer = fragmentContainer;
    this.ivBack = ivBack;
    this.stepView = stepView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTasdeeqCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTasdeeqCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tasdeeq_card, parent, false);
    // The root is added by hand after inflating with attachToRoot false. This way the binding
    // wraps the layout root itself, not parent, which is what LayoutInflater would return if it
    // attached the view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTasdeeqCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.btnMadad;
      ImageView btnMadad = rootView.findViewById(id);
      if (btnMadad == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // A layout that lacks step_view passes the first three checks and then throws, naming
      // step_view.
      id = R.id.step_view;
      StepView stepView = rootView.findViewById(id);
      if (stepView == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root other than a RelativeLayout throws
      // ClassCastException.
      return new ActivityTasdeeqCardBinding((RelativeLayout) rootView, btnMadad, fragmentContainer,
          ivBack, stepView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
