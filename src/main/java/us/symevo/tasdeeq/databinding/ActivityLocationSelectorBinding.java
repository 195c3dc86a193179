/*
 * Gives typed access to the six required views of the activity_location_selector layout, held in
 * final fields. The inflate overloads build the tree and pass its root to bind. bind looks each ID
 * up in order and stops at the first miss to throw with that ID's name. Otherwise it stores all
 * the views through the private constructor, with the root typed as RelativeLayout.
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
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ActivityLocationSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final RelativeLayout btnCurrentLocation;

  @NonNull
  public final RelativeLayout btnOtherLocation;

  @NonNull
  public final LinearLayout topLay;

  @NonNull
  public final TextView tvIntroTitleEn;

  @NonNull
  public final TextView tvIntroTitleUr;

  private ActivityLocationSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottom, @NonNull RelativeLayout btnCurrentLocation,
      @NonNull RelativeLayout btnOtherLocation, @NonNull LinearLayout topLay,
      @NonNull TextView tvIntroTitleEn, @NonNull TextView tvIntroTitleUr) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnCurrentLocation = btnCurrentLocation;
    this.btnOtherLocation = btnOtherLocation;
    this.topLay = topLay;
    this.tvIntroTitleEn = tvIntroTitleEn;
    this.tvIntroTitleUr = tvIntroTitleUr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and false: no layout params come from a container, and
    // the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means the returned view is the layout's own root rather than parent, so bind
    // receives the root it casts; parent still provides layout params when non-null.
    View root = inflater.inflate(R.layout.activity_location_selector, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root whose subtree lacks any of the six IDs throws a NullPointerException; a view that holds
   * all six but is not itself a RelativeLayout throws a ClassCastException at the cast below.
   */
  @NonNull
  public static ActivityLocationSelectorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnCurrentLocation;
      RelativeLayout btnCurrentLocation = rootView.findViewById(id);
      if (btnCurrentLocation == null) {
        break missingId;
      }

      id = R.id.btnOtherLocation;
      RelativeLayout btnOtherLocation = rootView.findViewById(id);
      if (btnOtherLocation == null) {
        break missingId;
      }

      id = R.id.topLay;
      LinearLayout topLay = rootView.findViewById(id);
      if (topLay == null) {
        break missingId;
      }

      id = R.id.tvIntroTitleEn;
      TextView tvIntroTitleEn = rootView.findViewById(id);
      if (tvIntroTitleEn == null) {
        break missingId;
      }

      id = R.id.tvIntroTitleUr;
      TextView tvIntroTitleUr = rootView.findViewById(id);
      if (tvIntroTitleUr == null) {
        break missingId;
      }

      return new ActivityLocationSelectorBinding((RelativeLayout) rootView, bottom,
          btnCurrentLocation, btnOtherLocation, topLay, tvIntroTitleEn, tvIntroTitleUr);
    }
    // The resource name gives package, type and entry, for example "us.symevo.tasdeeq:id/topLay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
