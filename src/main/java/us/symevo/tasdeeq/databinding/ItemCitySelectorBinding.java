/*
 * Wraps the item_city_selector layout. It holds its CardView root, one ImageView and two
 * TextViews, all found by id in bind. Both inflate overloads produce the view tree and pass it to
 * bind. bind either builds the binding through the private constructor or throws
 * NullPointerException naming the missing id.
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

public final class ItemCitySelectorBinding implements ViewBinding {
  /**
   * bind casts the passed root to CardView only after all three lookups succeed. A root of another
   * type throws ClassCastException there.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cityImage;

  @NonNull
  public final TextView tvGridTitleEn;

  @NonNull
  public final TextView tvGridTitleUr;

  /**
   * This constructor is reachable only from bind, so all three views are non-null whenever an
   * instance exists.
   */
  private ItemCitySelectorBinding(@NonNull CardView rootView, @NonNull ImageView cityImage,
      @NonNull TextView tvGridTitleEn, @NonNull TextView tvGridTitleUr) {
    this.rootView = rootView;
    this.cityImage = cityImage;
    this.tvGridTitleEn = tvGridTitleEn;
    this.tvGridTitleUr = tvGridTitleUr;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the card itself. If attachToParent is true, the
    // manual addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.item_city_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitySelectorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // The ids city_image, tv_gridTitle_en and tv_gridTitle_ur map to the camel-case fields
      // cityImage, tvGridTitleEn and tvGridTitleUr.
      id = R.id.city_image;
      ImageView cityImage = rootView.findViewById(id);
      if (cityImage == null) {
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

      // This line is reached only when all three child views were found.
      return new ItemCitySelectorBinding((CardView) rootView, cityImage, tvGridTitleEn,
          tvGridTitleUr);
    }
    // getResourceName turns id into a package:id/entry name. For example, a missing
    // tv_gridTitle_ur yields a message ending in id/tv_gridTitle_ur.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
