/*
 * Gives typed access to the signup form's views: text fields, masked inputs for cnic and number,
 * four spinners, the terms checkbox and the sign-up button. inflate builds the layout and passes
 * the root to bind. bind looks up each view by ID in a fixed order and throws a
 * NullPointerException naming the first one absent. The layout has no included sub-layouts, so
 * every field is a plain widget reference, and parent is the root itself. Because the fields are
 * final, a form rebuilt with new views needs a new bind call.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.santalu.maskedittext.MaskEditText;

import us.symevo.tasdeeq.R;

public final class ActivitySignupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText address;

  @NonNull
  public final LinearLayout bgMain;

  @NonNull
  public final Spinner city;

  /**
   * Found by the same findViewById lookup as the plain fields; a view with this ID of another type
   * would fail the implicit cast to MaskEditText.
   */
  @NonNull
  public final MaskEditText cnic;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final Spinner district;

  @NonNull
  public final EditText email;

  @NonNull
  public final ImageView loadingAnim;

  @NonNull
  public final EditText name;

  @NonNull
  public final MaskEditText number;

  /**
   * Same object as rootView, taken by cast in bind rather than by ID lookup.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final EditText password;

  @NonNull
  public final Spinner policeStation;

  @NonNull
  public final Spinner province;

  @NonNull
  public final Button signupBtn;

  @NonNull
  public final CheckBox termscheckbox;

  /**
   * Private so that every instance passes through bind's checks first.
   */
  private ActivitySignupBinding(@NonNull RelativeLayout rootView, @NonNull EditText address,
      @NonNull LinearLayout bgMain, @NonNull Spinner city, @NonNull MaskEditText cnic,
      @NonNull EditText confirmPassword, @NonNull Spinner district, @NonNull EditText email,
      @NonNull ImageView loadingAnim, @NonNull EditText name, @NonNull MaskEditText number,
      @NonNull RelativeLayout parent, @NonNull EditText password, @NonNull Spinner policeStation,
      @NonNull Spinner province, @NonNull Button signupBtn, @NonNull CheckBox termscheckbox) {
    this.rootView = rootView;
    this.address = address;
    this.bgMain = bgMain;
    this.city = city;
    this.cnic = cnic;
    this.confirmPassword = confirmPassword;
    this.district = district;
    this.email = email;
    this.loadingAnim = loadingAnim;
    this.name = name;
    this.number = number;
    this.parent = parent;
    this.password = password;
    this.policeStation = policeStation;
    this.province = province;
    this.signupBtn = signupBtn;
    this.termscheckbox = termscheckbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller places getRoot itself, for example via
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; whether the root is added depends on
    // attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout._activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control leaves this block with id holding that view's ID; the return
    // inside is reached only when all fifteen lookups succeed.
    missingId: {
      id = R.id.address;
      EditText address = rootView.findViewById(R.id.address);
      if (address == null) {
        break missingId;
      }

      id = R.id.bg_main;
      LinearLayout bgMain = rootView.findViewById(R.id.bg_main);
      if (bgMain == null) {
        break missingId;
      }

      id = R.id.city;
      Spinner city = rootView.findViewById(R.id.city);
      if (city == null) {
        break missingId;
      }

      id = R.id.cnic;
      MaskEditText cnic = rootView.findViewById(R.id.cnic);
      if (cnic == null) {
        break missingId;
      }

      id = R.id.confirmPassword;
      EditText confirmPassword = rootView.findViewById(R.id.confirmPassword);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.district;
      Spinner district = rootView.findViewById(R.id.district);
      if (district == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = rootView.findViewById(R.id.email);
      if (email == null) {
        break missingId;
      }

      id = R.id.loading_anim;
      ImageView loadingAnim = rootView.findViewById(R.id.loading_anim);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      MaskEditText number = rootView.findViewById(R.id.number);
      if (number == null) {
        break missingId;
      }

      // Sits between the name and password lookups but does no lookup; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.password;
      EditText password = rootView.findViewById(R.id.password);
      if (password == null) {
        break missingId;
      }

      id = R.id.policeStation;
      Spinner policeStation = rootView.findViewById(R.id.policeStation);
      if (policeStation == null) {
        break missingId;
      }

      id = R.id.province;
      Spinner province = rootView.findViewById(R.id.province);
      if (province == null) {
        break missingId;
      }

      id = R.id.signupBtn;
      Button signupBtn = rootView.findViewById(R.id.signupBtn);
      if (signupBtn == null) {
        break missingId;
      }

      id = R.id.termscheckbox;
      CheckBox termscheckbox = rootView.findViewById(R.id.termscheckbox);
      if (termscheckbox == null) {
        break missingId;
      }

      return new ActivitySignupBinding((RelativeLayout) rootView, address, bgMain, city, cnic,
          confirmPassword, district, email, loadingAnim, name, number, parent, password,
          policeStation, province, signupBtn, termscheckbox);
    }
    // For example, a missing policeStation spinner after all earlier views were found leaves id at
    // R.id.policeStation, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
