/*
 * Binds the item_worker_history layout, a CardView holding a rating bar, its enclosing layout and
 * three text views. inflate creates the view tree and bind checks that all five children exist. If
 * any child is missing, bind throws a NullPointerException naming its id and no instance is
 * created. Callers then work directly with the public final fields.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ItemWorkerHistoryBinding implements ViewBinding {
  /**
   * Root of the layout, a CardView, returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final TextView tvCountRated;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLocation;

  private ItemWorkerHistoryBinding(@NonNull CardView rootView, @NonNull RatingBar ratingBar,
      @NonNull LinearLayout ratingLayout, @NonNull TextView tvCountRated,
      @NonNull TextView tvDuration, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.ratingLayout = ratingLayout;
    this.tvCountRated = tvCountRated;
    this.tvDuration = tvDuration;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root against it. The root is attached
    // afterwards, and only if requested, so bind receives the CardView and not the parent.
    View root = inflater.inflate(R.layout.item_worker_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkerHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the block with its id.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing.
      // For example, a layout lacking both ratingBar and tvLocation reports ratingBar, because the
      // first break ends the block.
      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      LinearLayout ratingLayout = rootView.findViewById(id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.tvCountRated;
      TextView tvCountRated = rootView.findViewById(id);
      if (tvCountRated == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout's root is not a CardView.
      return new ItemWorkerHistoryBinding((CardView) rootView, ratingBar, ratingLayout, tvCountRated,
          tvDuration, tvLocation);
    }
    // id still holds the last id that was tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
