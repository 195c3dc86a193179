/*
 * Gives typed access to the btn_maddad layout: a LinearLayout root holding one required
 * ImageButton. inflate builds the view tree and calls bind. bind returns a binding only if the
 * button is found; otherwise it throws a NullPointerException naming the missing id.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class BtnMaddadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnMadad;

  private BtnMaddadBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnMadad) {
    this.rootView = rootView;
    this.btnMadad = btnMadad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnMaddadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnMaddadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. The addView below does that instead, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.btn_maddad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnMaddadBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the code after the block can name it in the error. With a
    // single lookup, that name is always btnMadad's.
    int id;
    missingId: {
      id = R.id.btnMadad;
      ImageButton btnMadad = rootView.findViewById(id);
      if (btnMadad == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other type throws a
      // ClassCastException here, even when the button was found.
      return new BtnMaddadBinding((LinearLayout) rootView, btnMadad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
