/*
 * Binds the dialog_end_employment layout, a CardView root with fourteen required children, to one
 * object whose public final fields point at those children. Both inflate overloads funnel into
 * bind. bind also accepts a tree the caller inflated another way. It finds each child by ID, stops
 * at the first one that is absent and throws, and otherwise builds the instance through the
 * private constructor. No view is looked up again after binding, so the fields always refer to the
 * views that were present at bind time.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import us.symevo.tasdeeq.R;

public final class DialogEndEmploymentBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. It is the same object bind received, cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Typed RelativeLayout, not Button, so only View and RelativeLayout methods are available
   * without a cast.
   */
  @NonNull
  public final RelativeLayout btnDialogCancel;

  @NonNull
  public final RelativeLayout btnDialogYes;

  @NonNull
  public final CircleImageView ivProfession;

  @NonNull
  public final LinearLayout policeLayout;

  @NonNull
  public final TextView tvBtnDialogNoEn;

  @NonNull
  public final TextView tvBtnDialogNoUr;

  @NonNull
  public final TextView tvBtnDialogYesEn;

  @NonNull
  public final TextView tvBtnDialogYesUr;

  @NonNull
  public final TextView tvDialogEn;

  @NonNull
  public final TextView tvDialogUr;

  @NonNull
  public final TextView tvPoliceRecord;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final CircleImageView userImage;

  /**
   * Private constructor. It simply stores what bind found, so every argument has already passed a
   * null check.
   */
  private DialogEndEmploymentBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout btnDialogCancel, @NonNull RelativeLayout btnDialogYes,
      @NonNull CircleImageView ivProfession, @NonNull LinearLayout policeLayout,
      @NonNull TextView tvBtnDialogNoEn, @NonNull TextView tvBtnDialogNoUr,
      @NonNull TextView tvBtnDialogYesEn, @NonNull TextView tvBtnDialogYesUr,
      @NonNull TextView tvDialogEn, @NonNull TextView tvDialogUr, @NonNull TextView tvPoliceRecord,
      @NonNull TextView tvProfession, @NonNull TextView tvUserName,
      @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogYes = btnDialogYes;
    this.ivProfession = ivProfession;
    this.policeLayout = policeLayout;
    this.tvBtnDialogNoEn = tvBtnDialogNoEn;
    this.tvBtnDialogNoUr = tvBtnDialogNoUr;
    this.tvBtnDialogYesEn = tvBtnDialogYesEn;
    this.tvBtnDialogYesUr = tvBtnDialogYesUr;
    this.tvDialogEn = tvDialogEn;
    this.tvDialogUr = tvDialogUr;
    this.tvPoliceRecord = tvPoliceRecord;
    this.tvProfession = tvProfession;
    this.tvUserName = tvUserName;
    this.userImage = userImage;
  }

  /**
   * Covariant override of ViewBinding.getRoot, returning the card directly.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEndEmploymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's own layout_ attributes are not applied
    // until it is placed in some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEndEmploymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching. Passing parent here only supplies the LayoutParams type
    // for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_end_employment, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. The lookups search only the new root's subtree.
    return bind(root);
  }

  @NonNull
  public static DialogEndEmploymentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // Holds the success path. A break from any check jumps past the return to the error code after
    // the block, with id still set to the view that came back null.
    missingId: {
      id = R.id.btnDialogCancel;
      // A view of the wrong class under this ID throws ClassCastException at this assignment,
      // before the null check can report it.
      RelativeLayout btnDialogCancel = rootView.findViewById(id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btnDialogYes;
      RelativeLayout btnDialogYes = rootView.findViewById(id);
      if (btnDialogYes == null) {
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

      id = R.id.tvBtnDialogNoEn;
      TextView tvBtnDialogNoEn = rootView.findViewById(id);
      if (tvBtnDialogNoEn == null) {
        break missingId;
      }

      id = R.id.tvBtnDialogNoUr;
      TextView tvBtnDialogNoUr = rootView.findViewById(id);
      if (tvBtnDialogNoUr == null) {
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

      // Reached only if all fourteen lookups returned views. The CardView cast throws
      // ClassCastException when the bound root is another type.
      return new DialogEndEmploymentBinding((CardView) rootView, btnDialogCancel, btnDialogYes,
          ivProfession, policeLayout, tvBtnDialogNoEn, tvBtnDialogNoUr, tvBtnDialogYesEn,
          tvBtnDialogYesUr, tvDialogEn, tvDialogUr, tvPoliceRecord, tvProfession, tvUserName,
          userImage);
    }
    // Converts the int ID into a readable package:type/entry name; for example, a missing
    // tvDialogUr yields a name ending in id/tvDialogUr.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException naming just one view: the first absent one in the
    // check order above, which follows the ID names.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
