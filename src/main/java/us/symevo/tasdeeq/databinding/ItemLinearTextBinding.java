/*
 * Keeps typed references to the two TextViews of the item_linear_text layout, whose root is a
 * RelativeLayout. inflate expands the layout and passes its root to bind. bind looks up both ids
 * in order and either constructs the holder or throws, naming the first id it could not find.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ItemLinearTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAreaTitleEn;

  @NonNull
  public final TextView tvAreaTitleUr;

  private ItemLinearTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAreaTitleEn,
      @NonNull TextView tvAreaTitleUr) {
    this.rootView = rootView;
    this.tvAreaTitleEn = tvAreaTitleEn;
    this.tvAreaTitleUr = tvAreaTitleUr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinearTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the inflater itself never attaches, it
   * only uses parent for LayoutParams.
   */
  @NonNull
  public static ItemLinearTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_linear_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinearTextBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The id tv_AreaTitle_en becomes the field tvAreaTitleEn, because underscores are dropped
      // from the name.
      id = R.id.tv_AreaTitle_en;
      TextView tvAreaTitleEn = rootView.findViewById(id);
      if (tvAreaTitleEn == null) {
        break missingId;
      }

      id = R.id.tv_AreaTitle_ur;
      TextView tvAreaTitleUr = rootView.findViewById(id);
      if (tvAreaTitleUr == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the passed view is not a RelativeLayout.
      return new ItemLinearTextBinding((RelativeLayout) rootView, tvAreaTitleEn, tvAreaTitleUr);
    }
    // If only tv_AreaTitle_ur is missing, the first check passes and the message names a resource
    // ending in id/tv_AreaTitle_ur.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
