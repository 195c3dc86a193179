/*
 * Wraps the main_activity_new_view layout, whose root is a ScrollView, and exposes only that root
 * because no child views are bound. inflate builds the tree and bind wraps it without any lookups.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class MainActivityNewViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private MainActivityNewViewBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityNewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityNewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_new_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityNewViewBinding bind(@NonNull View rootView) {
    // With no child lookups to catch a bad root, this explicit check is the only guard; a null
    // root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ScrollView fails this cast with a ClassCastException.
    return new MainActivityNewViewBinding((ScrollView) rootView);
  }
}
