/*
 * Keeps typed references to the views of the item_hiredworker layout: a LinearLayout root holding
 * two CircleImageViews, a RatingBar and seven TextViews. Both inflate overloads expand the layout
 * and hand its root to bind. bind looks up every child by id and either builds the holder or
 * throws, so an instance exists only when all ten views were found. A caller creates one per
 * inflated row and then reads the public final fields instead of calling findViewById again.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import us.symevo.tasdeeq.R;

/**
 * Immutable: each field is assigned once in the private constructor, and bind is the only code
 * that calls that constructor.
 */
public final class ItemHiredworkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView CivJob;

  @NonNull
  public final TextView TvJobEn;

  @NonNull
  public final TextView TvJobUr;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvCountRated;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoliceRecord;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final CircleImageView userImage;

  /**
   * Private because bind has already checked every argument for null before it gets here.
   */
  private ItemHiredworkerBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView CivJob,
      @NonNull TextView TvJobEn, @NonNull TextView TvJobUr, @NonNull RatingBar ratingBar,
      @NonNull TextView tvCountRated, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvPoliceRecord, @NonNull TextView tvRating,
      @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.CivJob = CivJob;
    this.TvJobEn = TvJobEn;
    this.TvJobUr = TvJobUr;
    this.ratingBar = ratingBar;
    this.tvCountRated = tvCountRated;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPoliceRecord = tvPoliceRecord;
    this.tvRating = tvRating;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's layout_ attributes into LayoutParams, so a
   * container that adds this view later uses its own default params.
   */
  @NonNull
  public static ItemHiredworkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a caller that passes attachToParent true must also pass a non-null parent,
   * because the view is added with parent.addView.
   */
  @NonNull
  public static ItemHiredworkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here on purpose, so the parent only supplies LayoutParams for the root and
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_hiredworker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHiredworkerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to the error below.
    int id;
    // The block label and the String local below share the name missingId, which Java allows
    // because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.CivJob;
      CircleImageView CivJob = rootView.findViewById(id);
      if (CivJob == null) {
        break missingId;
      }

      id = R.id.TvJob_En;
      TextView TvJobEn = rootView.findViewById(id);
      if (TvJobEn == null) {
        break missingId;
      }

      id = R.id.TvJob_Ur;
      TextView TvJobUr = rootView.findViewById(id);
      if (TvJobUr == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvCountRated;
      TextView tvCountRated = rootView.findViewById(id);
      if (tvCountRated == null) {
        break missingId;
      }

      // Field names drop the underscores in their ids, so R.id.tv_date is held in tvDate and
      // R.id.TvJob_En above is held in TvJobEn.
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPoliceRecord;
      TextView tvPoliceRecord = rootView.findViewById(id);
      if (tvPoliceRecord == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = rootView.findViewById(id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.userImage;
      CircleImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      // The cast assumes the view passed in is the layout's LinearLayout root; a view of another
      // type fails here with ClassCastException, not with the missing-view error.
      return new ItemHiredworkerBinding((LinearLayout) rootView, CivJob, TvJobEn, TvJobUr,
          ratingBar, tvCountRated, tvDate, tvName, tvPoliceRecord, tvRating, userImage);
    }
    // id still holds the lookup that failed. If only tv_date is absent, the checks through
    // tvCountRated pass and the message names a resource of the form package:id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
