/*
 * Wraps the activity_employeer_verification_intro layout, whose root is a RelativeLayout, and
 * exposes three required child views as final fields. Both inflate overloads end in bind, and
 * callers can also pass an already inflated tree to bind directly. bind looks up each child by ID
 * in a fixed order and builds the object only when every lookup succeeds, so a returned binding
 * never holds a null view.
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

@SuppressWarnings("all")
public final class ActivityEmployeerVerificationIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnNext;

  @NonNull
  public final BtnMaddadBinding includedLayout;

  @NonNull
  public final LinearLayout topLL;

  /**
   * Private, so instances come only from bind after each view has been found.
   */
  private ActivityEmployeerVerificationIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnNext, @NonNull BtnMaddadBinding includedLayout,
      @NonNull LinearLayout topLL) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.includedLayout = includedLayout;
    this.topLL = topLL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmployeerVerificationIntroBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployeerVerificationIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params for the root, and attaching
    // happens just below. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_employeer_verification_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployeerVerificationIntroBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.btnNext;
      RelativeLayout btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.includedLayout;
      View includedLayout = rootView.findViewById(id);
      if (includedLayout == null) {
        break missingId;
      }
      // The found view goes to BtnMaddadBinding.bind, and the field keeps that nested binding
      // rather than the raw view.
      BtnMaddadBinding binding_includedLayout = BtnMaddadBinding.bind(includedLayout);

      id = R.id.topLL;
      LinearLayout topLL = rootView.findViewById(id);
      if (topLL == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, even though every child was found.
      return new ActivityEmployeerVerificationIntroBinding((RelativeLayout) rootView, btnNext,
          binding_includedLayout, topLL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
