/*
 * Gives typed access to the nine child views of the activity_registration_step1 layout and to its
 * LinearLayout root. Inflation always ends in bind, which resolves each child by ID and builds the
 * instance through the private constructor. Once an instance exists, its fields are final and
 * non-null. If the layout lacks any listed ID, bind throws instead of returning.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vicmikhailau.maskededittext.MaskedEditText;

import us.symevo.tasdeeq.R;

public final class ActivityRegistrationStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox CbTnC;

  @NonNull
  public final RelativeLayout btnNext;

  @NonNull
  public final MaskedEditText cnic;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView tvCNICInfo;

  /**
   * Reachable only from bind, which has already rejected any null view.
   */
  private ActivityRegistrationStep1Binding(@NonNull LinearLayout rootView,
      @NonNull CheckBox CbTnC, @NonNull RelativeLayout btnNext, @NonNull MaskedEditText cnic,
      @NonNull LinearLayout head, @NonNull ImageView ivBack, @NonNull LinearLayout linearLayout1,
      @NonNull TextView text, @NonNull TextView text2, @NonNull TextView tvCNICInfo) {
    this.rootView = rootView;
    this.CbTnC = CbTnC;
    this.btnNext = btnNext;
    this.cnic = cnic;
    this.head = head;
    this.ivBack = ivBack;
    this.linearLayout1 = linearLayout1;
    this.text = text;
    this.text2 = text2;
    this.tvCNICInfo = tvCNICInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller receives the detached root and decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root comes back; any attaching is done by hand on
    // the next lines.
    View root = inflater.inflate(R.layout.activity_registration_step1, parent, false);
    // Calling with attachToParent true and a null parent fails at addView, so a parent is required
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationStep1Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Breaking out of this block jumps straight to the throw below. At that point id is the last
    // ID tried, which is the missing one.
    missingId: {
      // Example: a layout lacking only text2 passes the first seven checks and breaks at text2, so
      // the message names text2.
      id = R.id.Cb_TnC;
      CheckBox CbTnC = rootView.findViewById(id);
      if (CbTnC == null) {
        break missingId;
      }

      id = R.id.btnNext;
      RelativeLayout btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cnic;
      MaskedEditText cnic = rootView.findViewById(id);
      if (cnic == null) {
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

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tvCNIC_info;
      TextView tvCNICInfo = rootView.findViewById(id);
      if (tvCNICInfo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityRegistrationStep1Binding((LinearLayout) rootView, CbTnC, btnNext, cnic,
          head, ivBack, linearLayout1, text, text2, tvCNICInfo);
    }
    // Converts the int ID back to its resource name so the error says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
