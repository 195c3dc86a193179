/*
 * Gives typed access to the action_bar_general layout: a title text and a toolbar under a
 * LinearLayout root. inflate builds the tree and bind checks both children, and the activity
 * bindings in this package also call bind directly on their included actionbar view.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ActionBarGeneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionTitleBar;

  @NonNull
  public final Toolbar toolbar;

  private ActionBarGeneralBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionTitleBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionTitleBar = actionTitleBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params here, and attaching waits for the flag
    // below.
    View root = inflater.inflate(R.layout.action_bar_general, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if the flag is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarGeneralBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Checks run in this order, so a layout lacking both views reports actionTitleBar only.
      id = R.id.actionTitleBar;
      TextView actionTitleBar = rootView.findViewById(id);
      if (actionTitleBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // A root of another type passes both lookups and then fails this cast with
      // ClassCastException.
      return new ActionBarGeneralBinding((LinearLayout) rootView, actionTitleBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
