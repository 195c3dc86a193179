/*
 * Keeps ready references to the views of the dialog_job_selection layout: one RecyclerView, two
 * RelativeLayouts, one ImageView and four TextViews. Both inflate overloads build the layout and
 * pass its root to bind. bind looks up each child by ID and throws if any is absent, so a returned
 * instance never holds a null field. The fields are final and set only by the private constructor,
 * so inflate and bind are the only ways to get an instance.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class DialogJobSelectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView DialogRV;

  @NonNull
  public final RelativeLayout btnConfirm;

  @NonNull
  public final RelativeLayout btnQuickHire;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBtnDialogYesEn;

  @NonNull
  public final TextView tvBtnDialogYesUr;

  @NonNull
  public final TextView tvDialogEn;

  @NonNull
  public final TextView tvDialogUr;

  private DialogJobSelectionBinding(@NonNull CardView rootView, @NonNull RecyclerView DialogRV,
      @NonNull RelativeLayout btnConfirm, @NonNull RelativeLayout btnQuickHire,
      @NonNull ImageView ivClose, @NonNull TextView tvBtnDialogYesEn,
      @NonNull TextView tvBtnDialogYesUr, @NonNull TextView tvDialogEn,
      @NonNull TextView tvDialogUr) {
    this.rootView = rootView;
    this.DialogRV = DialogRV;
    this.btnConfirm = btnConfirm;
    this.btnQuickHire = btnQuickHire;
    this.ivClose = ivClose;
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
  public static DialogJobSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater does not turn the root's layout attributes into LayoutParams,
    // and the view stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_job_selection, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws a NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobSelectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Each step sets id before its lookup and breaks out of this labeled block on null, which
    // skips the return. Control then falls to the throw below, with id still naming the view that
    // was not found. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.Dialog_RV;
      RecyclerView DialogRV = rootView.findViewById(id);
      if (DialogRV == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      RelativeLayout btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnQuickHire;
      RelativeLayout btnQuickHire = rootView.findViewById(id);
      if (btnQuickHire == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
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

      // The cast requires the passed view to be a CardView. Any other root type fails here with a
      // ClassCastException, even if every child was found.
      return new DialogJobSelectionBinding((CardView) rootView, DialogRV, btnConfirm, btnQuickHire,
          ivClose, tvBtnDialogYesEn, tvBtnDialogYesUr, tvDialogEn, tvDialogUr);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
