/*
 * Binds the dialog_for_select layout: a CardView root with two TextViews and a RelativeLayout.
 * inflate creates the tree and bind checks for all three children by ID before building the
 * instance.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class DialogForSelectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView EnglishAlert;

  @NonNull
  public final RelativeLayout btnDismiss;

  @NonNull
  public final TextView urduAlert;

  /**
   * Private, so an instance only exists once bind has found all three views.
   */
  private DialogForSelectBinding(@NonNull CardView rootView, @NonNull TextView EnglishAlert,
      @NonNull RelativeLayout btnDismiss, @NonNull TextView urduAlert) {
    this.rootView = rootView;
    this.EnglishAlert = EnglishAlert;
    this.btnDismiss = btnDismiss;
    this.urduAlert = urduAlert;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_for_select, parent, false);
    // True with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForSelectBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // On a failed lookup, control leaves the block with id still set to the missing view's ID.
    missingId: {
      id = R.id.EnglishAlert;
      TextView EnglishAlert = rootView.findViewById(id);
      if (EnglishAlert == null) {
        break missingId;
      }

      id = R.id.btnDismiss;
      RelativeLayout btnDismiss = rootView.findViewById(id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.urduAlert;
      TextView urduAlert = rootView.findViewById(id);
      if (urduAlert == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a CardView.
      return new DialogForSelectBinding((CardView) rootView, EnglishAlert, btnDismiss, urduAlert);
    }
    // For instance, a missing btnDismiss is reported with a name ending in id/btnDismiss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
