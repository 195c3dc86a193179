/*
 * Gives typed access to the activity_tasdeeq_home layout: a LinearLayout root holding a text view,
 * two CardView entries, a LinearLayout named head and two ImageView controls. inflate builds the
 * tree, and bind confirms the six IDs in order and wraps them. getRoot returns the root so it can
 * be placed on screen or under a parent.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ActivityTasdeeqHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bulktext;

  @NonNull
  public final CardView cvLevelTwoVerification;

  @NonNull
  public final CardView cvQuickVerification;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView threeDots;

  /**
   * Private; only bind calls it, after every reference has been found.
   */
  private ActivityTasdeeqHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView bulktext,
      @NonNull CardView cvLevelTwoVerification, @NonNull CardView cvQuickVerification,
      @NonNull LinearLayout head, @NonNull ImageView ivBack, @NonNull ImageView threeDots) {
    this.rootView = rootView;
    this.bulktext = bulktext;
    this.cvLevelTwoVerification = cvLevelTwoVerification;
    this.cvQuickVerification = cvQuickVerification;
    this.head = head;
    this.ivBack = ivBack;
    this.threeDots = threeDots;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTasdeeqHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is built on its own, without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTasdeeqHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tasdeeq_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTasdeeqHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.bulktext;
      TextView bulktext = rootView.findViewById(id);
      if (bulktext == null) {
        break missingId;
      }

      // The ID here is cv_LevelTwoVerification, while the next card's ID is cvQuickVerification.
      // Field names and IDs differ, so search the layout by ID, not by field name.
      id = R.id.cv_LevelTwoVerification;
      CardView cvLevelTwoVerification = rootView.findViewById(id);
      if (cvLevelTwoVerification == null) {
        break missingId;
      }

      id = R.id.cvQuickVerification;
      CardView cvQuickVerification = rootView.findViewById(id);
      if (cvQuickVerification == null) {
        break missingId;
      }

      id = R.id.head;
      LinearLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      // This layout uses iv_back, unlike the ivBack ID in several other layouts here. A layout
      // that has only ivBack fails at this step.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.threeDots;
      ImageView threeDots = rootView.findViewById(id);
      if (threeDots == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root type; any other root fails with
      // ClassCastException.
      return new ActivityTasdeeqHomeBinding((LinearLayout) rootView, bulktext,
          cvLevelTwoVerification, cvQuickVerification, head, ivBack, threeDots);
    }
    // id still holds whichever of the six IDs failed, for example R.id.threeDots if only that view
    // is absent. getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
