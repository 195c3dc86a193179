/*
 * Keeps typed references to the views of the item_main_grid layout: a CardView root holding an
 * ImageView and two TextViews. Both inflate overloads expand the layout and pass its root to bind.
 * bind searches for the three child ids and either constructs the holder or throws with the first
 * missing id. Unlike the other holders, one field is the root itself.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

/**
 * cvGridCard and the private rootView always refer to the same CardView object.
 */
public final class ItemMainGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvGridCard;

  @NonNull
  public final ImageView ivGrid;

  @NonNull
  public final TextView tvGridTitleEn;

  @NonNull
  public final TextView tvGridTitleUr;

  private ItemMainGridBinding(@NonNull CardView rootView, @NonNull CardView cvGridCard,
      @NonNull ImageView ivGrid, @NonNull TextView tvGridTitleEn, @NonNull TextView tvGridTitleUr) {
    this.rootView = rootView;
    this.cvGridCard = cvGridCard;
    this.ivGrid = ivGrid;
    this.tvGridTitleEn = tvGridTitleEn;
    this.tvGridTitleUr = tvGridTitleUr;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; parent only supplies LayoutParams, and a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_main_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainGridBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The card is the root itself, so there is no lookup here and this step can never break out;
      // it only fails with ClassCastException if the root is not a CardView.
      CardView cvGridCard = (CardView) rootView;

      id = R.id.iv_grid;
      ImageView ivGrid = rootView.findViewById(id);
      if (ivGrid == null) {
        break missingId;
      }

      id = R.id.tv_gridTitle_en;
      TextView tvGridTitleEn = rootView.findViewById(id);
      if (tvGridTitleEn == null) {
        break missingId;
      }

      id = R.id.tv_gridTitle_ur;
      TextView tvGridTitleUr = rootView.findViewById(id);
      if (tvGridTitleUr == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as cvGridCard, so both getters
      // give back the same view.
      return new ItemMainGridBinding((CardView) rootView, cvGridCard, ivGrid, tvGridTitleEn,
          tvGridTitleUr);
    }
    // id is first assigned at iv_grid, before any break can happen, so it always names a real
    // failed lookup; if only tv_gridTitle_ur is absent, the message ends in id/tv_gridTitle_ur.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
