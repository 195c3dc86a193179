/*
 * Holds the nine child views of the item_applied_worker layout, its LinearLayout root aside, in
 * final public fields. A LayoutInflater path inflates the layout and then calls bind; bind can
 * also take a view tree inflated elsewhere. bind looks up each id in a set order and builds the
 * binding through the private constructor only if none is missing. Otherwise it throws
 * NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import us.symevo.tasdeeq.R;

public final class ItemAppliedWorkerBinding implements ViewBinding {
  /**
   * bind casts the passed root to LinearLayout in its return statement. A root of any other type
   * therefore fails there with ClassCastException, even though every child was found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns this from whatever view carries R.id.btnHire, so that view must be a Button or a
   * subclass of it.
   */
  @NonNull
  public final Button btnHire;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvCountRated;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoliceRecord;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final CircleImageView userImage;

  /**
   * Every argument has already been null-checked by bind, which is the only caller of this private
   * constructor.
   */
  private ItemAppliedWorkerBinding(@NonNull LinearLayout rootView, @NonNull Button btnHire,
      @NonNull ImageView ivCall, @NonNull RatingBar ratingBar, @NonNull TextView tvCountRated,
      @NonNull TextView tvDistance, @NonNull TextView tvName, @NonNull TextView tvPoliceRecord,
      @NonNull TextView tvRating, @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.btnHire = btnHire;
    this.ivCall = ivCall;
    this.ratingBar = ratingBar;
    this.tvCountRated = tvCountRated;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvPoliceRecord = tvPoliceRecord;
    this.tvRating = tvRating;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppliedWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attach, so the root's layout attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppliedWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that root is the item view itself. Attaching
    // during inflate would make LayoutInflater return the parent instead, and bind would then
    // search the wrong tree.
    View root = inflater.inflate(R.layout.item_applied_worker, parent, false);
    // When this flag is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppliedWorkerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Because id is reassigned just before each lookup, a missing btnHire leaves id equal to
      // R.id.btnHire. A missing userImage, checked last, leaves id equal to R.id.userImage.
      id = R.id.btnHire;
      Button btnHire = rootView.findViewById(id);
      if (btnHire == null) {
        break missingId;
      }

      // The id iv_call becomes the field ivCall; the field name drops the underscore.
      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvCountRated;
      TextView tvCountRated = rootView.findViewById(id);
      if (tvCountRated == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPoliceRecord;
      TextView tvPoliceRecord = rootView.findViewById(id);
      if (tvPoliceRecord == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = rootView.findViewById(id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.userImage;
      CircleImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups have succeeded.
      return new ItemAppliedWorkerBinding((LinearLayout) rootView, btnHire, ivCall, ratingBar,
          tvCountRated, tvDistance, tvName, tvPoliceRecord, tvRating, userImage);
    }
    // getResourceName turns the int id into a package:id/entry name, so the message reads as the
    // layout's id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
