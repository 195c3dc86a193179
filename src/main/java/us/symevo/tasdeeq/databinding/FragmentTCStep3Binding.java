/*
 * Exposes the five required views of the fragment__t_c__step3 layout under a FrameLayout root,
 * including a MaskedEditText from the masked edit text library. inflate parses the layout and
 * delegates to bind. bind resolves each ID in order and either constructs the binding or throws a
 * NullPointerException naming the first ID that did not resolve.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vicmikhailau.maskededittext.MaskedEditText;

import us.symevo.tasdeeq.R;

public final class FragmentTCStep3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout Step1;

  @NonNull
  public final RelativeLayout btnNext;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final LinearLayout main;

  /**
   * findViewById's result is assigned to the MaskedEditText type, so a view with this ID of any
   * other class causes a ClassCastException in bind.
   */
  @NonNull
  public final MaskedEditText tvNIC;

  private FragmentTCStep3Binding(@NonNull FrameLayout rootView, @NonNull RelativeLayout Step1,
      @NonNull RelativeLayout btnNext, @NonNull LinearLayout head, @NonNull LinearLayout main,
      @NonNull MaskedEditText tvNIC) {
    this.rootView = rootView;
    this.Step1 = Step1;
    this.btnNext = btnNext;
    this.head = head;
    this.main = main;
    this.tvNIC = tvNIC;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTCStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTCStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent, when present, only shapes the root's layout params. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment__t_c__step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTCStep3Binding bind(@NonNull View rootView) {
    int id;
    // Lookups go Step1, btnNext, head, main, then tvNIC. For example, a missing head breaks out
    // with id equal to R.id.head, and main and tvNIC are not searched.
    missingId: {
      id = R.id.Step1;
      RelativeLayout Step1 = rootView.findViewById(id);
      if (Step1 == null) {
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

      id = R.id.main;
      LinearLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.tvNIC;
      MaskedEditText tvNIC = rootView.findViewById(id);
      if (tvNIC == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout, otherwise the cast throws ClassCastException.
      return new FragmentTCStep3Binding((FrameLayout) rootView, Step1, btnNext, head, main, tvNIC);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
