/*
 * Binds the non_verified_worker_dialog layout, a LinearLayout holding eight required children.
 * Among them are two RelativeLayouts, an image, a circular image, two text views and two inner
 * LinearLayouts. inflate builds the tree and bind finds each child in declaration order. bind then
 * passes all of them to the private constructor, so a returned instance has no null fields. If any
 * child is missing, bind throws a NullPointerException whose message holds the resource name of
 * the first absent id.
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

import de.hdodenhof.circleimageview.CircleImageView;

import us.symevo.tasdeeq.R;

public final class NonVerifiedWorkerDialogBinding implements ViewBinding {
  /**
   * Outer LinearLayout, reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final RelativeLayout completeVerfication;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout policeLayout;

  @NonNull
  public final RelativeLayout quickVerification;

  @NonNull
  public final TextView tvCnic;

  @NonNull
  public final TextView tvPoliceRecord;

  @NonNull
  public final CircleImageView userImage;

  /**
   * Takes the views in the same order bind finds them, so a new child must be added to the field
   * list, this signature and the bind call together.
   */
  private NonVerifiedWorkerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottom, @NonNull RelativeLayout completeVerfication,
      @NonNull ImageView ivClose, @NonNull LinearLayout policeLayout,
      @NonNull RelativeLayout quickVerification, @NonNull TextView tvCnic,
      @NonNull TextView tvPoliceRecord, @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.completeVerfication = completeVerfication;
    this.ivClose = ivClose;
    this.policeLayout = policeLayout;
    this.quickVerification = quickVerification;
    this.tvCnic = tvCnic;
    this.tvPoliceRecord = tvPoliceRecord;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NonVerifiedWorkerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NonVerifiedWorkerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself, so the result of bind wraps this dialog's root
    // and not the parent. When attaching, parent must be non-null.
    View root = inflater.inflate(R.layout.non_verified_worker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NonVerifiedWorkerDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the block with its id.
    int id;
    missingId: {
      // With eight lookups, a layout missing several views reports only the earliest in this
      // order. For example, if both bottom and userImage are absent, the message names bottom.
      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.completeVerfication;
      RelativeLayout completeVerfication = rootView.findViewById(id);
      if (completeVerfication == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // policeLayout and tvPoliceRecord share ids with ItemTasdeeqWorkerBinding, but findViewById
      // searches only this root's tree, so views in another layout never match.
      id = R.id.policeLayout;
      LinearLayout policeLayout = rootView.findViewById(id);
      if (policeLayout == null) {
        break missingId;
      }

      id = R.id.quickVerification;
      RelativeLayout quickVerification = rootView.findViewById(id);
      if (quickVerification == null) {
        break missingId;
      }

      id = R.id.tvCnic;
      TextView tvCnic = rootView.findViewById(id);
      if (tvCnic == null) {
        break missingId;
      }

      id = R.id.tvPoliceRecord;
      TextView tvPoliceRecord = rootView.findViewById(id);
      if (tvPoliceRecord == null) {
        break missingId;
      }

      id = R.id.userImage;
      CircleImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException.
      return new NonVerifiedWorkerDialogBinding((LinearLayout) rootView, bottom,
          completeVerfication, ivClose, policeLayout, quickVerification, tvCnic, tvPoliceRecord,
          userImage);
    }
    // id holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
