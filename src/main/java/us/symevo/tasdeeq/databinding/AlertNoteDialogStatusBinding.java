/*
 * Holds typed references to the views of the alert_note_dialog_status layout so callers skip
 * repeated lookups. Both inflate methods build the view tree and pass it to bind, which checks
 * each required ID in turn. bind then either returns a complete binding or throws naming the first
 * absent ID.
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

public final class AlertNoteDialogStatusBinding implements ViewBinding {
  /**
   * This is the same object bind received. bind casts it to RelativeLayout, so a layout with
   * another root type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconWarning;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView noteTitle;

  @NonNull
  public final LinearLayout titleColor;

  @NonNull
  public final Button verficationStatus;

  @NonNull
  public final Button yesbtn;

  private AlertNoteDialogStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconWarning, @NonNull LinearLayout llMain, @NonNull TextView noteText,
      @NonNull TextView noteTitle, @NonNull LinearLayout titleColor,
      @NonNull Button verficationStatus, @NonNull Button yesbtn) {
    this.rootView = rootView;
    this.iconWarning = iconWarning;
    this.llMain = llMain;
    this.noteText = noteText;
    this.noteTitle = noteTitle;
    this.titleColor = titleColor;
    this.verficationStatus = verficationStatus;
    this.yesbtn = yesbtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertNoteDialogStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertNoteDialogStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater still derives layout params from parent
    // when one is given. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.alert_note_dialog_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertNoteDialogStatusBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was not found. Checks
    // run in field order: with iconWarning and yesbtn both absent, only iconWarning is named.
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

      id = R.id.verficationStatus;
      Button verficationStatus = rootView.findViewById(id);
      if (verficationStatus == null) {
        break missingId;
      }

      id = R.id.yesbtn;
      Button yesbtn = rootView.findViewById(id);
      if (yesbtn == null) {
        break missingId;
      }

      return new AlertNoteDialogStatusBinding((RelativeLayout) rootView, iconWarning, llMain,
          noteText, noteTitle, titleColor, verficationStatus, yesbtn);
    }
    // getResourceName turns the int ID into its package:type/name form, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
