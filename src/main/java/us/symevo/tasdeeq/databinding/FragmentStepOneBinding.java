/*
 * Gives typed access to the seven required views of the fragment_step_one layout under a
 * FrameLayout root. Both inflate overloads parse the layout and delegate to bind, which is also
 * the entry point for an already inflated view. bind resolves each ID in a fixed order and builds
 * the binding only when all seven are present. Otherwise it throws a NullPointerException carrying
 * the resource name of the first absent view.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class FragmentStepOneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView IVSample;

  @NonNull
  public final RelativeLayout Step1;

  @NonNull
  public final RelativeLayout btnRelative;

  @NonNull
  public final LinearLayout documentLinear;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView tvEnTitle;

  @NonNull
  public final TextView tvUrTitle;

  /**
   * Reached only from bind, and only once every lookup has returned a non-null view.
   */
  private FragmentStepOneBinding(@NonNull FrameLayout rootView, @NonNull ImageView IVSample,
      @NonNull RelativeLayout Step1, @NonNull RelativeLayout btnRelative,
      @NonNull LinearLayout documentLinear, @NonNull LinearLayout title,
      @NonNull TextView tvEnTitle, @NonNull TextView tvUrTitle) {
    this.rootView = rootView;
    this.IVSample = IVSample;
    this.Step1 = Step1;
    this.btnRelative = btnRelative;
    this.documentLinear = documentLinear;
    this.title = title;
    this.tvEnTitle = tvEnTitle;
    this.tvUrTitle = tvUrTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root has no parent-derived layout params until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than by the inflater, so a true flag with a
    // null parent fails at that call with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepOneBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each search, a break leaves it naming the view that was not
    // found. For example, a layout lacking documentLinear passes the IVSample, Step1 and
    // btnRelative checks, stops at documentLinear, and never looks up title or the two TextViews.
    missingId: {
      id = R.id.IVSample;
      ImageView IVSample = rootView.findViewById(id);
      if (IVSample == null) {
        break missingId;
      }

      id = R.id.Step1;
      RelativeLayout Step1 = rootView.findViewById(id);
      if (Step1 == null) {
        break missingId;
      }

      id = R.id.btnRelative;
      RelativeLayout btnRelative = rootView.findViewById(id);
      if (btnRelative == null) {
        break missingId;
      }

      id = R.id.documentLinear;
      LinearLayout documentLinear = rootView.findViewById(id);
      if (documentLinear == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvEnTitle;
      TextView tvEnTitle = rootView.findViewById(id);
      if (tvEnTitle == null) {
        break missingId;
      }

      id = R.id.tvUrTitle;
      TextView tvUrTitle = rootView.findViewById(id);
      if (tvUrTitle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a view of another class passed to bind throws
      // ClassCastException here.
      return new FragmentStepOneBinding((FrameLayout) rootView, IVSample, Step1, btnRelative,
          documentLinear, title, tvEnTitle, tvUrTitle);
    }
    // The failed ID is converted to its resource name only on this error path, so successful binds
    // do no name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
