/*
 * Binds the tasdeeqcard_completed_dialog layout, a RelativeLayout root holding a RelativeLayout
 * and two TextViews, and exposes them as btnOK, tvEnText and tvUrduText. bind looks them up in
 * that order and throws for the first one absent. Both inflate overloads end in bind.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

/**
 * ViewBinding for {@code tasdeeqcard_completed_dialog.xml} layout resource.
 */
public final class TasdeeqcardCompletedDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a RelativeLayout, not a Button, so callers set click handling on the layout view
   * itself.
   */
  @NonNull
  public final RelativeLayout btnOK;

  @NonNull
  public final TextView tvEnText;

  @NonNull
  public final TextView tvUrduText;

  private TasdeeqcardCompletedDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnOK, @NonNull TextView tvEnText, @NonNull TextView tvUrduText) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.tvEnText = tvEnText;
    this.tvUrduText = tvUrduText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TasdeeqcardCompletedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so that bind gets the layout root. parent must be non-null when
   * attachToParent is true, or addView throws NullPointerException.
   */
  @NonNull
  public static TasdeeqcardCompletedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tasdeeqcard_completed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasdeeqcardCompletedDialogBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.btnOK;
      RelativeLayout btnOK = rootView.findViewById(id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.tvEnText;
      TextView tvEnText = rootView.findViewById(id);
      if (tvEnText == null) {
        break missingId;
      }

      id = R.id.tvUrduText;
      TextView tvUrduText = rootView.findViewById(id);
      if (tvUrduText == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three lookups succeed. A root of another type
      // throws ClassCastException.
      return new TasdeeqcardCompletedDialogBinding((RelativeLayout) rootView, btnOK, tvEnText,
          tvUrduText);
    }
    // Example: if tvUrduText is the only absent view, the first two checks pass, id ends as
    // R.id.tvUrduText, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
