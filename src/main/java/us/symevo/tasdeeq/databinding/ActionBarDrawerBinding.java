/*
 * Gives typed access to the action_bar_drawer layout: a title text, a bell image, a count text and
 * a toolbar under a LinearLayout root. Both inflate overloads build the view tree and pass it to
 * bind, which finds each child by id and either returns a binding or throws for the first absent
 * one.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ActionBarDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionTitleBar;

  @NonNull
  public final ImageView bellicon;

  @NonNull
  public final TextView notiCount;

  @NonNull
  public final Toolbar toolbar;

  private ActionBarDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionTitleBar, @NonNull ImageView bellicon, @NonNull TextView notiCount,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionTitleBar = actionTitleBar;
    this.bellicon = bellicon;
    this.notiCount = notiCount;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so a given parent only supplies layout
    // params and the attach below happens exactly once.
    View root = inflater.inflate(R.layout.action_bar_drawer, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarDrawerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.actionTitleBar;
      TextView actionTitleBar = rootView.findViewById(id);
      if (actionTitleBar == null) {
        break missingId;
      }

      id = R.id.bellicon;
      ImageView bellicon = rootView.findViewById(id);
      if (bellicon == null) {
        break missingId;
      }

      id = R.id.notiCount;
      TextView notiCount = rootView.findViewById(id);
      if (notiCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // If all four children exist but the root is not a LinearLayout, this cast throws
      // ClassCastException instead.
      return new ActionBarDrawerBinding((LinearLayout) rootView, actionTitleBar, bellicon,
          notiCount, toolbar);
    }
    // id still holds the lookup that failed, so a missing bellicon is reported by its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
