/*
 * Gives typed references to the views of the camera layout: a SurfaceView, a border view, a button
 * named floating, an image view and a RelativeLayout. inflate builds the tree and hands its root
 * to bind, which finds all five children in field order and only then constructs the instance, so
 * every field is non-null. getRoot returns the outer LinearLayout.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so a widget of any class with this id passes the lookup.
   */
  @NonNull
  public final View borderCamera;

  @NonNull
  public final AppCompatButton floating;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RelativeLayout layout;

  /**
   * The assignment from findViewById is an unchecked generic cast, so a view with id surface that
   * is not a SurfaceView throws ClassCastException in bind.
   */
  @NonNull
  public final SurfaceView surface;

  private ActivityCameraBinding(@NonNull LinearLayout rootView, @NonNull View borderCamera,
      @NonNull AppCompatButton floating, @NonNull ImageView iv, @NonNull RelativeLayout layout,
      @NonNull SurfaceView surface) {
    this.rootView = rootView;
    this.borderCamera = borderCamera;
    this.floating = floating;
    this.iv = iv;
    this.layout = layout;
    this.surface = surface;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so bind gets the inflated root rather than the parent;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.border_camera;
      View borderCamera = rootView.findViewById(id);
      if (borderCamera == null) {
        break missingId;
      }

      id = R.id.floating;
      AppCompatButton floating = rootView.findViewById(id);
      if (floating == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.surface;
      SurfaceView surface = rootView.findViewById(id);
      if (surface == null) {
        break missingId;
      }

      return new ActivityCameraBinding((LinearLayout) rootView, borderCamera, floating, iv, layout,
          surface);
    }
    // Only reached by a break, with id left at the first absent view; for example, a layout
    // without border_camera gives a message naming that id, and nothing after it is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
