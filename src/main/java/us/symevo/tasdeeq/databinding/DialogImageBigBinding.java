/*
 * Binds the views of the dialog_image_big layout, including a ShimmerFrameLayout container, to
 * typed fields. The inflate methods create the tree and hand it to bind. bind confirms all five
 * child IDs exist before constructing the binding and throws naming the first ID it cannot find.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import us.symevo.tasdeeq.R;

public final class DialogImageBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView hideDialog;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button retake;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * Private so the only way to get an instance is through bind, which guarantees all five views
   * were found.
   */
  private DialogImageBigBinding(@NonNull RelativeLayout rootView, @NonNull ImageView hideDialog,
      @NonNull ImageView imagePreview, @NonNull TextView name, @NonNull Button retake,
      @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.hideDialog = hideDialog;
    this.imagePreview = imagePreview;
    this.name = name;
    this.retake = retake;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent, when non-null, only supplies layout params, and addView
    // below attaches if asked.
    View root = inflater.inflate(R.layout.dialog_image_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageBigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search the root and its descendants; id tracks the current lookup so the throw
      // after the block can name it.
      id = R.id.hideDialog;
      ImageView hideDialog = rootView.findViewById(id);
      if (hideDialog == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImageView imagePreview = rootView.findViewById(id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.retake;
      Button retake = rootView.findViewById(id);
      if (retake == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // Because the result is assigned to ShimmerFrameLayout, a view with this ID but a different
      // class fails with ClassCastException, not the missing-ID error.
      ShimmerFrameLayout shimmer = rootView.findViewById(id);
      if (shimmer == null) {
        break missingId;
      }

      return new DialogImageBigBinding((RelativeLayout) rootView, hideDialog, imagePreview, name,
          retake, shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
