/*
 * Keeps typed references to the views of the alert_update layout, including two buttons, nobtn and
 * yesbtn. inflate creates the view tree and delegates to bind, which validates each required ID in
 * order. bind either builds the binding through the private constructor or throws naming the first
 * ID not found.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class AlertUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconWarning;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final Button nobtn;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView noteTitle;

  @NonNull
  public final LinearLayout titleColor;

  @NonNull
  public final Button yesbtn;

  /**
   * Only bind calls this, after every view has been found, so no field can hold null.
   */
  private AlertUpdateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconWarning,
      @NonNull LinearLayout llMain, @NonNull Button nobtn, @NonNull TextView noteText,
      @NonNull TextView noteTitle, @NonNull LinearLayout titleColor, @NonNull Button yesbtn) {
    this.rootView = rootView;
    this.iconWarning = iconWarning;
    this.llMain = llMain;
    this.nobtn = nobtn;
    this.noteText = noteText;
    this.noteTitle = noteTitle;
    this.titleColor = titleColor;
    this.yesbtn = yesbtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here regardless of attachToParent, because the addView below does the
    // attaching. That addView requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.alert_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this labeled block with id still set to the ID just
    // searched. Success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.iconWarning;
      ImageView iconWarning = rootView.findViewById(id);
      if (iconWarning == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.nobtn;
      Button nobtn = rootView.findViewById(id);
      if (nobtn == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = rootView.findViewById(id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.noteTitle;
      TextView noteTitle = rootView.findViewById(id);
      if (noteTitle == null) {
        break missingId;
      }

      id = R.id.titleColor;
      LinearLayout titleColor = rootView.findViewById(id);
      if (titleColor == null) {
        break missingId;
      }

      id = R.id.yesbtn;
      Button yesbtn = rootView.findViewById(id);
      if (yesbtn == null) {
        break missingId;
      }

      // The RelativeLayout cast assumes the layout's root type; a different root fails here with
      // ClassCastException rather than the missing-ID error.
      return new AlertUpdateBinding((RelativeLayout) rootView, iconWarning, llMain, nobtn, noteText,
          noteTitle, titleColor, yesbtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
