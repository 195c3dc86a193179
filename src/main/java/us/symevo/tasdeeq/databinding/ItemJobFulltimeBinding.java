/*
 * Keeps typed references to the views of the item_job_fulltime layout: a CardView root holding a
 * RelativeLayout, a CircleImageView and five TextViews. inflate expands the layout and passes its
 * root to bind. bind resolves the seven children by id in a fixed order and either builds the
 * holder or throws at the first absent one. The fields are final and set once, so a holder can
 * stay with its view and be reused to refill it.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import us.symevo.tasdeeq.R;

public final class ItemJobFulltimeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout RlArrow;

  @NonNull
  public final CircleImageView ivJobFor;

  @NonNull
  public final TextView tvAddressEn;

  @NonNull
  public final TextView tvJobForEn;

  @NonNull
  public final TextView tvJobForUr;

  @NonNull
  public final TextView tvJobFrom;

  @NonNull
  public final TextView tvprice;

  private ItemJobFulltimeBinding(@NonNull CardView rootView, @NonNull RelativeLayout RlArrow,
      @NonNull CircleImageView ivJobFor, @NonNull TextView tvAddressEn,
      @NonNull TextView tvJobForEn, @NonNull TextView tvJobForUr, @NonNull TextView tvJobFrom,
      @NonNull TextView tvprice) {
    this.rootView = rootView;
    this.RlArrow = RlArrow;
    this.ivJobFor = ivJobFor;
    this.tvAddressEn = tvAddressEn;
    this.tvJobForEn = tvJobForEn;
    this.tvJobForUr = tvJobForUr;
    this.tvJobFrom = tvJobFrom;
    this.tvprice = tvprice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobFulltimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not applied as LayoutParams
    // until some container adds the view.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ItemJobFulltimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; it only uses parent to build LayoutParams, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.item_job_fulltime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobFulltimeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Rl_arrow, iv_JobFor, tvAddressEn, tvJobForEn, tvJobForUr and tvJobFrom are also required
      // by ItemJobsViewallBinding, so changing one of these ids in XML affects both holders.
      id = R.id.Rl_arrow;
      RelativeLayout RlArrow = rootView.findViewById(id);
      if (RlArrow == null) {
        break missingId;
      }

      id = R.id.iv_JobFor;
      CircleImageView ivJobFor = rootView.findViewById(id);
      if (ivJobFor == null) {
        break missingId;
      }

      id = R.id.tvAddressEn;
      TextView tvAddressEn = rootView.findViewById(id);
      if (tvAddressEn == null) {
        break missingId;
      }

      id = R.id.tvJobForEn;
      TextView tvJobForEn = rootView.findViewById(id);
      if (tvJobForEn == null) {
        break missingId;
      }

      id = R.id.tvJobForUr;
      TextView tvJobForUr = rootView.findViewById(id);
      if (tvJobForUr == null) {
        break missingId;
      }

      id = R.id.tvJobFrom;
      TextView tvJobFrom = rootView.findViewById(id);
      if (tvJobFrom == null) {
        break missingId;
      }

      id = R.id.tvprice;
      TextView tvprice = rootView.findViewById(id);
      if (tvprice == null) {
        break missingId;
      }

      // If bind receives a view that is not a CardView, the cast throws ClassCastException instead
      // of the missing-view error.
      return new ItemJobFulltimeBinding((CardView) rootView, RlArrow, ivJobFor, tvAddressEn,
          tvJobForEn, tvJobForUr, tvJobFrom, tvprice);
    }
    // The message is built from whichever id was being checked when the block was left. A layout
    // missing only tvprice passes six checks and yields a name ending in id/tvprice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
