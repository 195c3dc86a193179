/*
 * Binds the item_profession_horizontal layout: a root LinearLayout, two CircleImageViews and
 * English and Urdu title text views. Either inflate overload inflates the layout and passes the
 * root to bind. bind looks up the four children in a fixed order. It returns an instance only if
 * all are found, otherwise it throws NullPointerException naming the first missing id.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import us.symevo.tasdeeq.R;

public final class ItemProfessionHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed CircleImageView here, while ItemProfessionBinding's ivProfession is a plain ImageView;
   * the two bindings are separate types.
   */
  @NonNull
  public final CircleImageView ivProfession;

  /**
   * Found by R.id.remove_profession; the field name is the camel-cased form of that id.
   */
  @NonNull
  public final CircleImageView removeProfession;

  @NonNull
  public final TextView tvProfessionEnglishTitle;

  @NonNull
  public final TextView tvProfessionUrduTitle;

  private ItemProfessionHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivProfession, @NonNull CircleImageView removeProfession,
      @NonNull TextView tvProfessionEnglishTitle, @NonNull TextView tvProfessionUrduTitle) {
    this.rootView = rootView;
    this.ivProfession = ivProfession;
    this.removeProfession = removeProfession;
    this.tvProfessionEnglishTitle = tvProfessionEnglishTitle;
    this.tvProfessionUrduTitle = tvProfessionUrduTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfessionHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfessionHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only shapes the layout params; with attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_profession_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfessionHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each findViewById, a break leaves it pointing at the view that was
    // missing.
    missingId: {
      id = R.id.ivProfession;
      CircleImageView ivProfession = rootView.findViewById(id);
      if (ivProfession == null) {
        break missingId;
      }

      id = R.id.remove_profession;
      CircleImageView removeProfession = rootView.findViewById(id);
      if (removeProfession == null) {
        break missingId;
      }

      id = R.id.tvProfessionEnglishTitle;
      TextView tvProfessionEnglishTitle = rootView.findViewById(id);
      if (tvProfessionEnglishTitle == null) {
        break missingId;
      }

      id = R.id.tvProfessionUrduTitle;
      TextView tvProfessionUrduTitle = rootView.findViewById(id);
      if (tvProfessionUrduTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemProfessionHorizontalBinding((LinearLayout) rootView, ivProfession,
          removeProfession, tvProfessionEnglishTitle, tvProfessionUrduTitle);
    }
    // For example, with ivProfession present but remove_profession absent, the message names
    // remove_profession; the two title lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
