/*
 * Binds the internet_connectivity_dialog layout, a LinearLayout root with one required
 * RelativeLayout. inflate parses the layout and delegates to bind. bind either returns the binding
 * or throws a NullPointerException naming btnOk's ID when that view is absent.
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

public final class InternetConnectivityDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnOk;

  private InternetConnectivityDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnOk) {
    this.rootView = rootView;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternetConnectivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternetConnectivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, addView attaches instead and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.internet_connectivity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternetConnectivityDialogBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only possible failure is a missing btnOk.
    missingId: {
      id = R.id.btnOk;
      RelativeLayout btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new InternetConnectivityDialogBinding((LinearLayout) rootView, btnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
