/*
 * Keeps typed references to the views of the activity_quick_verification layout so a screen can
 * reach them without repeated findViewById calls. Both inflate overloads parse the layout and pass
 * its root to bind. bind locates thirteen child views by ID and hands them, with the root, to the
 * private constructor. Every reference is final and assigned once, so an instance stays tied to
 * the tree it was built from. bind either returns an instance with all fields set or throws; it
 * never yields one with a null field.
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

public final class ActivityQuickVerificationBinding implements ViewBinding {
  /**
   * Root of the tree: bind casts the view it receives to LinearLayout, and getRoot returns it as
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.Cb_TnC; the field name drops the underscore from that resource ID.
   */
  @NonNull
  public final CheckBox CbTnC;

  @NonNull
  public final LinearLayout bgMain;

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
  public final MaskedEditText name;

  @NonNull
  public final MaskedEditText number;

  @NonNull
  public final TextView tvCNICHead;

  @NonNull
  public final TextView tvCNICInfo;

  @NonNull
  public final TextView tvContactNoHead;

  @NonNull
  public final TextView tvfullNameHead;

  /**
   * Private, so bind is its only caller, and bind's checks ensure every argument arrives here
   * non-null.
   */
  private ActivityQuickVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox CbTnC, @NonNull LinearLayout bgMain, @NonNull RelativeLayout btnNext,
      @NonNull MaskedEditText cnic, @NonNull LinearLayout head, @NonNull ImageView ivBack,
      @NonNull LinearLayout linearLayout1, @NonNull MaskedEditText name,
      @NonNull MaskedEditText number, @NonNull TextView tvCNICHead, @NonNull TextView tvCNICInfo,
      @NonNull TextView tvContactNoHead, @NonNull TextView tvfullNameHead) {
    this.rootView = rootView;
    this.CbTnC = CbTnC;
    this.bgMain = bgMain;
    this.btnNext = btnNext;
    this.cnic = cnic;
    this.head = head;
    this.ivBack = ivBack;
    this.linearLayout1 = linearLayout1;
    this.name = name;
    this.number = number;
    this.tvCNICHead = tvCNICHead;
    this.tvCNICInfo = tvCNICInfo;
    this.tvContactNoHead = tvContactNoHead;
    this.tvfullNameHead = tvfullNameHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build layout params from. The
    // root's layout_ attributes take effect only once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. When a parent is given, it is still used to create matching layout params for that
    // root.
    View root = inflater.inflate(R.layout.activity_quick_verification, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickVerificationBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this labeled block. That skips the return and falls through
    // to the throw, with id still holding the ID that was not found.
    missingId: {
      // Checks run in this fixed order, which decides the message: if both Cb_TnC and cnic are
      // absent, the exception names Cb_TnC because it is checked first.
      id = R.id.Cb_TnC;
      CheckBox CbTnC = rootView.findViewById(id);
      if (CbTnC == null) {
        break missingId;
      }

      id = R.id.bgMain;
      LinearLayout bgMain = rootView.findViewById(id);
      if (bgMain == null) {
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

      id = R.id.name;
      MaskedEditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      MaskedEditText number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.tvCNICHead;
      TextView tvCNICHead = rootView.findViewById(id);
      if (tvCNICHead == null) {
        break missingId;
      }

      // Resource ID tvCNIC_info maps to the field tvCNICInfo.
      id = R.id.tvCNIC_info;
      TextView tvCNICInfo = rootView.findViewById(id);
      if (tvCNICInfo == null) {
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

      // The cast raises ClassCastException if the root is not a LinearLayout, even after every
      // child lookup has succeeded.
      return new ActivityQuickVerificationBinding((LinearLayout) rootView, CbTnC, bgMain, btnNext,
          cnic, head, ivBack, linearLayout1, name, number, tvCNICHead, tvCNICInfo,
          tvContactNoHead, tvfullNameHead);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
