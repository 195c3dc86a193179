/*
 * Binds the five required views of the activity_level_two_verification layout, whose root is a
 * RelativeLayout, into final fields. Inflation goes through bind, which checks each ID in turn. On
 * the first miss it throws a NullPointerException carrying that view's resource name; otherwise
 * the private constructor stores all the references.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ActivityLevelTwoVerificationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bgMain;

  @NonNull
  public final RelativeLayout btnNext;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ScrollView main;

  private ActivityLevelTwoVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bgMain, @NonNull RelativeLayout btnNext, @NonNull LinearLayout head,
      @NonNull ImageView ivBack, @NonNull ScrollView main) {
    this.rootView = rootView;
    this.bgMain = bgMain;
    this.btnNext = btnNext;
    this.head = head;
    this.ivBack = ivBack;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelTwoVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelTwoVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, so bind gets the view
    // it expects even when parent is non-null.
    View root = inflater.inflate(R.layout.activity_level_two_verification, parent, false);
    // A true flag with a null parent fails here, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelTwoVerificationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out leaves id at the failed lookup. The code after the block turns it into a
    // resource name such as "us.symevo.tasdeeq:id/bg_main".
    missingId: {
      id = R.id.bg_main;
      LinearLayout bgMain = rootView.findViewById(id);
      if (bgMain == null) {
        break missingId;
      }

      id = R.id.btnNext;
      RelativeLayout btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.head;
      LinearLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The ID main names a ScrollView inside the root, not the root itself; the lookup order here
      // fixes which ID is reported when several are missing.
      id = R.id.main;
      ScrollView main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so the caller must pass a view whose root
      // is a RelativeLayout.
      return new ActivityLevelTwoVerificationBinding((RelativeLayout) rootView, bgMain, btnNext,
          head, ivBack, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
