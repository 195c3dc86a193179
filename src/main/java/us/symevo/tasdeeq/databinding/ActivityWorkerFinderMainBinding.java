/*
 * Gives typed access to the views of the activity_worker_finder_main layout. Each inflate overload
 * inflates the layout and sends its root to bind. bind looks up twenty required children in a
 * fixed order and builds the object only when all are present, so every public field is non-null.
 * Otherwise it throws a NullPointerException naming the first missing id. Several fields are named
 * differently from their ids, so renaming an id in the layout changes which field a caller reads.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.warkiz.widget.IndicatorSeekBar;

import us.symevo.tasdeeq.R;

public final class ActivityWorkerFinderMainBinding implements ViewBinding {
  /**
   * Top view of the layout, as returned by getRoot. bind casts the passed view to LinearLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * LayoutMoreWorker, LayoutNearWorker and LayoutTopRated are bound to their own ids, which are
   * separate from layout_more, layout_near and layout_rated. The two groups of fields therefore
   * refer to different views, even though their names differ only in case and suffix.
   */
  @NonNull
  public final LinearLayout LayoutMoreWorker;

  @NonNull
  public final LinearLayout LayoutNearWorker;

  @NonNull
  public final LinearLayout LayoutTopRated;

  @NonNull
  public final RecyclerView RVMoreWorker;

  @NonNull
  public final RecyclerView RVRecentWorker;

  @NonNull
  public final RecyclerView RvTopWorker;

  @NonNull
  public final CardView cvPostwork;

  @NonNull
  public final IndicatorSeekBar distanceSeekbar;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivVertDot;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final LinearLayout layoutNear;

  @NonNull
  public final LinearLayout layoutRated;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final Spinner professionSpinner;

  @NonNull
  public final ImageView qrBtn;

  @NonNull
  public final TextView tvLocationEn;

  @NonNull
  public final TextView tvWorkerCount;

  /**
   * Private, so the only way in is through bind, which has already checked each argument for null.
   */
  private ActivityWorkerFinderMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LayoutMoreWorker, @NonNull LinearLayout LayoutNearWorker,
      @NonNull LinearLayout LayoutTopRated, @NonNull RecyclerView RVMoreWorker,
      @NonNull RecyclerView RVRecentWorker, @NonNull RecyclerView RvTopWorker,
      @NonNull CardView cvPostwork, @NonNull IndicatorSeekBar distanceSeekbar, @NonNull ImageView iv,
      @NonNull ImageView ivBack, @NonNull ImageView ivLocation, @NonNull ImageView ivVertDot,
      @NonNull LinearLayout layoutMore, @NonNull LinearLayout layoutNear,
      @NonNull LinearLayout layoutRated, @NonNull LinearLayout locationLayout,
      @NonNull Spinner professionSpinner, @NonNull ImageView qrBtn, @NonNull TextView tvLocationEn,
      @NonNull TextView tvWorkerCount) {
    this.rootView = rootView;
    this.LayoutMoreWorker = LayoutMoreWorker;
    this.LayoutNearWorker = LayoutNearWorker;
    this.LayoutTopRated = LayoutTopRated;
    this.RVMoreWorker = RVMoreWorker;
    this.RVRecentWorker = RVRecentWorker;
    this.RvTopWorker = RvTopWorker;
    this.cvPostwork = cvPostwork;
    this.distanceSeekbar = distanceSeekbar;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.ivVertDot = ivVertDot;
    this.layoutMore = layoutMore;
    this.layoutNear = layoutNear;
    this.layoutRated = layoutRated;
    this.locationLayout = locationLayout;
    this.professionSpinner = professionSpinner;
    this.qrBtn = qrBtn;
    this.tvLocationEn = tvLocationEn;
    this.tvWorkerCount = tvWorkerCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkerFinderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkerFinderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so a true attachToParent with a null parent fails
    // there rather than in the inflater.
    View root = inflater.inflate(R.layout.activity_worker_finder_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkerFinderMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, if the three Layout…Worker views and RVMoreWorker are found but RV_recentWorker
    // is not, the block is left with id set to R.id.RV_recentWorker and the remaining fifteen
    // lookups are skipped.
    missingId: {
      id = R.id.LayoutMoreWorker;
      LinearLayout LayoutMoreWorker = rootView.findViewById(id);
      if (LayoutMoreWorker == null) {
        break missingId;
      }

      id = R.id.LayoutNearWorker;
      LinearLayout LayoutNearWorker = rootView.findViewById(id);
      if (LayoutNearWorker == null) {
        break missingId;
      }

      id = R.id.LayoutTopRated;
      LinearLayout LayoutTopRated = rootView.findViewById(id);
      if (LayoutTopRated == null) {
        break missingId;
      }

      id = R.id.RVMoreWorker;
      RecyclerView RVMoreWorker = rootView.findViewById(id);
      if (RVMoreWorker == null) {
        break missingId;
      }

      // The id is RV_recentWorker, but the field is RVRecentWorker; the underscore is dropped and
      // the letter after it is raised to upper case.
      id = R.id.RV_recentWorker;
      RecyclerView RVRecentWorker = rootView.findViewById(id);
      if (RVRecentWorker == null) {
        break missingId;
      }

      id = R.id.RvTopWorker;
      RecyclerView RvTopWorker = rootView.findViewById(id);
      if (RvTopWorker == null) {
        break missingId;
      }

      id = R.id.cvPostwork;
      CardView cvPostwork = rootView.findViewById(id);
      if (cvPostwork == null) {
        break missingId;
      }

      id = R.id.distanceSeekbar;
      IndicatorSeekBar distanceSeekbar = rootView.findViewById(id);
      if (distanceSeekbar == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivVertDot;
      ImageView ivVertDot = rootView.findViewById(id);
      if (ivVertDot == null) {
        break missingId;
      }

      // Ids with underscores map to camel-case fields: layout_more to layoutMore, and the same for
      // layout_near, layout_rated, location_Layout and qr_btn below.
      id = R.id.layout_more;
      LinearLayout layoutMore = rootView.findViewById(id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layout_near;
      LinearLayout layoutNear = rootView.findViewById(id);
      if (layoutNear == null) {
        break missingId;
      }

      id = R.id.layout_rated;
      LinearLayout layoutRated = rootView.findViewById(id);
      if (layoutRated == null) {
        break missingId;
      }

      id = R.id.location_Layout;
      LinearLayout locationLayout = rootView.findViewById(id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.professionSpinner;
      Spinner professionSpinner = rootView.findViewById(id);
      if (professionSpinner == null) {
        break missingId;
      }

      id = R.id.qr_btn;
      ImageView qrBtn = rootView.findViewById(id);
      if (qrBtn == null) {
        break missingId;
      }

      id = R.id.tvLocationEn;
      TextView tvLocationEn = rootView.findViewById(id);
      if (tvLocationEn == null) {
        break missingId;
      }

      id = R.id.tvWorkerCount;
      TextView tvWorkerCount = rootView.findViewById(id);
      if (tvWorkerCount == null) {
        break missingId;
      }

      // Reached only when all twenty views were found.
      return new ActivityWorkerFinderMainBinding((LinearLayout) rootView, LayoutMoreWorker,
          LayoutNearWorker, LayoutTopRated, RVMoreWorker, RVRecentWorker, RvTopWorker, cvPostwork,
          distanceSeekbar, iv, ivBack, ivLocation, ivVertDot, layoutMore, layoutNear, layoutRated,
          locationLayout, professionSpinner, qrBtn, tvLocationEn, tvWorkerCount);
    }
    // Converts the failing numeric id to its full resource name, so the message shows, for
    // example, "<app package>:id/RV_recentWorker".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
