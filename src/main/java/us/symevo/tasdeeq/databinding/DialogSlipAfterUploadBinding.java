/*
 * Binds the dialog_slip_after_upload layout, which exposes just one AppCompatButton under a
 * CardView root. inflate creates the view tree and calls bind, which checks for the button and
 * throws with its resource name if it is missing.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class DialogSlipAfterUploadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnOK;

  private DialogSlipAfterUploadBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnOK) {
    this.rootView = rootView;
    this.btnOK = btnOK;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSlipAfterUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSlipAfterUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_slip_after_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSlipAfterUploadBinding bind(@NonNull View rootView) {
    // With a single required child, a plain if is enough; no labeled block is needed to share the
    // error path. The message has the same form as in the multi-view bindings.
    int id = R.id.btnOK;
    AppCompatButton btnOK = rootView.findViewById(id);
    if (btnOK == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast to CardView is the remaining requirement on the root. Any other type throws here.
    return new DialogSlipAfterUploadBinding((CardView) rootView, btnOK);
  }
}
