/*
 * Binds the item_profession layout, whose root is a RelativeLayout, to fields for a
 * CircleImageView, an ImageView and two title text views. bind looks up four children by id but
 * fills rlBackground with the root itself, not with a lookup. As a result, getRoot and
 * rlBackground return the same object. Instances come from inflate or bind, and bind throws
 * NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import us.symevo.tasdeeq.R;

public final class ItemProfessionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civCheck;

  @NonNull
  public final ImageView ivProfession;

  /**
   * Always the same object as getRoot, so any change made through one shows through the other.
   */
  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final TextView titleEn;

  @NonNull
  public final TextView titleUr;

  private ItemProfessionBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civCheck, @NonNull ImageView ivProfession,
      @NonNull RelativeLayout rlBackground, @NonNull TextView titleEn, @NonNull TextView titleUr) {
    this.rootView = rootView;
    this.civCheck = civCheck;
    this.ivProfession = ivProfession;
    this.rlBackground = rlBackground;
    this.titleEn = titleEn;
    this.titleUr = titleUr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the addView call below runs on
    // it.
    View root = inflater.inflate(R.layout.item_profession, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfessionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order civ_check, iv_profession, title_en, title_ur; the first missing one
    // is the only one reported.
    missingId: {
      id = R.id.civ_check;
      CircleImageView civCheck = rootView.findViewById(id);
      if (civCheck == null) {
        break missingId;
      }

      id = R.id.iv_profession;
      ImageView ivProfession = rootView.findViewById(id);
      if (ivProfession == null) {
        break missingId;
      }

      // The root layout itself serves as the background view
      RelativeLayout rlBackground = (RelativeLayout) rootView;

      // The root cast just above runs before this lookup. A root that is not a RelativeLayout
      // therefore fails with ClassCastException even if title_en is also missing.
      id = R.id.title_en;
      TextView titleEn = rootView.findViewById(id);
      if (titleEn == null) {
        break missingId;
      }

      id = R.id.title_ur;
      TextView titleUr = rootView.findViewById(id);
      if (titleUr == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as rlBackground.
      return new ItemProfessionBinding((RelativeLayout) rootView, civCheck, ivProfession,
          rlBackground, titleEn, titleUr);
    }
    // Turns the stored id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
