/*
 * Wraps the activity_tasdeeq_mini_registration layout: three MaskedEditText inputs, three TextView
 * headings, a RelativeLayout next control, a LinearLayout head and an ImageView, all under a
 * LinearLayout root. Callers use inflate to build the tree, or bind to wrap a tree they already
 * have. Both paths run the same nine ID lookups, and a holder exists only once all nine succeed.
 * The fields are public and final, so callers read them directly and cannot reassign them.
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

import com.vicmikhailau.maskededittext.MaskedEditText;

import us.symevo.tasdeeq.R;

public final class ActivityTasdeeqMiniRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnNext;

  /**
   * MaskedEditText comes from the imported maskededittext library. The view with ID cnic must be
   * that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final MaskedEditText cnic;

  @NonNull
  public final MaskedEditText emailAddress;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MaskedEditText name;

  @NonNull
  public final TextView tvCNICHead;

  @NonNull
  public final TextView tvContactNoHead;

  @NonNull
  public final TextView tvfullNameHead;

  private ActivityTasdeeqMiniRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnNext, @NonNull MaskedEditText cnic,
      @NonNull MaskedEditText emailAddress, @NonNull LinearLayout head, @NonNull ImageView ivBack,
      @NonNull MaskedEditText name, @NonNull TextView tvCNICHead,
      @NonNull TextView tvContactNoHead, @NonNull TextView tvfullNameHead) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cnic = cnic;
    this.emailAddress = emailAddress;
    this.head = head;
    this.ivBack = ivBack;
    this.name = name;
    this.tvCNICHead = tvCNICHead;
    this.tvContactNoHead = tvContactNoHead;
    this.tvfullNameHead = tvfullNameHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTasdeeqMiniRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the caller must place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTasdeeqMiniRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the layout root rather than parent.
    // Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tasdeeq_mini_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTasdeeqMiniRegistrationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The lookup order decides which ID the exception reports. If btnNext and name are both
      // missing, the message names btnNext.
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

      id = R.id.emailAddress;
      MaskedEditText emailAddress = rootView.findViewById(id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.head;
      LinearLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      // In this layout the back control's ID is iv_back, not ivBack.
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

      id = R.id.tvCNICHead;
      TextView tvCNICHead = rootView.findViewById(id);
      if (tvCNICHead == null) {
        break missingId;
      }

      id = R.id.tvContactNoHead;
      TextView tvContactNoHead = rootView.findViewById(id);
      if (tvContactNoHead == null) {
        break missingId;
      }

      id = R.id.tvfullNameHead;
      TextView tvfullNameHead = rootView.findViewById(id);
      if (tvfullNameHead == null) {
        break missingId;
      }

      // The root cast comes after all nine checks, so a missing view is reported before a wrong
      // root type would be.
      return new ActivityTasdeeqMiniRegistrationBinding((LinearLayout) rootView, btnNext, cnic,
          emailAddress, head, ivBack, name, tvCNICHead, tvContactNoHead, tvfullNameHead);
    }
    // getResourceName turns the int in id into its package:type/entry name, so the message shows a
    // readable ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
