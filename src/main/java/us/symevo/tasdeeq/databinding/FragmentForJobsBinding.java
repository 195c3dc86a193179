/*
 * Binds the fragment_for_jobs_ layout, which exposes no child views. Only its FrameLayout root is
 * kept and returned by getRoot. inflate builds the layout, optionally adds it to a parent, and
 * passes it to bind.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class FragmentForJobsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentForJobsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or the addView call below throws.
    View root = inflater.inflate(R.layout.fragment_for_jobs_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForJobsBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would reject a null root before the cast. This check
    // makes bind fail with a clear message instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A cast on null would succeed and produce an instance with a null root. After the check
    // above, the cast fails only if the view is not a FrameLayout.
    return new FragmentForJobsBinding((FrameLayout) rootView);
  }
}
