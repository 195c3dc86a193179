/*
 * Gives typed access to the five required child views of the activity_worker_qrcode layout, under
 * a LinearLayout root. inflate builds the view tree and hands its root to bind. bind checks each
 * child by id and constructs the object only when all are present; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import us.symevo.tasdeeq.R;

public final class ActivityWorkerQrcodeBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the view it is given to LinearLayout, so the layout must
   * have one at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView qrGeneratorIv;

  @NonNull
  public final CircleImageView userIv;

  @NonNull
  public final TextView userTvName;

  @NonNull
  public final TextView userTvNic;

  private ActivityWorkerQrcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView qrGeneratorIv, @NonNull CircleImageView userIv,
      @NonNull TextView userTvName, @NonNull TextView userTvNic) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.qrGeneratorIv = qrGeneratorIv;
    this.userIv = userIv;
    this.userTvName = userTvName;
    this.userTvNic = userTvNic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkerQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkerQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below instead of by the inflater, which means a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_worker_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkerQrcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, if ivBack is found but qr_generator_iv is not, id stays R.id.qr_generator_iv,
    // the last three lookups are skipped, and that id's name goes into the exception message.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Underscored ids map to camel-case fields: qr_generator_iv to qrGeneratorIv, user_iv to
      // userIv, user_tv_name to userTvName and user_tv_nic to userTvNic.
      id = R.id.qr_generator_iv;
      ImageView qrGeneratorIv = rootView.findViewById(id);
      if (qrGeneratorIv == null) {
        break missingId;
      }

      id = R.id.user_iv;
      CircleImageView userIv = rootView.findViewById(id);
      if (userIv == null) {
        break missingId;
      }

      id = R.id.user_tv_name;
      TextView userTvName = rootView.findViewById(id);
      if (userTvName == null) {
        break missingId;
      }

      id = R.id.user_tv_nic;
      TextView userTvNic = rootView.findViewById(id);
      if (userTvNic == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded, so no field of the result is null.
      return new ActivityWorkerQrcodeBinding((LinearLayout) rootView, ivBack, qrGeneratorIv, userIv,
          userTvName, userTvNic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
