/*
 * Binds the item_spinner layout: a root LinearLayout, a CircleImageView and three text views, two
 * of which carry the same ids as in ItemProfessionHorizontalBinding. inflate builds the views and
 * passes the root to bind. bind looks up four ids in order and throws NullPointerException naming
 * the first absent one, so a returned instance has no null fields.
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

public final class ItemSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivProfession;

  /**
   * Looked up by R.id.tv_; the field name drops the trailing underscore of that id.
   */
  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvProfessionEnglishTitle;

  @NonNull
  public final TextView tvProfessionUrduTitle;

  private ItemSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivProfession, @NonNull TextView tv,
      @NonNull TextView tvProfessionEnglishTitle, @NonNull TextView tvProfessionUrduTitle) {
    this.rootView = rootView;
    this.ivProfession = ivProfession;
    this.tv = tv;
    this.tvProfessionEnglishTitle = tvProfessionEnglishTitle;
    this.tvProfessionUrduTitle = tvProfessionUrduTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the step below, which runs only when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first so that the error path can report which one failed.
    missingId: {
      id = R.id.ivProfession;
      CircleImageView ivProfession = rootView.findViewById(id);
      if (ivProfession == null) {
        break missingId;
      }

      id = R.id.tv_;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSpinnerBinding((LinearLayout) rootView, ivProfession, tv,
          tvProfessionEnglishTitle, tvProfessionUrduTitle);
    }
    // If ivProfession is found but tv_ is absent, id still holds R.id.tv_, so the message names
    // tv_ and the title lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
