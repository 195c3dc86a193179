/*
 * Wraps the views of layout alert_dialog_return in one object with a typed, non-null field per
 * view: an icon, title and message TextViews, two LinearLayouts and two Buttons. Both inflate
 * overloads inflate the layout and pass its root to bind, which checks seven ids in order. bind
 * builds the instance only when all seven are found. The root must be a RelativeLayout, and
 * getRoot returns it.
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

public final class AlertDialogReturnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconWarning;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Held as a plain field; bind attaches no listener to this button or to yesbtn.
   */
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

  private AlertDialogReturnBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconWarning, @NonNull LinearLayout llMain, @NonNull Button nobtn,
      @NonNull TextView noteText, @NonNull TextView noteTitle, @NonNull LinearLayout titleColor,
      @NonNull Button yesbtn) {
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
  public static AlertDialogReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so parent only supplies layout params. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.alert_dialog_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogReturnBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // For example, if iconWarning and llMain are found but nobtn is not, id stays at R.id.nobtn
    // and the last four ids are never searched.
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

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new AlertDialogReturnBinding((RelativeLayout) rootView, iconWarning, llMain, nobtn,
          noteText, noteTitle, titleColor, yesbtn);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
