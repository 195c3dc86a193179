/*
 * Gives typed access to the views of the activity_more_detail layout, whose root must be a
 * LinearLayout. inflate creates the tree and hands it to bind; bind finds each required view by
 * id, stops at the first absent one with its name, and only then builds the instance through the
 * private constructor. Two fields are custom view classes, CustomEditText and MaskedEditText, so
 * the layout must declare those classes or subclasses under their ids.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vicmikhailau.maskededittext.MaskedEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.CustomEditText;

/**
 * A view binding is used to reference the views declared in a layout file
 * without using <code>findViewById</code>.
 */
public final class ActivityMoreDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout CNICLayout;

  @NonNull
  public final LinearLayout DOBLayout;

  /**
   * MainLayout is the root itself, cast in bind rather than found by id, so it, rootView and
   * getRoot() are one instance.
   */
  @NonNull
  public final LinearLayout MainLayout;

  @NonNull
  public final EditText etCity;

  /**
   * Typed as CustomEditText; a plain EditText under the etEmail id would fail the cast in bind.
   */
  @NonNull
  public final CustomEditText etEmail;

  @NonNull
  public final LinearLayout head;

  /**
   * Looked up under the id iv_back, whose spelling differs from the field name.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEditCity;

  @NonNull
  public final ImageView ivEditEmail;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final CircleImageView ivProfileUpdate;

  @NonNull
  public final TextView tvDOB;

  /**
   * Typed MaskedEditText, not TextView, so the view under tvNIC must be that class.
   */
  @NonNull
  public final MaskedEditText tvNIC;

  @NonNull
  public final TextView tvNICExpiry;

  /**
   * Parameter order must match the argument order in bind; several LinearLayouts and four
   * ImageViews sit side by side, so a swap compiles and binds the wrong view.
   */
  private ActivityMoreDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout CNICLayout, @NonNull LinearLayout DOBLayout,
      @NonNull LinearLayout MainLayout, @NonNull EditText etCity, @NonNull CustomEditText etEmail,
      @NonNull LinearLayout head, @NonNull ImageView ivBack, @NonNull ImageView ivEditCity,
      @NonNull ImageView ivEditEmail, @NonNull ImageView ivProfile,
      @NonNull CircleImageView ivProfileUpdate, @NonNull TextView tvDOB,
      @NonNull MaskedEditText tvNIC, @NonNull TextView tvNICExpiry) {
    this.rootView = rootView;
    this.CNICLayout = CNICLayout;
    this.DOBLayout = DOBLayout;
    this.MainLayout = MainLayout;
    this.etCity = etCity;
    this.etEmail = etEmail;
    this.head = head;
    this.ivBack = ivBack;
    this.ivEditCity = ivEditCity;
    this.ivEditEmail = ivEditEmail;
    this.ivProfile = ivProfile;
    this.ivProfileUpdate = ivProfileUpdate;
    this.tvDOB = tvDOB;
    this.tvNIC = tvNIC;
    this.tvNICExpiry = tvNICExpiry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false even when attaching, because with true the inflater returns parent, which bind would
    // then cast to LinearLayout and search instead of the layout root.
    View root = inflater.inflate(R.layout.activity_more_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks to the end of this label, skipping the return and reaching the throw
    // with id still set to the failing id.
    missingId: {
      id = R.id.CNICLayout;
      LinearLayout CNICLayout = rootView.findViewById(id);
      if (CNICLayout == null) {
        break missingId;
      }

      id = R.id.DOBLayout;
      LinearLayout DOBLayout = rootView.findViewById(id);
      if (DOBLayout == null) {
        break missingId;
      }

      // No id is assigned for the root, so a root of another class throws ClassCastException here,
      // not the missing-view message.
      LinearLayout MainLayout = (LinearLayout) rootView;

      id = R.id.etCity;
      EditText etCity = rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etEmail;
      // If a view under etEmail exists but is not a CustomEditText, the implicit cast on
      // assignment throws ClassCastException instead of breaking out.
      CustomEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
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

      id = R.id.ivEditCity;
      ImageView ivEditCity = rootView.findViewById(id);
      if (ivEditCity == null) {
        break missingId;
      }

      id = R.id.ivEditEmail;
      ImageView ivEditEmail = rootView.findViewById(id);
      if (ivEditEmail == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivProfileUpdate;
      CircleImageView ivProfileUpdate = rootView.findViewById(id);
      if (ivProfileUpdate == null) {
        break missingId;
      }

      id = R.id.tvDOB;
      TextView tvDOB = rootView.findViewById(id);
      if (tvDOB == null) {
        break missingId;
      }

      id = R.id.tvNIC;
      MaskedEditText tvNIC = rootView.findViewById(id);
      if (tvNIC == null) {
        break missingId;
      }

      id = R.id.tvNICExpiry;
      TextView tvNICExpiry = rootView.findViewById(id);
      if (tvNICExpiry == null) {
        break missingId;
      }

      return new ActivityMoreDetailBinding((LinearLayout) rootView, CNICLayout, DOBLayout,
          MainLayout, etCity, etEmail, head, ivBack, ivEditCity, ivEditEmail, ivProfile,
          ivProfileUpdate, tvDOB, tvNIC, tvNICExpiry);
    }
    // The message carries the full resource name, e.g. us.symevo.tasdeeq:id/tvNIC, not the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
