/*
 * Binds the intro screen of R.layout.activity_tasdeeqcard_intro: a next button, a top container
 * and a nested layout with its own binding class. inflate builds the tree and passes the root to
 * bind. bind looks up btnNext, then the included layout's view, which it wraps with
 * BtnMaddadBinding.bind, then topLL. A missing id stops it with a NullPointerException naming that
 * id.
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

public final class ActivityTasdeeqcardIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnNext;

  /**
   * Holds a binding object rather than a view; its views come from BtnMaddadBinding, built over
   * the view found at R.id.includedLayout.
   */
  @NonNull
  public final BtnMaddadBinding includedLayout;

  @NonNull
  public final LinearLayout topLL;

  private ActivityTasdeeqcardIntroBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityTasdeeqcardIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTasdeeqcardIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; attaching follows only
    // when asked.
    View root = inflater.inflate(R.layout.activity_tasdeeqcard_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTasdeeqcardIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnNext;
      RelativeLayout btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.includedLayout;
      // Only the included layout's root is found here, as a plain View; its inner views are looked
      // up by BtnMaddadBinding.bind below.
      View includedLayout = rootView.findViewById(id);
      if (includedLayout == null) {
        break missingId;
      }
      // Runs before topLL is checked, so any failure inside the nested bind surfaces ahead of a
      // missing topLL.
      BtnMaddadBinding binding_includedLayout = BtnMaddadBinding.bind(includedLayout);

      id = R.id.topLL;
      LinearLayout topLL = rootView.findViewById(id);
      if (topLL == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout for this cast to succeed.
      return new ActivityTasdeeqcardIntroBinding((RelativeLayout) rootView, btnNext,
          binding_includedLayout, topLL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
