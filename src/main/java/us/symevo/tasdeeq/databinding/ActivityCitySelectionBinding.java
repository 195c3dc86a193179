/*
 * Gives typed references to the views of the city-selection layout: a Material ChipGroup, a city
 * list, and a header with a back icon. inflate builds the tree and passes its root to bind, which
 * looks up all four children before constructing, so no field is null. getRoot returns the
 * RelativeLayout root.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

import us.symevo.tasdeeq.R;

public final class ActivityCitySelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed ChipGroup from the Material components library; a view with this id of another class
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final ChipGroup cityChipgroup;

  @NonNull
  public final RecyclerView cityRV;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final ImageView ivBack;

  private ActivityCitySelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ChipGroup cityChipgroup, @NonNull RecyclerView cityRV, @NonNull LinearLayout head,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.cityChipgroup = cityChipgroup;
    this.cityRV = cityRV;
    this.head = head;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root, not the parent, is returned and bound; attachment
    // follows only if requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_city_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCitySelectionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in field order, so if both city_chipgroup and cityRV are missing, the error
      // names city_chipgroup.
      id = R.id.city_chipgroup;
      ChipGroup cityChipgroup = rootView.findViewById(id);
      if (cityChipgroup == null) {
        break missingId;
      }

      id = R.id.cityRV;
      RecyclerView cityRV = rootView.findViewById(id);
      if (cityRV == null) {
        break missingId;
      }

      id = R.id.head;
      LinearLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityCitySelectionBinding((RelativeLayout) rootView, cityChipgroup, cityRV,
          head, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
