/*
 * Wraps the dialog_quick_hiring layout: a RelativeLayout, one ImageView, one Spinner and four
 * TextViews, under a CardView root. Callers obtain an instance through inflate, which inflates the
 * layout and then calls bind, or through bind on a view they already have. bind resolves the seven
 * children in a fixed order and stops at the first absent one, throwing with its resource name.
 * getRoot returns the same CardView that bind was given.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class DialogQuickHiringBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout btnDialogSubmit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Spinner professionSpinner;

  @NonNull
  public final TextView tvBtnDialogYesEn;

  @NonNull
  public final TextView tvBtnDialogYesUr;

  @NonNull
  public final TextView tvDialogEn;

  @NonNull
  public final TextView tvDialogUr;

  private DialogQuickHiringBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout btnDialogSubmit, @NonNull ImageView ivClose,
      @NonNull Spinner professionSpinner, @NonNull TextView tvBtnDialogYesEn,
      @NonNull TextView tvBtnDialogYesUr, @NonNull TextView tvDialogEn,
      @NonNull TextView tvDialogUr) {
    this.rootView = rootView;
    this.btnDialogSubmit = btnDialogSubmit;
    this.ivClose = ivClose;
    this.professionSpinner = professionSpinner;
    this.tvBtnDialogYesEn = tvBtnDialogYesEn;
    this.tvBtnDialogYesUr = tvBtnDialogYesUr;
    this.tvDialogEn = tvDialogEn;
    this.tvDialogUr = tvDialogUr;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickHiringBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as calling the three-argument version with a null parent and
    // false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickHiringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate passes false here even when attaching is requested, because addView just below does
    // the attaching. That keeps the root returned by inflate equal to the layout's own top view,
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_quick_hiring, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickHiringBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // The block exits early on the first null lookup, leaving id set to that view's ID for the
    // message below. The only normal way out is the return at its end.
    missingId: {
      id = R.id.btnDialogSubmit;
      RelativeLayout btnDialogSubmit = rootView.findViewById(id);
      if (btnDialogSubmit == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.professionSpinner;
      // findViewById searches rootView and its descendants. Here the view found under
      // professionSpinner's ID must be a Spinner, or the assignment fails with a
      // ClassCastException.
      Spinner professionSpinner = rootView.findViewById(id);
      if (professionSpinner == null) {
        break missingId;
      }

      id = R.id.tvBtnDialogYesEn;
      TextView tvBtnDialogYesEn = rootView.findViewById(id);
      if (tvBtnDialogYesEn == null) {
        break missingId;
      }

      id = R.id.tvBtnDialogYesUr;
      TextView tvBtnDialogYesUr = rootView.findViewById(id);
      if (tvBtnDialogYesUr == null) {
        break missingId;
      }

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

      // The root is cast to CardView. bind therefore rejects a root of any other type, even when
      // all seven children were found.
      return new DialogQuickHiringBinding((CardView) rootView, btnDialogSubmit, ivClose,
          professionSpinner, tvBtnDialogYesEn, tvBtnDialogYesUr, tvDialogEn, tvDialogUr);
    }
    // getResourceName maps the failed ID to its package:type/name string, so the exception reads
    // as a view name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
