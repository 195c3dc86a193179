/*
 * Binds five LinearLayout containers and five ImageViews from the rating_emojis layout to typed
 * fields. inflate creates the tree and hands it to bind, which checks all ten IDs one after
 * another. bind throws naming the first absent ID; otherwise it builds the binding through the
 * private constructor.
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

import us.symevo.tasdeeq.R;

public final class RatingEmojisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout excellent;

  @NonNull
  public final ImageView excellentImg;

  @NonNull
  public final LinearLayout good;

  @NonNull
  public final ImageView goodImg;

  @NonNull
  public final ImageView normalImg;

  @NonNull
  public final LinearLayout normalLL;

  @NonNull
  public final LinearLayout poor;

  @NonNull
  public final ImageView poorImg;

  @NonNull
  public final LinearLayout verypoor;

  @NonNull
  public final ImageView verypoorImg;

  /**
   * Parameter order must match the call in bind. Several adjacent parameters share a type, so
   * swapping two LinearLayouts or two ImageViews would still compile but bind the wrong views.
   */
  private RatingEmojisBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout excellent,
      @NonNull ImageView excellentImg, @NonNull LinearLayout good, @NonNull ImageView goodImg,
      @NonNull ImageView normalImg, @NonNull LinearLayout normalLL, @NonNull LinearLayout poor,
      @NonNull ImageView poorImg, @NonNull LinearLayout verypoor, @NonNull ImageView verypoorImg) {
    this.rootView = rootView;
    this.excellent = excellent;
    this.excellentImg = excellentImg;
    this.good = good;
    this.goodImg = goodImg;
    this.normalImg = normalImg;
    this.normalLL = normalLL;
    this.poor = poor;
    this.poorImg = poorImg;
    this.verypoor = verypoor;
    this.verypoorImg = verypoorImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingEmojisBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, so the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingEmojisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so addView below is the single place the root joins parent.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.rating_emojis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingEmojisBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups alternate container and image, except that normalImg precedes normalLL. This
    // order decides which ID is reported when several are absent: with goodImg and poor both
    // absent, goodImg is named.
    missingId: {
      id = R.id.excellent;
      LinearLayout excellent = rootView.findViewById(id);
      if (excellent == null) {
        break missingId;
      }

      id = R.id.excellentImg;
      ImageView excellentImg = rootView.findViewById(id);
      if (excellentImg == null) {
        break missingId;
      }

      id = R.id.good;
      LinearLayout good = rootView.findViewById(id);
      if (good == null) {
        break missingId;
      }

      id = R.id.goodImg;
      ImageView goodImg = rootView.findViewById(id);
      if (goodImg == null) {
        break missingId;
      }

      id = R.id.normalImg;
      ImageView normalImg = rootView.findViewById(id);
      if (normalImg == null) {
        break missingId;
      }

      id = R.id.normalLL;
      LinearLayout normalLL = rootView.findViewById(id);
      if (normalLL == null) {
        break missingId;
      }

      id = R.id.poor;
      LinearLayout poor = rootView.findViewById(id);
      if (poor == null) {
        break missingId;
      }

      id = R.id.poorImg;
      ImageView poorImg = rootView.findViewById(id);
      if (poorImg == null) {
        break missingId;
      }

      id = R.id.verypoor;
      LinearLayout verypoor = rootView.findViewById(id);
      if (verypoor == null) {
        break missingId;
      }

      id = R.id.verypoorImg;
      ImageView verypoorImg = rootView.findViewById(id);
      if (verypoorImg == null) {
        break missingId;
      }

      // Reached only after all ten checks pass; the LinearLayout cast assumes the layout's root
      // type.
      return new RatingEmojisBinding((LinearLayout) rootView, excellent, excellentImg, good,
          goodImg, normalImg, normalLL, poor, poorImg, verypoor, verypoorImg);
    }
    // Runs only after a break, with id holding the unmatched ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
