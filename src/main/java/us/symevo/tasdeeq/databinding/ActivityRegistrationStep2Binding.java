/*
 * Binds the activity_registration_step2 layout, whose root is a RelativeLayout, to six typed view
 * fields. inflate builds the tree and defers to bind. bind finds each child by ID in a fixed order
 * and either constructs the binding or throws, naming the first absent view.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ActivityRegistrationStep2Binding implements ViewBinding {
  /**
   * Typed as RelativeLayout because this layout's root is one; bind's cast and getRoot's return
   * type follow it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnNext;

  @NonNull
  public final RelativeLayout btnRelative;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView text;

  private ActivityRegistrationStep2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnNext, @NonNull RelativeLayout btnRelative,
      @NonNull LinearLayout head, @NonNull ImageView ivBack, @NonNull ImageView ivImage,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnRelative = btnRelative;
    this.head = head;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attaching is left to the explicit addView, so bind
    // receives the root view rather than the parent.
    View root = inflater.inflate(R.layout.activity_registration_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationStep2Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Leaving this block by break skips the return, and completing it normally never reaches the
    // throw.
    missingId: {
      id = R.id.btnNext;
      RelativeLayout btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnRelative;
      RelativeLayout btnRelative = rootView.findViewById(id);
      if (btnRelative == null) {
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

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout makes this cast fail after all six lookups.
      return new ActivityRegistrationStep2Binding((RelativeLayout) rootView, btnNext, btnRelative,
          head, ivBack, ivImage, text);
    }
    // id still holds the ID whose lookup returned null, so the name reported is that view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
