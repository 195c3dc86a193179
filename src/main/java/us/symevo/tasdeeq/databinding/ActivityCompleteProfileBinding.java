/*
 * Gives typed references to the views of the complete-profile layout: name, father-name and masked
 * NIC fields, two images, a gender radio group, next and submit containers, layout1, layout2 and
 * Layout2, a StepView, and an included layout. inflate builds the tree and passes its root to
 * bind, which checks fifteen ids in field order. The included view is wrapped by
 * BtnMaddadBinding.bind before the remaining lookups. The private constructor runs only after
 * every check passes, so each field is non-null.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shuhart.stepview.StepView;
import com.vicmikhailau.maskededittext.MaskedEditText;

import us.symevo.tasdeeq.R;

public final class ActivityCompleteProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Layout2 (id Layout2) and layout2 (id layout2) are separate fields bound to separate ids that
   * differ only in case; changing one does not touch the other.
   */
  @NonNull
  public final LinearLayout Layout2;

  @NonNull
  public final ImageView NicImage;

  @NonNull
  public final ImageView UserImage;

  /**
   * btnNext and btnSubmit are RelativeLayouts rather than Button widgets; the layout must declare
   * them as RelativeLayout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnNext;

  @NonNull
  public final RelativeLayout btnSubmit;

  @NonNull
  public final EditText etFatherName;

  /**
   * MaskedEditText comes from an external library; the layout's etNIC view must be of that class
   * for the lookup assignment to succeed.
   */
  @NonNull
  public final MaskedEditText etNIC;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RadioGroup genderGroup;

  /**
   * Holds the nested binding for the included layout rather than a raw View, so the included views
   * are reached through it.
   */
  @NonNull
  public final BtnMaddadBinding includedLayout;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final StepView stepView;

  private ActivityCompleteProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout Layout2, @NonNull ImageView NicImage, @NonNull ImageView UserImage,
      @NonNull RelativeLayout btnNext, @NonNull RelativeLayout btnSubmit,
      @NonNull EditText etFatherName, @NonNull MaskedEditText etNIC, @NonNull EditText etName,
      @NonNull RadioGroup genderGroup, @NonNull BtnMaddadBinding includedLayout,
      @NonNull RelativeLayout layout1, @NonNull RelativeLayout layout2,
      @NonNull RadioButton radioFemale, @NonNull RadioButton radioMale, @NonNull StepView stepView) {
    this.rootView = rootView;
    this.Layout2 = Layout2;
    this.NicImage = NicImage;
    this.UserImage = UserImage;
    this.btnNext = btnNext;
    this.btnSubmit = btnSubmit;
    this.etFatherName = etFatherName;
    this.etNIC = etNIC;
    this.etName = etName;
    this.genderGroup = genderGroup;
    this.includedLayout = includedLayout;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
    this.stepView = stepView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; with attachToParent true, a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_complete_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteProfileBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.Layout2;
      LinearLayout Layout2 = rootView.findViewById(id);
      if (Layout2 == null) {
        break missingId;
      }

      id = R.id.NicImage;
      ImageView NicImage = rootView.findViewById(id);
      if (NicImage == null) {
        break missingId;
      }

      id = R.id.UserImage;
      ImageView UserImage = rootView.findViewById(id);
      if (UserImage == null) {
        break missingId;
      }

      id = R.id.btnNext;
      RelativeLayout btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      RelativeLayout btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etFatherName;
      EditText etFatherName = rootView.findViewById(id);
      if (etFatherName == null) {
        break missingId;
      }

      id = R.id.etNIC;
      MaskedEditText etNIC = rootView.findViewById(id);
      if (etNIC == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.genderGroup;
      RadioGroup genderGroup = rootView.findViewById(id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.includedLayout;
      // Fetched as a plain View because only its presence is checked here; the typed wrapping is
      // left to BtnMaddadBinding.bind.
      View includedLayout = rootView.findViewById(id);
      if (includedLayout == null) {
        break missingId;
      }
      // Runs before layout1 and the later ids are checked, so the included view is wrapped even
      // when a later lookup fails, and that wrapper is then discarded.
      BtnMaddadBinding binding_includedLayout = BtnMaddadBinding.bind(includedLayout);

      id = R.id.layout1;
      RelativeLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      RelativeLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.radioFemale;
      RadioButton radioFemale = rootView.findViewById(id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radioMale;
      RadioButton radioMale = rootView.findViewById(id);
      if (radioMale == null) {
        break missingId;
      }

      // The id is step_view while the field is stepView; a missing StepView is the last possible
      // failure, reached only after the fourteen earlier lookups succeed.
      id = R.id.step_view;
      StepView stepView = rootView.findViewById(id);
      if (stepView == null) {
        break missingId;
      }

      return new ActivityCompleteProfileBinding((RelativeLayout) rootView, Layout2, NicImage,
          UserImage, btnNext, btnSubmit, etFatherName, etNIC, etName, genderGroup,
          binding_includedLayout, layout1, layout2, radioFemale, radioMale, stepView);
    }
    // id holds the first missing view in lookup order; for example, a layout where only radioMale
    // is absent gives a message naming R.id.radioMale.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
