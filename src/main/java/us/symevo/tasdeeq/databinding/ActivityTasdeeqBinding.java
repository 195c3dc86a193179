/*
 * Wraps the activity_tasdeeq layout. bind looks up six image views in a fixed order: five
 * RoundedImageView controls and one plain ImageView. Only when all six are present does it build a
 * holder around them and the LinearLayout root. The inflate overloads create the tree and send it
 * through the same bind, so every instance has passed the same check however it was obtained.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import us.symevo.tasdeeq.R;

public final class ActivityTasdeeqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView TasdeeqWorker;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivMyWorker;

  @NonNull
  public final RoundedImageView ivRegisterNewWorker;

  @NonNull
  public final RoundedImageView ivTasdeeq;

  @NonNull
  public final RoundedImageView ivVerifybyQR;

  /**
   * Private, so bind is the only way to create a holder, and each argument has already been
   * checked for null.
   */
  private ActivityTasdeeqBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView TasdeeqWorker, @NonNull ImageView ivBack,
      @NonNull RoundedImageView ivMyWorker, @NonNull RoundedImageView ivRegisterNewWorker,
      @NonNull RoundedImageView ivTasdeeq, @NonNull RoundedImageView ivVerifybyQR) {
    this.rootView = rootView;
    this.TasdeeqWorker = TasdeeqWorker;
    this.ivBack = ivBack;
    this.ivMyWorker = ivMyWorker;
    this.ivRegisterNewWorker = ivRegisterNewWorker;
    this.ivTasdeeq = ivTasdeeq;
    this.ivVerifybyQR = ivVerifybyQR;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTasdeeqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTasdeeqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching, if requested, happens through addView, which
    // throws if parent is null.
    View root = inflater.inflate(R.layout.activity_tasdeeq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTasdeeqBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing the exception names the
      // earliest one. For example, it reports TasdeeqWorker before ivBack.
      id = R.id.TasdeeqWorker;
      RoundedImageView TasdeeqWorker = rootView.findViewById(id);
      if (TasdeeqWorker == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_myWorker;
      RoundedImageView ivMyWorker = rootView.findViewById(id);
      if (ivMyWorker == null) {
        break missingId;
      }

      id = R.id.iv_RegisterNewWorker;
      RoundedImageView ivRegisterNewWorker = rootView.findViewById(id);
      if (ivRegisterNewWorker == null) {
        break missingId;
      }

      id = R.id.ivTasdeeq;
      RoundedImageView ivTasdeeq = rootView.findViewById(id);
      if (ivTasdeeq == null) {
        break missingId;
      }

      // findViewById is generic, so assigning its result to a RoundedImageView casts the found
      // view. A view with this ID but of another class throws ClassCastException instead of taking
      // the break.
      id = R.id.iv_verifybyQR;
      RoundedImageView ivVerifybyQR = rootView.findViewById(id);
      if (ivVerifybyQR == null) {
        break missingId;
      }

      return new ActivityTasdeeqBinding((LinearLayout) rootView, TasdeeqWorker, ivBack, ivMyWorker,
          ivRegisterNewWorker, ivTasdeeq, ivVerifybyQR);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
