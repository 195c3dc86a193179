/*
 * Gives typed references to the views of the area-selection layout: the area list, a card header
 * with a back icon, and a search field inside its container. inflate builds the tree and defers to
 * bind, which finds all five children before the private constructor runs, so the fields are never
 * null. The root here is a RelativeLayout, and getRoot returns it.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ActivityAreaSelectionBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, cast to RelativeLayout; any other root type fails that cast in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView AreaRV;

  /**
   * Typed CardView here, so the head view in this layout must be a CardView or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CardView head;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchLay;

  private ActivityAreaSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView AreaRV, @NonNull CardView head, @NonNull ImageView ivBack,
      @NonNull EditText search, @NonNull LinearLayout searchLay) {
    this.rootView = rootView;
    this.AreaRV = AreaRV;
    this.head = head;
    this.ivBack = ivBack;
    this.search = search;
    this.searchLay = searchLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned View is the layout root, which bind expects; attaching
    // happens afterwards only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_area_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.AreaRV;
      RecyclerView AreaRV = rootView.findViewById(id);
      if (AreaRV == null) {
        break missingId;
      }

      id = R.id.head;
      CardView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // search and its container searchLay are checked separately; a layout that drops either one
      // fails here with that view's id.
      id = R.id.search;
      EditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchLay;
      LinearLayout searchLay = rootView.findViewById(id);
      if (searchLay == null) {
        break missingId;
      }

      return new ActivityAreaSelectionBinding((RelativeLayout) rootView, AreaRV, head, ivBack,
          search, searchLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
