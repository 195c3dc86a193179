/*
 * Collects typed references to eight child views of the activity_registration_step3 layout and to
 * its RelativeLayout root. Both inflate overloads end in bind. bind looks each child up by ID and
 * calls the private constructor only if all of them are present, so the resulting fields are final
 * and never null. Callers read views straight from the public fields, and getRoot returns the root
 * that bind was given.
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

public final class ActivityRegistrationStep3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnNext;

  @NonNull
  public final RelativeLayout btnRelativeBack;

  @NonNull
  public final RelativeLayout btnRelativeFront;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCNICBack;

  @NonNull
  public final ImageView ivCNICFront;

  @NonNull
  public final TextView text;

  /**
   * bind supplies arguments in field order. Swapping two parameters of the same type, such as
   * btnRelativeBack and btnRelativeFront, would still compile but bind the wrong views.
   */
  private ActivityRegistrationStep3Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnNext, @NonNull RelativeLayout btnRelativeBack,
      @NonNull RelativeLayout btnRelativeFront, @NonNull LinearLayout head,
      @NonNull ImageView ivBack, @NonNull ImageView ivCNICBack, @NonNull ImageView ivCNICFront,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnRelativeBack = btnRelativeBack;
    this.btnRelativeFront = btnRelativeFront;
    this.head = head;
    this.ivBack = ivBack;
    this.ivCNICBack = ivCNICBack;
    this.ivCNICFront = ivCNICFront;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument stays false regardless of attachToParent, so inflate returns the layout's
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_registration_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationStep3Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Each null result breaks here. The throw runs only for a missing view, and the return only
    // when all eight were found.
    missingId: {
      // Example: if btnRelativeFront is absent, btnNext and btnRelativeBack pass and the third
      // check breaks. The lookups from head onward never run.
      id = R.id.btnNext;
      RelativeLayout btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnRelativeBack;
      RelativeLayout btnRelativeBack = rootView.findViewById(id);
      if (btnRelativeBack == null) {
        break missingId;
      }

      id = R.id.btnRelativeFront;
      RelativeLayout btnRelativeFront = rootView.findViewById(id);
      if (btnRelativeFront == null) {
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

      id = R.id.ivCNICBack;
      ImageView ivCNICBack = rootView.findViewById(id);
      if (ivCNICBack == null) {
        break missingId;
      }

      id = R.id.ivCNICFront;
      ImageView ivCNICFront = rootView.findViewById(id);
      if (ivCNICFront == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Casting to RelativeLayout ties this binding to a layout whose root is that type.
      return new ActivityRegistrationStep3Binding((RelativeLayout) rootView, btnNext,
          btnRelativeBack, btnRelativeFront, head, ivBack, ivCNICBack, ivCNICFront, text);
    }
    // Builds the message from id, which in the example above still holds btnRelativeFront's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
