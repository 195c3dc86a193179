/*
 * Wraps the views of layout _activity_worker_add_list in one object with a typed, non-null field
 * per view. Both inflate overloads inflate the layout and hand its root to bind. bind looks up
 * each child by id, wraps the actionbar view in an ActionBarGeneralBinding, and builds the
 * instance only when every lookup succeeds. The constructor is private, so inflate and bind are
 * the only ways to get an instance.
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

public final class ActivityWorkerAddListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LayoutVerification;

  /**
   * A nested binding rather than a View, built in bind from the view found under R.id.actionbar.
   */
  @NonNull
  public final ActionBarGeneralBinding actionbar;

  @NonNull
  public final LinearLayout bgMain;

  @NonNull
  public final TextView hideText;

  @NonNull
  public final ImageView loadingAnim;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvVerificationsCounts;

  private ActivityWorkerAddListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LayoutVerification, @NonNull ActionBarGeneralBinding actionbar,
      @NonNull LinearLayout bgMain, @NonNull TextView hideText, @NonNull ImageView loadingAnim,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvVerificationsCounts) {
    this.rootView = rootView;
    this.LayoutVerification = LayoutVerification;
    this.actionbar = actionbar;
    this.bgMain = bgMain;
    this.hideText = hideText;
    this.loadingAnim = loadingAnim;
    this.recyclerView = recyclerView;
    this.tvVerificationsCounts = tvVerificationsCounts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkerAddListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkerAddListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so the inflater uses parent only to generate the root's layout
    // params and does not add it. The add happens below only on request, and throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout._activity_worker_add_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkerAddListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first null. If the first three views are found
    // but hideText is not, id is left at R.id.hideText and no later view is searched.
    missingId: {
      id = R.id.LayoutVerification;
      LinearLayout LayoutVerification = rootView.findViewById(id);
      if (LayoutVerification == null) {
        break missingId;
      }

      id = R.id.actionbar;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      ActionBarGeneralBinding binding_actionbar = ActionBarGeneralBinding.bind(actionbar);

      id = R.id.bg_main;
      LinearLayout bgMain = rootView.findViewById(id);
      if (bgMain == null) {
        break missingId;
      }

      id = R.id.hideText;
      TextView hideText = rootView.findViewById(id);
      if (hideText == null) {
        break missingId;
      }

      id = R.id.loading_anim;
      ImageView loadingAnim = rootView.findViewById(id);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvVerificationsCounts;
      TextView tvVerificationsCounts = rootView.findViewById(id);
      if (tvVerificationsCounts == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when every child id
      // was found.
      return new ActivityWorkerAddListBinding((RelativeLayout) rootView, LayoutVerification,
          binding_actionbar, bgMain, hideText, loadingAnim, recyclerView, tvVerificationsCounts);
    }
    // Reached only through a break, so id names the first view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
