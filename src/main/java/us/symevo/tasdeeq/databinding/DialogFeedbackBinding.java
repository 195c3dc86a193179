/*
 * Collects the ten views of the dialog_feedback layout under a CardView root: six RatingBars, an
 * EditText, a RelativeLayout and two TextViews. The inflate overloads create the tree and delegate
 * to bind, and bind resolves each child by ID and builds the instance. A layout that lacks any of
 * the ten views fails with an exception naming the first one missing.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Field names copy the layout IDs exactly, capitalisation included, because bind looks each one
   * up through the R.id constant of the same name.
   */
  @NonNull
  public final RatingBar EfficiencyRatingBar;

  @NonNull
  public final RatingBar HonestRatingBar;

  @NonNull
  public final RatingBar PolitenessRatingBar;

  @NonNull
  public final RatingBar ResponsibilityRatingBar;

  @NonNull
  public final RatingBar TrustRatingBar;

  @NonNull
  public final RelativeLayout btnSubmitFeedback;

  @NonNull
  public final EditText etComments;

  @NonNull
  public final RatingBar hygineRatingBar;

  @NonNull
  public final TextView tvDialogEn;

  @NonNull
  public final TextView tvDialogUr;

  /**
   * Only bind calls this, after every argument has been found.
   */
  private DialogFeedbackBinding(@NonNull CardView rootView,
      @NonNull RatingBar EfficiencyRatingBar, @NonNull RatingBar HonestRatingBar,
      @NonNull RatingBar PolitenessRatingBar, @NonNull RatingBar ResponsibilityRatingBar,
      @NonNull RatingBar TrustRatingBar, @NonNull RelativeLayout btnSubmitFeedback,
      @NonNull EditText etComments, @NonNull RatingBar hygineRatingBar,
      @NonNull TextView tvDialogEn, @NonNull TextView tvDialogUr) {
    this.rootView = rootView;
    this.EfficiencyRatingBar = EfficiencyRatingBar;
    this.HonestRatingBar = HonestRatingBar;
    this.PolitenessRatingBar = PolitenessRatingBar;
    this.ResponsibilityRatingBar = ResponsibilityRatingBar;
    this.TrustRatingBar = TrustRatingBar;
    this.btnSubmitFeedback = btnSubmitFeedback;
    this.etComments = etComments;
    this.hygineRatingBar = hygineRatingBar;
    this.tvDialogEn = tvDialogEn;
    this.tvDialogUr = tvDialogUr;
  }

  /**
   * Returns the root with the CardView type kept, rather than plain View.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent is used only to build the root's layout params, and
    // attaching happens by hand just below.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    // Requires a non-null parent when true; a null parent throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // A break anywhere inside skips the return and falls through to the error report. id keeps the
    // constant of the lookup that failed.
    missingId: {
      id = R.id.EfficiencyRatingBar;
      // Cast to RatingBar at assignment, so a different view class under this ID throws
      // ClassCastException rather than breaking out.
      RatingBar EfficiencyRatingBar = rootView.findViewById(id);
      if (EfficiencyRatingBar == null) {
        break missingId;
      }

      id = R.id.HonestRatingBar;
      RatingBar HonestRatingBar = rootView.findViewById(id);
      if (HonestRatingBar == null) {
        break missingId;
      }

      id = R.id.PolitenessRatingBar;
      RatingBar PolitenessRatingBar = rootView.findViewById(id);
      if (PolitenessRatingBar == null) {
        break missingId;
      }

      id = R.id.ResponsibilityRatingBar;
      RatingBar ResponsibilityRatingBar = rootView.findViewById(id);
      if (ResponsibilityRatingBar == null) {
        break missingId;
      }

      id = R.id.TrustRatingBar;
      RatingBar TrustRatingBar = rootView.findViewById(id);
      if (TrustRatingBar == null) {
        break missingId;
      }

      id = R.id.btnSubmitFeedback;
      RelativeLayout btnSubmitFeedback = rootView.findViewById(id);
      if (btnSubmitFeedback == null) {
        break missingId;
      }

      id = R.id.etComments;
      EditText etComments = rootView.findViewById(id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.hygineRatingBar;
      RatingBar hygineRatingBar = rootView.findViewById(id);
      if (hygineRatingBar == null) {
        break missingId;
      }

      id = R.id.tvDialogEn;
      TextView tvDialogEn = rootView.findViewById(id);
      if (tvDialogEn == null) {
        break missingId;
      }

      id = R.id.tvDialogUr;
      TextView tvDialogUr = rootView.findViewById(id);
      if (tvDialogUr == null) {
        break missingId;
      }

      // Runs only when all ten views were found. A root that is not a CardView throws
      // ClassCastException at this cast.
      return new DialogFeedbackBinding((CardView) rootView, EfficiencyRatingBar, HonestRatingBar,
          PolitenessRatingBar, ResponsibilityRatingBar, TrustRatingBar, btnSubmitFeedback,
          etComments, hygineRatingBar, tvDialogEn, tvDialogUr);
    }
    // Resolves the failed ID to its package:type/entry name. The checks run in ID-name order with
    // uppercase first, so if both HonestRatingBar and etComments are missing, the name ends in
    // id/HonestRatingBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
