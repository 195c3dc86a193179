/*
 * Collects the six required views of the activity_login layout behind final public fields,
 * including a MaskedEditText from the maskededittext library. The inflate overloads create the
 * view tree and pass its root to bind. bind looks up each ID in order, then either builds the
 * object with the RelativeLayout root or throws naming the first missing ID.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vicmikhailau.maskededittext.MaskedEditText;

import us.symevo.tasdeeq.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout; because bind casts to that type, the layout's
   * outermost element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout SlideLayout;

  @NonNull
  public final ImageButton btnMadad;

  @NonNull
  public final RelativeLayout btnNext;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Typed as MaskedEditText, so a plain EditText under this ID would make the assignment in bind
   * throw a ClassCastException.
   */
  @NonNull
  public final MaskedEditText phoneView;

  @NonNull
  public final TextView validationTv;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout SlideLayout,
      @NonNull ImageButton btnMadad, @NonNull RelativeLayout btnNext,
      @NonNull LinearLayout linearLayout, @NonNull MaskedEditText phoneView,
      @NonNull TextView validationTv) {
    this.rootView = rootView;
    this.SlideLayout = SlideLayout;
    this.btnMadad = btnMadad;
    this.btnNext = btnNext;
    this.linearLayout = linearLayout;
    this.phoneView = phoneView;
    this.validationTv = validationTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, so the caller places getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the result as the layout root; attaching with true would return
    // parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.SlideLayout;
      LinearLayout SlideLayout = rootView.findViewById(id);
      if (SlideLayout == null) {
        break missingId;
      }

      id = R.id.btnMadad;
      ImageButton btnMadad = rootView.findViewById(id);
      if (btnMadad == null) {
        break missingId;
      }

      id = R.id.btnNext;
      RelativeLayout btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.phoneView;
      MaskedEditText phoneView = rootView.findViewById(id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.validationTv;
      TextView validationTv = rootView.findViewById(id);
      if (validationTv == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast runs last, after every lookup.
      return new ActivityLoginBinding((RelativeLayout) rootView, SlideLayout, btnMadad, btnNext,
          linearLayout, phoneView, validationTv);
    }
    // The reported name is the first missing ID in lookup order, for example
    // "us.symevo.tasdeeq:id/SlideLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
