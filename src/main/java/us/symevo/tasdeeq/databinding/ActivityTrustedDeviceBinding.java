/*
 * Binds R.layout.activity_trusted_device, a LinearLayout root holding a container and two
 * RelativeLayout buttons, btnYes and btnNo. inflate builds the tree and passes the root to bind.
 * bind resolves the three ids in order and throws a NullPointerException naming the first missing
 * one. Because fields are set only from checked lookups, none of them is null.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ActivityTrustedDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LL;

  /**
   * btnNo and btnYes are RelativeLayouts, not Button widgets; any click handling is attached to
   * the layouts themselves.
   */
  @NonNull
  public final RelativeLayout btnNo;

  @NonNull
  public final RelativeLayout btnYes;

  private ActivityTrustedDeviceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LL,
      @NonNull RelativeLayout btnNo, @NonNull RelativeLayout btnYes) {
    this.rootView = rootView;
    this.LL = LL;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrustedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrustedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the inflater uses parent only for layout
    // params.
    View root = inflater.inflate(R.layout.activity_trusted_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrustedDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three lookups run in this order, with id updated before each. A layout lacking both
    // btnNo and btnYes reports only btnNo, because the block is left at the first null.
    missingId: {
      id = R.id.LL;
      LinearLayout LL = rootView.findViewById(id);
      if (LL == null) {
        break missingId;
      }

      id = R.id.btnNo;
      RelativeLayout btnNo = rootView.findViewById(id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      RelativeLayout btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityTrustedDeviceBinding((LinearLayout) rootView, LL, btnNo, btnYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
