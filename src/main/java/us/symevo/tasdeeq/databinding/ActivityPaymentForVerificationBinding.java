/*
 * Inflates or wraps the payment-for-verification screen layout and exposes its list, title, back
 * icon, loading image and containers as fields. Both inflate overloads end in bind, the only
 * caller of the private constructor. Bind checks eight ids in a fixed order and wraps the included
 * action bar in its own binding partway through. Any absent id makes bind throw, so a returned
 * binding holds only non-null view references, which never change afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ActivityPaymentForVerificationBinding implements ViewBinding {
  /**
   * The RelativeLayout root returned by getRoot; unlike the OTP screens, no field here aliases it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Capitalised field name mirrors the id R.id.VerificationRV, so a rename must change both.
   */
  @NonNull
  public final RecyclerView VerificationRV;

  @NonNull
  public final TextView actionTitleBar;

  /**
   * Binding for the included action bar, built in bind from the view with id actionbar.
   */
  @NonNull
  public final ActionBarGeneralBinding actionbar;

  @NonNull
  public final LinearLayout bgMain;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView hideText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView loadingAnim;

  private ActivityPaymentForVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView VerificationRV, @NonNull TextView actionTitleBar,
      @NonNull ActionBarGeneralBinding actionbar, @NonNull LinearLayout bgMain,
      @NonNull LinearLayout bottomLayout, @NonNull TextView hideText, @NonNull ImageView ivBack,
      @NonNull ImageView loadingAnim) {
    this.rootView = rootView;
    this.VerificationRV = VerificationRV;
    this.actionTitleBar = actionTitleBar;
    this.actionbar = actionbar;
    this.bgMain = bgMain;
    this.bottomLayout = bottomLayout;
    this.hideText = hideText;
    this.ivBack = ivBack;
    this.loadingAnim = loadingAnim;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentForVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout_ attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentForVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This layout name has no leading underscore, unlike the other screens in this package. Parent
    // is used only for layout params, and a true attachToParent with a null parent throws
    // NullPointerException in the next step.
    View root = inflater.inflate(R.layout.activity_payment_for_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentForVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that was not found.
    int id;
    missingId: {
      id = R.id.VerificationRV;
      RecyclerView VerificationRV = rootView.findViewById(id);
      if (VerificationRV == null) {
        break missingId;
      }

      id = R.id.actionTitleBar;
      TextView actionTitleBar = rootView.findViewById(id);
      if (actionTitleBar == null) {
        break missingId;
      }

      id = R.id.actionbar;
      // Read as a plain View because the nested binding below checks its own children.
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      // Wrapped before bg_main is checked, so this view's inner lookups run ahead of the remaining
      // ids.
      ActionBarGeneralBinding binding_actionbar = ActionBarGeneralBinding.bind(actionbar);

      id = R.id.bg_main;
      LinearLayout bgMain = rootView.findViewById(id);
      if (bgMain == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.hideText;
      TextView hideText = rootView.findViewById(id);
      if (hideText == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.loading_anim;
      ImageView loadingAnim = rootView.findViewById(id);
      if (loadingAnim == null) {
        break missingId;
      }

      // The root cast happens only here, after every id is found, so a non-RelativeLayout root
      // throws ClassCastException only when all eight views exist.
      return new ActivityPaymentForVerificationBinding((RelativeLayout) rootView, VerificationRV,
          actionTitleBar, binding_actionbar, bgMain, bottomLayout, hideText, ivBack, loadingAnim);
    }
    // Only reached by a break, so id is the first absent view in lookup order: if hideText and
    // ivBack are both missing, only hideText is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
