/*
 * Holds typed references to the views of the dialog_contact_worker layout: a CardView root and
 * fourteen required child views. Callers either inflate the layout through one of the two inflate
 * methods or hand an already inflated tree to bind. Both routes end in bind, which looks every
 * child up by ID and passes them all to the private constructor. Every reference is final and set
 * once, so an instance stays tied to the single view tree it was bound from.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import us.symevo.tasdeeq.R;

public final class DialogContactWorkerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnDialogYes;

  @NonNull
  public final Button btnHire;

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
  public final TextView tvCountProfession;

  @NonNull
  public final TextView tvCountRated;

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
   * Private, so bind is the only way to build an instance, and no field can be stored until its
   * view has been found in the tree.
   */
  private DialogContactWorkerBinding(@NonNull CardView rootView, @NonNull ImageView btnDialogYes,
      @NonNull Button btnHire, @NonNull ImageView ivClose, @NonNull CircleImageView ivProfession,
      @NonNull LinearLayout policeLayout, @NonNull RatingBar ratingBar,
      @NonNull TextView tvBtnDialogYesEn, @NonNull TextView tvCountProfession,
      @NonNull TextView tvCountRated, @NonNull TextView tvPoliceRecord,
      @NonNull TextView tvProfession, @NonNull TextView tvRating, @NonNull TextView tvUserName,
      @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.btnDialogYes = btnDialogYes;
    this.btnHire = btnHire;
    this.ivClose = ivClose;
    this.ivProfession = ivProfession;
    this.policeLayout = policeLayout;
    this.ratingBar = ratingBar;
    this.tvBtnDialogYesEn = tvBtnDialogYesEn;
    this.tvCountProfession = tvCountProfession;
    this.tvCountRated = tvCountRated;
    this.tvPoliceRecord = tvPoliceRecord;
    this.tvProfession = tvProfession;
    this.tvRating = tvRating;
    this.tvUserName = tvUserName;
    this.userImage = userImage;
  }

  /**
   * Narrows ViewBinding's View return type to CardView, so callers can use card methods without a
   * cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_ attributes on the root, so the root gets
    // no layout params at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, and the root is added by hand below.
    // The parent is still passed so that the root's layout_ attributes become layout params of the
    // parent's type.
    View root = inflater.inflate(R.layout.dialog_contact_worker, parent, false);
    // attachToParent true needs a non-null parent, or parent.addView throws a NullPointerException
    // before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only the inflated root and its descendants, never the parent, so attaching
    // does not change what is found.
    return bind(root);
  }

  @NonNull
  public static DialogContactWorkerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // Any failed lookup leaves this block, skipping the return. Because id is set before each
    // lookup, it still holds the ID that came back null.
    missingId: {
      id = R.id.btnDialogYes;
      // findViewById checks the root and its descendants. The result is cast to the declared type,
      // so a view of another class under this ID throws ClassCastException instead of reaching the
      // null check.
      ImageView btnDialogYes = rootView.findViewById(id);
      if (btnDialogYes == null) {
        break missingId;
      }

      id = R.id.btnHire;
      Button btnHire = rootView.findViewById(id);
      if (btnHire == null) {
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

      // Reached only when all fourteen lookups succeed. The root itself is cast to CardView, so
      // binding a tree whose root is some other view type throws ClassCastException here.
      return new DialogContactWorkerBinding((CardView) rootView, btnDialogYes, btnHire, ivClose,
          ivProfession, policeLayout, ratingBar, tvBtnDialogYesEn, tvCountProfession, tvCountRated,
          tvPoliceRecord, tvProfession, tvRating, tvUserName, userImage);
    }
    // getResourceName turns the numeric ID into its full package:type/entry form, so a missing
    // tvRating is reported with a name ending in id/tvRating.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, even if several are absent. The checks run in ID-name
    // order, so with both ivClose and userImage missing, ivClose is the one reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
