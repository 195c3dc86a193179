/*
 * Gives typed access to the views of the alert_dialog layout, whose top view is a RelativeLayout.
 * inflate builds the view tree and passes it to bind. bind requires four children and throws a
 * NullPointerException naming the first missing id; otherwise it returns a binding whose fields
 * are all non-null.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import us.symevo.tasdeeq.R;

public final class AlertDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed RelativeLayout because bind casts the passed view to that
   * class, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivDismiss;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView noteTitle;

  @NonNull
  public final TextView tvReason;

  private AlertDialogBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView ivDismiss,
      @NonNull LinearLayout llMain, @NonNull TextView noteTitle, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.llMain = llMain;
    this.noteTitle = noteTitle;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives context for the root's layout parameters. Attaching is done below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The id iv_dismiss maps to the field ivDismiss; the other three ids already match their
      // field names.
      id = R.id.iv_dismiss;
      CircleImageView ivDismiss = rootView.findViewById(id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.noteTitle;
      TextView noteTitle = rootView.findViewById(id);
      if (noteTitle == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      // Reached only after ivDismiss, llMain, noteTitle and tvReason were all found, in that
      // order.
      return new AlertDialogBinding((RelativeLayout) rootView, ivDismiss, llMain, noteTitle,
          tvReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
