/*
 * Gives typed access to the action_bar_rating layout: a title text and a toolbar under a
 * LinearLayout root. Inflating builds the tree from that resource, and bind looks up both children
 * by id, returning a binding only when both exist and otherwise throwing for the first missing
 * one.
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

public final class ActionBarRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionTitleBar;

  @NonNull
  public final Toolbar toolbar;

  private ActionBarRatingBinding(@NonNull LinearLayout rootView,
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
  public static ActionBarRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from the XML are not applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the attach in one place, under
    // the caller's flag.
    View root = inflater.inflate(R.layout.action_bar_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarRatingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.actionTitleBar;
      TextView actionTitleBar = rootView.findViewById(id);
      if (actionTitleBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Reached only once actionTitleBar was found, and id now names toolbar, so a failure here
      // reports toolbar.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActionBarRatingBinding((LinearLayout) rootView, actionTitleBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
