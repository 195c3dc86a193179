/*
 * Gives typed access to the dialog_reason layout's AppCompatButton and TextView under a CardView
 * root. inflate builds the layout, optionally adds it to a parent, and then calls bind. bind fails
 * with the missing view's resource name if either child cannot be found.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class DialogReasonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnOK;

  @NonNull
  public final TextView tvReason;

  private DialogReasonBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnOK,
      @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReasonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // The checks run in order, so if both views are absent, only the button's ID is reported.
    missingId: {
      id = R.id.btnOK;
      AppCompatButton btnOK = rootView.findViewById(id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws after both lookups succeed.
      return new DialogReasonBinding((CardView) rootView, btnOK, tvReason);
    }
    // Reached only through a break, so id names the child that findViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
