/*
 * Binds the item_profession_editable layout, a RelativeLayout root holding two CircleImageViews
 * found by the ids civ and civ_remove. inflate builds the view tree and hands it to bind. bind
 * returns an instance only when both views exist and otherwise throws NullPointerException naming
 * the missing id.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import us.symevo.tasdeeq.R;

public final class ItemProfessionEditableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by R.id.civ; civRemove comes from R.id.civ_remove.
   */
  @NonNull
  public final CircleImageView civ;

  @NonNull
  public final CircleImageView civRemove;

  private ItemProfessionEditableBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civ, @NonNull CircleImageView civRemove) {
    this.rootView = rootView;
    this.civ = civ;
    this.civRemove = civRemove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfessionEditableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfessionEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params; the view joins it in the next step when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profession_editable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfessionEditableBinding bind(@NonNull View rootView) {
    int id;
    // civ is checked first, so if both ids are absent the message names civ.
    missingId: {
      id = R.id.civ;
      CircleImageView civ = rootView.findViewById(id);
      if (civ == null) {
        break missingId;
      }

      id = R.id.civ_remove;
      CircleImageView civRemove = rootView.findViewById(id);
      if (civRemove == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise ClassCastException is
      // thrown.
      return new ItemProfessionEditableBinding((RelativeLayout) rootView, civ,
          civRemove);
    }
    // id holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
