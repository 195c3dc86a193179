/*
 * Holds the two TextViews of the dialog_sucess layout under a CardView root. inflate and bind
 * follow one path: inflate makes the view tree, optionally adds it to a parent, and then calls
 * bind, which finds both text views or throws.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class DialogSucessBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDialogEn;

  @NonNull
  public final TextView tvDialogUr;

  private DialogSucessBinding(@NonNull CardView rootView, @NonNull TextView tvDialogEn,
      @NonNull TextView tvDialogUr) {
    this.rootView = rootView;
    this.tvDialogEn = tvDialogEn;
    this.tvDialogUr = tvDialogUr;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSucessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines, so the root passed to bind is always the layout's own
    // top view.
    View root = inflater.inflate(R.layout.dialog_sucess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSucessBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // id is set before each lookup, so breaking out leaves it pointing at the first text view that
    // was not found. That ID is what the exception names.
    missingId: {
      id = R.id.tvDialogEn;
      TextView tvDialogEn = rootView.findViewById(id);
      if (tvDialogEn == null) {
        break missingId;
      }

      id = R.id.tvDialogUr;
      TextView tvDialogUr = rootView.findViewById(id);
      if (tvDialogUr == null) {
        break missingId;
      }

      // The binding is built only once both lookups have succeeded. The root must still be a
      // CardView.
      return new DialogSucessBinding((CardView) rootView, tvDialogEn, tvDialogUr);
    }
    // The break path ends here. getResourceName gives a readable package:type/name for the failed
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
