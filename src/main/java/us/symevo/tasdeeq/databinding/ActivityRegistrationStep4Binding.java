/*
 * Maps the activity_registration_step4 layout to typed fields under a LinearLayout root. The
 * fields are five Spinner views, four MaskedEditText inputs, the btnSubmit layout, the ivBack
 * image and the head container. inflate parses the layout and passes its root to bind, which
 * resolves all twelve children by ID and builds the instance only when none is missing. The fields
 * are final and set once, so a binding always refers to the views of the tree it was created from.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vicmikhailau.maskededittext.MaskedEditText;

import us.symevo.tasdeeq.R;

public final class ActivityRegistrationStep4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.SpinnerCity; unlike the other spinners, its ID and field begin with a capital
   * letter.
   */
  @NonNull
  public final Spinner SpinnerCity;

  @NonNull
  public final RelativeLayout btnSubmit;

  @NonNull
  public final MaskedEditText etAddress;

  /**
   * Found under R.id.f_name; the field name drops the underscore.
   */
  @NonNull
  public final MaskedEditText fName;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MaskedEditText name;

  @NonNull
  public final MaskedEditText phone;

  @NonNull
  public final Spinner spinnerAreaHiring;

  @NonNull
  public final Spinner spinnerProvince;

  @NonNull
  public final Spinner spinnerTime;

  @NonNull
  public final Spinner spinnerTrade;

  /**
   * Many parameters share a type, five Spinners and four MaskedEditTexts, so bind must pass them
   * in exactly this order. A swap would compile and bind the wrong view without any error.
   */
  private ActivityRegistrationStep4Binding(@NonNull LinearLayout rootView,
      @NonNull Spinner SpinnerCity, @NonNull RelativeLayout btnSubmit,
      @NonNull MaskedEditText etAddress, @NonNull MaskedEditText fName, @NonNull LinearLayout head,
      @NonNull ImageView ivBack, @NonNull MaskedEditText name, @NonNull MaskedEditText phone,
      @NonNull Spinner spinnerAreaHiring, @NonNull Spinner spinnerProvince,
      @NonNull Spinner spinnerTime, @NonNull Spinner spinnerTrade) {
    this.rootView = rootView;
    this.SpinnerCity = SpinnerCity;
    this.btnSubmit = btnSubmit;
    this.etAddress = etAddress;
    this.fName = fName;
    this.head = head;
    this.ivBack = ivBack;
    this.name = name;
    this.phone = phone;
    this.spinnerAreaHiring = spinnerAreaHiring;
    this.spinnerProvince = spinnerProvince;
    this.spinnerTime = spinnerTime;
    this.spinnerTrade = spinnerTrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationStep4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, the following addView attaches it, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_registration_step4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationStep4Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // A null lookup breaks to the throw after this block, carrying the failed ID in id.
    missingId: {
      // Checks follow this order, so if both phone and spinnerTime are absent, the message names
      // phone because it comes first.
      id = R.id.SpinnerCity;
      Spinner SpinnerCity = rootView.findViewById(id);
      if (SpinnerCity == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      RelativeLayout btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAddress;
      MaskedEditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.f_name;
      MaskedEditText fName = rootView.findViewById(id);
      if (fName == null) {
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

      id = R.id.name;
      MaskedEditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      MaskedEditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.spinnerAreaHiring;
      Spinner spinnerAreaHiring = rootView.findViewById(id);
      if (spinnerAreaHiring == null) {
        break missingId;
      }

      id = R.id.spinnerProvince;
      Spinner spinnerProvince = rootView.findViewById(id);
      if (spinnerProvince == null) {
        break missingId;
      }

      id = R.id.spinnerTime;
      Spinner spinnerTime = rootView.findViewById(id);
      if (spinnerTime == null) {
        break missingId;
      }

      id = R.id.spinnerTrade;
      Spinner spinnerTrade = rootView.findViewById(id);
      if (spinnerTrade == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ActivityRegistrationStep4Binding((LinearLayout) rootView, SpinnerCity, btnSubmit,
          etAddress, fName, head, ivBack, name, phone, spinnerAreaHiring, spinnerProvince,
          spinnerTime, spinnerTrade);
    }
    // getResourceName gives the ID in full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
