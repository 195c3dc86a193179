/*
 * Binds the timer_dialog layout, which exposes no child views by ID, so the binding holds only its
 * CardView root. bind needs no lookups; it checks the root for null and casts it.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

/**
 * ViewBinding for {@code timer_dialog.xml} layout resource.
 */
public final class TimerDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private TimerDialogBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, so bind always gets the layout root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.timer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerDialogBinding bind(@NonNull View rootView) {
    // With no findViewById call here, nothing else would reject a null root before the cast, so
    // this check fails fast with NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CardView raises ClassCastException.
    return new TimerDialogBinding((CardView) rootView);
  }
}
