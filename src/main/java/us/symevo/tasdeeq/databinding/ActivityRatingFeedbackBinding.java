/*
 * Holds typed references to every view of the rating-feedback layout so callers need no repeated
 * lookups. Either inflate overload creates the layout and hands the root to bind. bind finds each
 * required view by ID, wraps the six included emoji-rating rows and the action bar in their own
 * binding objects, and passes everything to the private constructor. A missing view stops bind
 * with a NullPointerException naming the first absent ID, so an instance only exists when the
 * whole layout matched. All fields are final and set once, so the object reflects the view tree as
 * it was at bind time.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import us.symevo.tasdeeq.R;

/**
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot; instances come only from the static factories because the constructor is private.
 */
public final class ActivityRatingFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding for the included rating row with ID PersonalHygiene; the other RatingEmojisBinding
   * fields work the same way for their own IDs.
   */
  @NonNull
  public final RatingEmojisBinding PersonalHygiene;

  @NonNull
  public final RatingEmojisBinding Responsibility;

  @NonNull
  public final RatingEmojisBinding TrustWorthy;

  @NonNull
  public final ActionBarRatingBinding actionbar;

  @NonNull
  public final LinearLayout bgMain;

  @NonNull
  public final TextView cnic;

  @NonNull
  public final RatingEmojisBinding efficiency;

  @NonNull
  public final EditText feedback;

  @NonNull
  public final RatingEmojisBinding honesty;

  @NonNull
  public final ImageView loadingAnim;

  @NonNull
  public final TextView maid;

  @NonNull
  public final TextView name;

  /**
   * The same object as the root view, obtained by casting rather than by lookup, so parent and
   * getRoot return one instance.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RatingEmojisBinding politeness;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView registrationDate;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final Button submitBtn;

  private ActivityRatingFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull RatingEmojisBinding PersonalHygiene, @NonNull RatingEmojisBinding Responsibility,
      @NonNull RatingEmojisBinding TrustWorthy, @NonNull ActionBarRatingBinding actionbar,
      @NonNull LinearLayout bgMain, @NonNull TextView cnic,
      @NonNull RatingEmojisBinding efficiency, @NonNull EditText feedback,
      @NonNull RatingEmojisBinding honesty, @NonNull ImageView loadingAnim, @NonNull TextView maid,
      @NonNull TextView name, @NonNull RelativeLayout parent,
      @NonNull RatingEmojisBinding politeness, @NonNull ImageView profileImage,
      @NonNull TextView registrationDate, @NonNull ShimmerFrameLayout shimmer,
      @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.PersonalHygiene = PersonalHygiene;
    this.Responsibility = Responsibility;
    this.TrustWorthy = TrustWorthy;
    this.actionbar = actionbar;
    this.bgMain = bgMain;
    this.cnic = cnic;
    this.efficiency = efficiency;
    this.feedback = feedback;
    this.honesty = honesty;
    this.loadingAnim = loadingAnim;
    this.maid = maid;
    this.name = name;
    this.parent = parent;
    this.politeness = politeness;
    this.profileImage = profileImage;
    this.registrationDate = registrationDate;
    this.shimmer = shimmer;
    this.submitBtn = submitBtn;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached root with no parent; the caller decides where getRoot is placed.
   */
  @NonNull
  public static ActivityRatingFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRatingFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always saying false lets the inflater derive the root's layout
    // parameters from parent without adding it, so attachment stays under the flag below.
    View root = inflater.inflate(R.layout._activity_rating_feedback, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the IDs in a fixed order, and the first missing one is the one reported; for example if
   * the feedback EditText is absent, id holds R.id.feedback at the break and the exception message
   * ends with that ID's resource name.
   */
  @NonNull
  public static ActivityRatingFeedbackBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and only a fully successful
    // pass reaches the return inside it.
    missingId: {
      id = R.id.PersonalHygiene;
      View PersonalHygiene = rootView.findViewById(R.id.PersonalHygiene);
      if (PersonalHygiene == null) {
        break missingId;
      }
      // The found view is passed to RatingEmojisBinding.bind so the field exposes that row's own
      // binding instead of a bare View.
      RatingEmojisBinding binding_PersonalHygiene = RatingEmojisBinding.bind(PersonalHygiene);

      id = R.id.Responsibility;
      View Responsibility = rootView.findViewById(R.id.Responsibility);
      if (Responsibility == null) {
        break missingId;
      }
      RatingEmojisBinding binding_Responsibility = RatingEmojisBinding.bind(Responsibility);

      id = R.id.TrustWorthy;
      View TrustWorthy = rootView.findViewById(R.id.TrustWorthy);
      if (TrustWorthy == null) {
        break missingId;
      }
      RatingEmojisBinding binding_TrustWorthy = RatingEmojisBinding.bind(TrustWorthy);

      id = R.id.actionbar;
      View actionbar = rootView.findViewById(R.id.actionbar);
      if (actionbar == null) {
        break missingId;
      }
      ActionBarRatingBinding binding_actionbar = ActionBarRatingBinding.bind(actionbar);

      id = R.id.bg_main;
      LinearLayout bgMain = rootView.findViewById(R.id.bg_main);
      if (bgMain == null) {
        break missingId;
      }

      id = R.id.cnic;
      TextView cnic = rootView.findViewById(R.id.cnic);
      if (cnic == null) {
        break missingId;
      }

      id = R.id.efficiency;
      View efficiency = rootView.findViewById(R.id.efficiency);
      if (efficiency == null) {
        break missingId;
      }
      RatingEmojisBinding binding_efficiency = RatingEmojisBinding.bind(efficiency);

      id = R.id.feedback;
      EditText feedback = rootView.findViewById(R.id.feedback);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.honesty;
      View honesty = rootView.findViewById(R.id.honesty);
      if (honesty == null) {
        break missingId;
      }
      RatingEmojisBinding binding_honesty = RatingEmojisBinding.bind(honesty);

      id = R.id.loading_anim;
      ImageView loadingAnim = rootView.findViewById(R.id.loading_anim);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.maid;
      TextView maid = rootView.findViewById(R.id.maid);
      if (maid == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      // The root itself serves as parent; the cast throws ClassCastException if the layout root is
      // not a RelativeLayout.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.politeness;
      View politeness = rootView.findViewById(R.id.politeness);
      if (politeness == null) {
        break missingId;
      }
      RatingEmojisBinding binding_politeness = RatingEmojisBinding.bind(politeness);

      id = R.id.profile_image;
      ImageView profileImage = rootView.findViewById(R.id.profile_image);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.registrationDate;
      TextView registrationDate = rootView.findViewById(R.id.registrationDate);
      if (registrationDate == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = rootView.findViewById(R.id.shimmer);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = rootView.findViewById(R.id.submitBtn);
      if (submitBtn == null) {
        break missingId;
      }

      // rootView is cast again for the root field; both casts refer to the same object.
      return new ActivityRatingFeedbackBinding((RelativeLayout) rootView, binding_PersonalHygiene,
          binding_Responsibility, binding_TrustWorthy, binding_actionbar, bgMain, cnic,
          binding_efficiency, feedback, binding_honesty, loadingAnim, maid, name, parent,
          binding_politeness, profileImage, registrationDate, shimmer, submitBtn);
    }
    // getResourceName turns the numeric ID into its package:type/name form, which makes the crash
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
