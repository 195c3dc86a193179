/*
 * Gives typed access to the sixteen required child views of the dialog_hired_worker layout, whose
 * root is a CardView. Each inflate overload inflates the layout, optionally adds it to a parent,
 * and then calls bind. bind can also wrap a tree inflated elsewhere. bind resolves every child by
 * ID in a fixed order and either builds the instance through the private constructor or throws for
 * the first view it cannot find. The public fields are final, so the binding cannot be pointed at
 * other views afterwards.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import us.symevo.tasdeeq.R;

public final class DialogHiredWorkerBinding implements ViewBinding {
  /**
   * Private, reachable only through getRoot as a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Typed RelativeLayout rather than a button class, so only View and RelativeLayout methods apply
   * without a cast.
   */
  @NonNull
  public final RelativeLayout btnDialogYes;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircleImageView ivProfession;

  @NonNull
  public final LinearLayout policeLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvBtnDialogYesEn;

  @NonNull
  public final TextView tvBtnDialogYesUr;

  @NonNull
  public final TextView tvCountProfession;

  @NonNull
  public final TextView tvCountRated;

  @NonNull
  public final TextView tvDialogEn;

  @NonNull
  public final TextView tvDialogUr;

  @NonNull
  public final TextView tvPoliceRecord;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final CircleImageView userImage;

  /**
   * The only constructor is private. bind calls it once every lookup has returned a view, so no
   * stored field is null.
   */
  private DialogHiredWorkerBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout btnDialogYes, @NonNull ImageView ivClose,
      @NonNull CircleImageView ivProfession, @NonNull LinearLayout policeLayout,
      @NonNull RatingBar ratingBar, @NonNull TextView tvBtnDialogYesEn,
      @NonNull TextView tvBtnDialogYesUr, @NonNull TextView tvCountProfession,
      @NonNull TextView tvCountRated, @NonNull TextView tvDialogEn, @NonNull TextView tvDialogUr,
      @NonNull TextView tvPoliceRecord, @NonNull TextView tvProfession, @NonNull TextView tvRating,
      @NonNull TextView tvUserName, @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.btnDialogYes = btnDialogYes;
    this.ivClose = ivClose;
    this.ivProfession = ivProfession;
    this.policeLayout = policeLayout;
    this.ratingBar = ratingBar;
    this.tvBtnDialogYesEn = tvBtnDialogYesEn;
    this.tvBtnDialogYesUr = tvBtnDialogYesUr;
    this.tvCountProfession = tvCountProfession;
    this.tvCountRated = tvCountRated;
    this.tvDialogEn = tvDialogEn;
    this.tvDialogUr = tvDialogUr;
    this.tvPoliceRecord = tvPoliceRecord;
    this.tvProfession = tvProfession;
    this.tvRating = tvRating;
    this.tvUserName = tvUserName;
    this.userImage = userImage;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower CardView return type.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHiredWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach. The root's layout_
    // attributes are then not applied until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHiredWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A non-null parent only decides the LayoutParams class built from
    // the root's layout_ attributes, and the attach, if any, follows by hand.
    View root = inflater.inflate(R.layout.dialog_hired_worker, parent, false);
    // Callers asking to attach must pass a parent; a null one makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees only the new root's subtree, so any siblings already in the parent do not affect
    // the lookups.
    return bind(root);
  }

  @NonNull
  public static DialogHiredWorkerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // Every check shares this label. A break skips the constructor call and leaves id holding the
    // constant whose lookup returned null.
    missingId: {
      id = R.id.btnDialogYes;
      // The generic findViewById result is cast at assignment, so a view of a different class
      // under this ID throws ClassCastException instead of breaking out.
      RelativeLayout btnDialogYes = rootView.findViewById(id);
      if (btnDialogYes == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivProfession;
      CircleImageView ivProfession = rootView.findViewById(id);
      if (ivProfession == null) {
        break missingId;
      }

      id = R.id.policeLayout;
      LinearLayout policeLayout = rootView.findViewById(id);
      if (policeLayout == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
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

      id = R.id.tvCountProfession;
      TextView tvCountProfession = rootView.findViewById(id);
      if (tvCountProfession == null) {
        break missingId;
      }

      id = R.id.tvCountRated;
      TextView tvCountRated = rootView.findViewById(id);
      if (tvCountRated == null) {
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

      id = R.id.tvPoliceRecord;
      TextView tvPoliceRecord = rootView.findViewById(id);
      if (tvPoliceRecord == null) {
        break missingId;
      }

      id = R.id.tvProfession;
      TextView tvProfession = rootView.findViewById(id);
      if (tvProfession == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = rootView.findViewById(id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userImage;
      CircleImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      // Only reached after all sixteen views were found. If the bound root is not a CardView, this
      // cast throws ClassCastException.
      return new DialogHiredWorkerBinding((CardView) rootView, btnDialogYes, ivClose, ivProfession,
          policeLayout, ratingBar, tvBtnDialogYesEn, tvBtnDialogYesUr, tvCountProfession,
          tvCountRated, tvDialogEn, tvDialogUr, tvPoliceRecord, tvProfession, tvRating, tvUserName,
          userImage);
    }
    // Builds the readable package:type/entry name from the int ID. A missing ratingBar, for
    // example, produces a name ending in id/ratingBar.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one view is ever named. With both policeLayout and tvRating absent, policeLayout is
    // reported, because the checks follow ID-name order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
