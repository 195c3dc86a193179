/*
 * Binds the five required views of the fragment__t_c__step2 layout, whose root is a
 * CoordinatorLayout. inflate parses the layout and passes the root to bind. bind checks that each
 * ID resolves, in declaration order, before calling the private constructor. A missing view ends
 * the lookups and raises a NullPointerException that names the missing resource.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class FragmentTCStep2Binding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, so getRoot returns that type and callers need no cast to use
   * coordinator features.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout Layout;

  @NonNull
  public final RecyclerView ProfessionRV;

  @NonNull
  public final RelativeLayout Step1;

  @NonNull
  public final RelativeLayout btnSubmit;

  @NonNull
  public final FrameLayout frame;

  private FragmentTCStep2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout Layout, @NonNull RecyclerView ProfessionRV,
      @NonNull RelativeLayout Step1, @NonNull RelativeLayout btnSubmit,
      @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.Layout = Layout;
    this.ProfessionRV = ProfessionRV;
    this.Step1 = Step1;
    this.btnSubmit = btnSubmit;
    this.frame = frame;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTCStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTCStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a true attachToParent is honoured through addView and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment__t_c__step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTCStep2Binding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null stops the sequence. If ProfessionRV is absent, id stays
    // R.id.ProfessionRV and Step1, btnSubmit and frame are never looked up.
    missingId: {
      id = R.id.Layout;
      LinearLayout Layout = rootView.findViewById(id);
      if (Layout == null) {
        break missingId;
      }

      id = R.id.ProfessionRV;
      RecyclerView ProfessionRV = rootView.findViewById(id);
      if (ProfessionRV == null) {
        break missingId;
      }

      id = R.id.Step1;
      RelativeLayout Step1 = rootView.findViewById(id);
      if (Step1 == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      RelativeLayout btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // This frame is a FrameLayout child inside the root, not the root itself.
      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a
      // CoordinatorLayout.
      return new FragmentTCStep2Binding((CoordinatorLayout) rootView, Layout, ProfessionRV, Step1,
          btnSubmit, frame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
