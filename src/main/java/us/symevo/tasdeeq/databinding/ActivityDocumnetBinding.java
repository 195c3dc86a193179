/*
 * Gives typed references to the views of the documnet layout: a crop button, a result image, and
 * the root LinearLayout exposed again as rlContainer. inflate builds the tree and hands its root
 * to bind, which looks up two children and constructs the instance only when both are found.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ActivityDocumnetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnImageCrop;

  @NonNull
  public final ImageView resultImage;

  /**
   * Same object as rootView: bind assigns the root itself here rather than looking up a child, so
   * rlContainer and getRoot return one view.
   */
  @NonNull
  public final LinearLayout rlContainer;

  private ActivityDocumnetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnImageCrop, @NonNull ImageView resultImage,
      @NonNull LinearLayout rlContainer) {
    this.rootView = rootView;
    this.btnImageCrop = btnImageCrop;
    this.resultImage = resultImage;
    this.rlContainer = rlContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumnetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; attaching follows only on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_documnet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumnetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnImageCrop;
      AppCompatButton btnImageCrop = rootView.findViewById(id);
      if (btnImageCrop == null) {
        break missingId;
      }

      id = R.id.result_image;
      ImageView resultImage = rootView.findViewById(id);
      if (resultImage == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is non-null; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout rlContainer = (LinearLayout) rootView;

      return new ActivityDocumnetBinding((LinearLayout) rootView, btnImageCrop, resultImage,
          rlContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
