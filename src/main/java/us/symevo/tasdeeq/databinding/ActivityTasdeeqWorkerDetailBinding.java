/*
 * Gives direct references to the views of the worker detail screen, so callers can reach its
 * spinners, text fields, buttons and images without searching the tree again. Both inflate
 * overloads build the tree from R.layout.activity_tasdeeq_worker_detail and pass its root to bind.
 * bind finds all fifteen required child views by id and throws a NullPointerException naming the
 * first one it cannot find. Instances come only from bind, so every public field is set once from
 * a checked lookup.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import us.symevo.tasdeeq.R;

public final class ActivityTasdeeqWorkerDetailBinding implements ViewBinding {
  /**
   * This is the view bind was given, cast to LinearLayout; all public fields were found among its
   * descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds a findViewById result that bind has already checked for null, so
   * callers need no null checks.
   */
  @NonNull
  public final AppCompatSpinner TimeSpinenr;

  @NonNull
  public final AppCompatSpinner TradeSpinner;

  @NonNull
  public final TextView area;

  @NonNull
  public final Button btnEndEmployment;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final EditText etFatherName;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final EditText etPhoneNo;

  @NonNull
  public final LinearLayout head;

  /**
   * Looked up under R.id.iv_back, not R.id.ivBack, so renaming the layout id breaks bind rather
   * than this field name.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * The layout must declare a CircleImageView at R.id.ivUser; any other view class there makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView registrationDate;

  @NonNull
  public final ImageView tasdeeqicon;

  @NonNull
  public final LinearLayout workerTasdeeqButton;

  /**
   * Private so that bind, which rejects any missing view, is the only way to get an instance.
   */
  private ActivityTasdeeqWorkerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSpinner TimeSpinenr, @NonNull AppCompatSpinner TradeSpinner,
      @NonNull TextView area, @NonNull Button btnEndEmployment, @NonNull AppCompatButton btnSave,
      @NonNull EditText etFatherName, @NonNull EditText etFullName, @NonNull EditText etPhoneNo,
      @NonNull LinearLayout head, @NonNull ImageView ivBack, @NonNull CircleImageView ivUser,
      @NonNull TextView name, @NonNull TextView registrationDate, @NonNull ImageView tasdeeqicon,
      @NonNull LinearLayout workerTasdeeqButton) {
    this.rootView = rootView;
    this.TimeSpinenr = TimeSpinenr;
    this.TradeSpinner = TradeSpinner;
    this.area = area;
    this.btnEndEmployment = btnEndEmployment;
    this.btnSave = btnSave;
    this.etFatherName = etFatherName;
    this.etFullName = etFullName;
    this.etPhoneNo = etPhoneNo;
    this.head = head;
    this.ivBack = ivBack;
    this.ivUser = ivUser;
    this.name = name;
    this.registrationDate = registrationDate;
    this.tasdeeqicon = tasdeeqicon;
    this.workerTasdeeqButton = workerTasdeeqButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTasdeeqWorkerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTasdeeqWorkerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it uses parent only to build matching layout
    // params. Attaching happens below and only on request; with attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_tasdeeq_worker_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is already added to parent, so a missing view throws while the root
    // stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivityTasdeeqWorkerDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, and a null result breaks out of the block
    // with id still holding it. For example, if area is absent, both spinners are found, id
    // becomes R.id.area, and the message ends in ":id/area".
    missingId: {
      id = R.id.TimeSpinenr;
      AppCompatSpinner TimeSpinenr = rootView.findViewById(id);
      if (TimeSpinenr == null) {
        break missingId;
      }

      id = R.id.TradeSpinner;
      AppCompatSpinner TradeSpinner = rootView.findViewById(id);
      if (TradeSpinner == null) {
        break missingId;
      }

      id = R.id.area;
      TextView area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.btnEndEmployment;
      Button btnEndEmployment = rootView.findViewById(id);
      if (btnEndEmployment == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etFatherName;
      EditText etFatherName = rootView.findViewById(id);
      if (etFatherName == null) {
        break missingId;
      }

      id = R.id.etFullName;
      EditText etFullName = rootView.findViewById(id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.etPhoneNo;
      EditText etPhoneNo = rootView.findViewById(id);
      if (etPhoneNo == null) {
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

      id = R.id.ivUser;
      CircleImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.registrationDate;
      TextView registrationDate = rootView.findViewById(id);
      if (registrationDate == null) {
        break missingId;
      }

      id = R.id.tasdeeqicon;
      ImageView tasdeeqicon = rootView.findViewById(id);
      if (tasdeeqicon == null) {
        break missingId;
      }

      id = R.id.workerTasdeeqButton;
      LinearLayout workerTasdeeqButton = rootView.findViewById(id);
      if (workerTasdeeqButton == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityTasdeeqWorkerDetailBinding((LinearLayout) rootView, TimeSpinenr,
          TradeSpinner, area, btnEndEmployment, btnSave, etFatherName, etFullName, etPhoneNo, head,
          ivBack, ivUser, name, registrationDate, tasdeeqicon, workerTasdeeqButton);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
