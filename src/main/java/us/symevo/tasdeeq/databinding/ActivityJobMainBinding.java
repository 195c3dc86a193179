/*
 * Wraps the views of the activity_job_main layout in one object, so callers reach them through
 * typed fields instead of repeated lookups. The inflate methods build the view tree from the
 * layout and hand its root to bind. bind finds each of twenty required views by ID, wraps the
 * included button layout in its own BtnMaddadBinding, and passes everything to the private
 * constructor. Instances come only from these static methods, and their fields never change once
 * built. bind either returns a binding with every field filled or throws.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.marozzi.segmentedtab.SegmentedGroup;
import com.marozzi.segmentedtab.SegmentedTab;

import de.hdodenhof.circleimageview.CircleImageView;

import us.symevo.tasdeeq.R;

public final class ActivityJobMainBinding implements ViewBinding {
  /**
   * This is the view passed to bind, which casts it to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LayoutMoreJobs;

  @NonNull
  public final LinearLayout LayoutNearJob;

  @NonNull
  public final RecyclerView MoreJobRV;

  @NonNull
  public final RecyclerView NearestJobRV;

  @NonNull
  public final RecyclerView ProfessionRV;

  @NonNull
  public final SwipeRefreshLayout SwipeToRefresh;

  @NonNull
  public final LinearLayout collectorLinearLayout;

  @NonNull
  public final SegmentedTab elementTwoOne;

  @NonNull
  public final SegmentedTab elementTwoThree;

  @NonNull
  public final SegmentedTab elementTwoTwo;

  @NonNull
  public final SegmentedGroup group;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds a nested binding over the included layout rather than the raw included view, so the
   * included view's parts are reached through BtnMaddadBinding.
   */
  @NonNull
  public final BtnMaddadBinding layoutIncluded;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final RelativeLayout notificationRL;

  @NonNull
  public final ImageView qrBtn;

  @NonNull
  public final TextView tvLocationEn;

  @NonNull
  public final ImageView tvLocationUr;

  @NonNull
  public final TextView tvNotificationCount;

  @NonNull
  public final CircleImageView userProfile;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores them.
   */
  private ActivityJobMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LayoutMoreJobs, @NonNull LinearLayout LayoutNearJob,
      @NonNull RecyclerView MoreJobRV, @NonNull RecyclerView NearestJobRV,
      @NonNull RecyclerView ProfessionRV, @NonNull SwipeRefreshLayout SwipeToRefresh,
      @NonNull LinearLayout collectorLinearLayout, @NonNull SegmentedTab elementTwoOne,
      @NonNull SegmentedTab elementTwoThree, @NonNull SegmentedTab elementTwoTwo,
      @NonNull SegmentedGroup group, @NonNull ImageView ivBack,
      @NonNull BtnMaddadBinding layoutIncluded, @NonNull LinearLayout locationLayout,
      @NonNull RelativeLayout notificationRL, @NonNull ImageView qrBtn,
      @NonNull TextView tvLocationEn, @NonNull ImageView tvLocationUr,
      @NonNull TextView tvNotificationCount, @NonNull CircleImageView userProfile) {
    this.rootView = rootView;
    this.LayoutMoreJobs = LayoutMoreJobs;
    this.LayoutNearJob = LayoutNearJob;
    this.MoreJobRV = MoreJobRV;
    this.NearestJobRV = NearestJobRV;
    this.ProfessionRV = ProfessionRV;
    this.SwipeToRefresh = SwipeToRefresh;
    this.collectorLinearLayout = collectorLinearLayout;
    this.elementTwoOne = elementTwoOne;
    this.elementTwoThree = elementTwoThree;
    this.elementTwoTwo = elementTwoTwo;
    this.group = group;
    this.ivBack = ivBack;
    this.layoutIncluded = layoutIncluded;
    this.locationLayout = locationLayout;
    this.notificationRL = notificationRL;
    this.qrBtn = qrBtn;
    this.tvLocationEn = tvLocationEn;
    this.tvLocationUr = tvLocationUr;
    this.tvNotificationCount = tvNotificationCount;
    this.userProfile = userProfile;
  }

  /**
   * Returns the same view that was passed to bind, typed as the layout's LinearLayout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's own layout attributes get no container to build
   * params from and the root is not attached anywhere.
   */
  @NonNull
  public static ActivityJobMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; a null
   * parent with false gives the same result as the one-argument overload.
   */
  @NonNull
  public static ActivityJobMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params and keeps the
    // returned view as the layout's own root; passing true would return the parent instead, and
    // bind would then search and cast that.
    View root = inflater.inflate(R.layout.activity_job_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required IDs, since findViewById searches the view
   * itself and its descendants; a binding is returned only if all twenty are found.
   */
  @NonNull
  public static ActivityJobMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from this labeled block skips the constructor call and lands on the throw below,
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.LayoutMoreJobs;
      LinearLayout LayoutMoreJobs = rootView.findViewById(id);
      if (LayoutMoreJobs == null) {
        break missingId;
      }

      id = R.id.LayoutNearJob;
      LinearLayout LayoutNearJob = rootView.findViewById(id);
      if (LayoutNearJob == null) {
        break missingId;
      }

      id = R.id.MoreJobRV;
      RecyclerView MoreJobRV = rootView.findViewById(id);
      if (MoreJobRV == null) {
        break missingId;
      }

      id = R.id.NearestJobRV;
      RecyclerView NearestJobRV = rootView.findViewById(id);
      if (NearestJobRV == null) {
        break missingId;
      }

      id = R.id.ProfessionRV;
      RecyclerView ProfessionRV = rootView.findViewById(id);
      if (ProfessionRV == null) {
        break missingId;
      }

      id = R.id.SwipeToRefresh;
      SwipeRefreshLayout SwipeToRefresh = rootView.findViewById(id);
      if (SwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.collectorLinearLayout;
      LinearLayout collectorLinearLayout = rootView.findViewById(id);
      if (collectorLinearLayout == null) {
        break missingId;
      }

      id = R.id.element_two_one;
      SegmentedTab elementTwoOne = rootView.findViewById(id);
      if (elementTwoOne == null) {
        break missingId;
      }

      id = R.id.element_two_three;
      SegmentedTab elementTwoThree = rootView.findViewById(id);
      if (elementTwoThree == null) {
        break missingId;
      }

      id = R.id.element_two_two;
      SegmentedTab elementTwoTwo = rootView.findViewById(id);
      if (elementTwoTwo == null) {
        break missingId;
      }

      id = R.id.group;
      SegmentedGroup group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutIncluded;
      View layoutIncluded = rootView.findViewById(id);
      if (layoutIncluded == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the later lookups run, so
      // it is built even if a later view turns out to be missing.
      BtnMaddadBinding binding_layoutIncluded = BtnMaddadBinding.bind(layoutIncluded);

      id = R.id.location_Layout;
      LinearLayout locationLayout = rootView.findViewById(id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.notificationRL;
      RelativeLayout notificationRL = rootView.findViewById(id);
      if (notificationRL == null) {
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

      id = R.id.tvLocationUr;
      ImageView tvLocationUr = rootView.findViewById(id);
      if (tvLocationUr == null) {
        break missingId;
      }

      id = R.id.tvNotificationCount;
      TextView tvNotificationCount = rootView.findViewById(id);
      if (tvNotificationCount == null) {
        break missingId;
      }

      id = R.id.user_profile;
      CircleImageView userProfile = rootView.findViewById(id);
      if (userProfile == null) {
        break missingId;
      }

      // The cast is reached only after every lookup succeeded; a root that is not a LinearLayout
      // fails here with a ClassCastException instead of the missing-view message.
      return new ActivityJobMainBinding((LinearLayout) rootView, LayoutMoreJobs, LayoutNearJob,
          MoreJobRV, NearestJobRV, ProfessionRV, SwipeToRefresh, collectorLinearLayout,
          elementTwoOne, elementTwoThree, elementTwoTwo, group, ivBack, binding_layoutIncluded,
          locationLayout, notificationRL, qrBtn, tvLocationEn, tvLocationUr, tvNotificationCount,
          userProfile);
    }
    // The message carries the full resource name, for example "Missing required view with ID:
    // us.symevo.tasdeeq:id/qr_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract of bind, so callers never
    // receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
