/*
 * Binds the progress_dialog layout, a RelativeLayout with a loading image. The root is also
 * exposed as the bgMain field. inflate builds the tree and bind looks up only the image, throwing
 * a NullPointerException that names loading_anim if it is absent.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ProgressDialogBinding implements ViewBinding {
  /**
   * Root RelativeLayout, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through bgMain affect the root.
   */
  @NonNull
  public final RelativeLayout bgMain;

  @NonNull
  public final ImageView loadingAnim;

  private ProgressDialogBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bgMain,
      @NonNull ImageView loadingAnim) {
    this.rootView = rootView;
    this.bgMain = bgMain;
    this.loadingAnim = loadingAnim;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand, so bind gets the RelativeLayout root; attaching
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // The root layout doubles as bgMain; only the loading image has to be looked up.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with a
      // ClassCastException instead of the missing-id error.
      RelativeLayout bgMain = (RelativeLayout) rootView;

      id = R.id.loading_anim;
      ImageView loadingAnim = rootView.findViewById(id);
      if (loadingAnim == null) {
        break missingId;
      }

      return new ProgressDialogBinding((RelativeLayout) rootView, bgMain, loadingAnim);
    }
    // loading_anim is the only id that can be reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
