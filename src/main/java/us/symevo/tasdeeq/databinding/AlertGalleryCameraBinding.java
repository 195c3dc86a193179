/*
 * Wraps the views of layout alert_gallery_camera in one object with a typed, non-null field per
 * view: three TextViews named cancel, chooseFromGallery and takePhoto, a title, an icon and two
 * LinearLayouts. Both inflate overloads inflate the layout and pass its root to bind, which looks
 * up seven ids in a fixed order. bind builds the instance only when every one is found; otherwise
 * it throws, naming the first missing id.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class AlertGalleryCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A TextView, not a Button, as are chooseFromGallery and takePhoto; bind attaches no click
   * handling to any of them.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView chooseFromGallery;

  @NonNull
  public final ImageView iconWarning;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView noteTitle;

  @NonNull
  public final TextView takePhoto;

  @NonNull
  public final LinearLayout titleColor;

  private AlertGalleryCameraBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull TextView chooseFromGallery, @NonNull ImageView iconWarning,
      @NonNull LinearLayout llMain, @NonNull TextView noteTitle, @NonNull TextView takePhoto,
      @NonNull LinearLayout titleColor) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.chooseFromGallery = chooseFromGallery;
    this.iconWarning = iconWarning;
    this.llMain = llMain;
    this.noteTitle = noteTitle;
    this.takePhoto = takePhoto;
    this.titleColor = titleColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertGalleryCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertGalleryCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so parent only supplies layout params. The addView below runs only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_gallery_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertGalleryCameraBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups stop at the first null. If cancel is found but chooseFromGallery is not, id is
    // R.id.chooseFromGallery when the block is left.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.chooseFromGallery;
      TextView chooseFromGallery = rootView.findViewById(id);
      if (chooseFromGallery == null) {
        break missingId;
      }

      id = R.id.iconWarning;
      ImageView iconWarning = rootView.findViewById(id);
      if (iconWarning == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.noteTitle;
      TextView noteTitle = rootView.findViewById(id);
      if (noteTitle == null) {
        break missingId;
      }

      id = R.id.takePhoto;
      TextView takePhoto = rootView.findViewById(id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.titleColor;
      LinearLayout titleColor = rootView.findViewById(id);
      if (titleColor == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new AlertGalleryCameraBinding((RelativeLayout) rootView, cancel, chooseFromGallery,
          iconWarning, llMain, noteTitle, takePhoto, titleColor);
    }
    // Reached only by a break, so id always names the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
