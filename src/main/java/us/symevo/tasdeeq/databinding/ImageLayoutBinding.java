/*
 * Wraps the image_layout layout, whose root is a RelativeLayout holding three required views.
 * inflate parses the layout and passes the root to bind. bind resolves the IDs in order and
 * constructs the binding only when all three exist. Otherwise it throws a NullPointerException
 * naming the first missing resource.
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

public final class ImageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout Step1;

  @NonNull
  public final RelativeLayout cameraBtn;

  @NonNull
  public final TextView tvCreate;

  private ImageLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout Step1,
      @NonNull RelativeLayout cameraBtn, @NonNull TextView tvCreate) {
    this.rootView = rootView;
    this.Step1 = Step1;
    this.cameraBtn = cameraBtn;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching by the inflater; a true attachToParent is honoured through addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that view's ID. For example, a missing
    // camera_btn stops the sequence before tvCreate is searched.
    missingId: {
      id = R.id.Step1;
      RelativeLayout Step1 = rootView.findViewById(id);
      if (Step1 == null) {
        break missingId;
      }

      // The lookup uses the resource ID camera_btn even though the field is named cameraBtn, so
      // the layout must define exactly that ID.
      id = R.id.camera_btn;
      RelativeLayout cameraBtn = rootView.findViewById(id);
      if (cameraBtn == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout.
      return new ImageLayoutBinding((RelativeLayout) rootView, Step1, cameraBtn, tvCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
