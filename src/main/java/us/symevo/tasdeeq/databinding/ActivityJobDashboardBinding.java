/*
 * Wraps the activity_job_dashboard layout, whose root is a LinearLayout, and exposes twelve
 * required child views as final fields. Several fields with an iv prefix are layouts rather than
 * images, so callers get the declared type. Inflation always goes through bind, which checks each
 * ID in a fixed order and fails on the first absent one. A built instance therefore holds every
 * view, and the fields never change after construction.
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
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import us.symevo.tasdeeq.R;

@SuppressWarnings("all")
public final class ActivityJobDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout SwipeToRefresh;

  @NonNull
  public final CardView cvStatus;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final ImageView ivBack;

  /**
   * The declared type is LinearLayout, and ivMyWorker and ivVerifybyQR are RelativeLayouts. Of the
   * iv fields, ivBack is an ImageView and ivRegisterNewWorker a RoundedImageView.
   */
  @NonNull
  public final LinearLayout ivCreatePost;

  @NonNull
  public final LinearLayout ivMyPostedJob;

  @NonNull
  public final RelativeLayout ivMyWorker;

  /**
   * findViewById is generic, so assigning its result to this library type inserts a cast. A tag of
   * another class in the layout throws ClassCastException at the lookup, not the missing-view
   * exception.
   */
  @NonNull
  public final RoundedImageView ivRegisterNewWorker;

  @NonNull
  public final LinearLayout ivSearchWorker;

  @NonNull
  public final RelativeLayout ivVerifybyQR;

  @NonNull
  public final TextView tvStatusEn;

  @NonNull
  public final TextView tvStatusUr;

  /**
   * Private, so only bind can create an instance, after all twelve lookups succeed.
   */
  private ActivityJobDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout SwipeToRefresh, @NonNull CardView cvStatus,
      @NonNull LinearLayout head, @NonNull ImageView ivBack,
      @NonNull LinearLayout ivCreatePost, @NonNull LinearLayout ivMyPostedJob,
      @NonNull RelativeLayout ivMyWorker, @NonNull RoundedImageView ivRegisterNewWorker,
      @NonNull LinearLayout ivSearchWorker, @NonNull RelativeLayout ivVerifybyQR,
      @NonNull TextView tvStatusEn, @NonNull TextView tvStatusUr) {
    this.rootView = rootView;
    this.SwipeToRefresh = SwipeToRefresh;
    this.cvStatus = cvStatus;
    this.head = head;
    this.ivBack = ivBack;
    this.ivCreatePost = ivCreatePost;
    this.ivMyPostedJob = ivMyPostedJob;
    this.ivMyWorker = ivMyWorker;
    this.ivRegisterNewWorker = ivRegisterNewWorker;
    this.ivSearchWorker = ivSearchWorker;
    this.ivVerifybyQR = ivVerifybyQR;
    this.tvStatusEn = tvStatusEn;
    this.tvStatusUr = tvStatusUr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind sees the layout's own root. The caller must pass a
    // non-null parent whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_job_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups follow this order, so the reported ID is the earliest missing one. For example, if
      // cvStatus and iv_back are both absent, cvStatus is reported.
      id = R.id.SwipeToRefresh;
      SwipeRefreshLayout SwipeToRefresh = rootView.findViewById(id);
      if (SwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.cvStatus;
      CardView cvStatus = rootView.findViewById(id);
      if (cvStatus == null) {
        break missingId;
      }

      id = R.id.head;
      LinearLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_create_post;
      LinearLayout ivCreatePost = rootView.findViewById(id);
      if (ivCreatePost == null) {
        break missingId;
      }

      id = R.id.iv_myPostedJob;
      LinearLayout ivMyPostedJob = rootView.findViewById(id);
      if (ivMyPostedJob == null) {
        break missingId;
      }

      id = R.id.iv_myWorker;
      RelativeLayout ivMyWorker = rootView.findViewById(id);
      if (ivMyWorker == null) {
        break missingId;
      }

      // Underscores are dropped from resource names and the next letter is upper-cased for the
      // field. iv_RegisterNewWorker becomes ivRegisterNewWorker, and tvStatus_En below becomes
      // tvStatusEn.
      id = R.id.iv_RegisterNewWorker;
      RoundedImageView ivRegisterNewWorker = rootView.findViewById(id);
      if (ivRegisterNewWorker == null) {
        break missingId;
      }

      id = R.id.iv_searchWorker;
      LinearLayout ivSearchWorker = rootView.findViewById(id);
      if (ivSearchWorker == null) {
        break missingId;
      }

      id = R.id.iv_verifybyQR;
      RelativeLayout ivVerifybyQR = rootView.findViewById(id);
      if (ivVerifybyQR == null) {
        break missingId;
      }

      id = R.id.tvStatus_En;
      TextView tvStatusEn = rootView.findViewById(id);
      if (tvStatusEn == null) {
        break missingId;
      }

      id = R.id.tvStatus_Ur;
      TextView tvStatusUr = rootView.findViewById(id);
      if (tvStatusUr == null) {
        break missingId;
      }

      // Argument order must match the constructor. head, ivCreatePost, ivMyPostedJob and
      // ivSearchWorker are all LinearLayouts, so swapping two of them would still compile but bind
      // the wrong views.
      return new ActivityJobDashboardBinding((LinearLayout) rootView, SwipeToRefresh, cvStatus,
          head, ivBack, ivCreatePost, ivMyPostedJob, ivMyWorker, ivRegisterNewWorker,
          ivSearchWorker, ivVerifybyQR, tvStatusEn, tvStatusUr);
    }
    // getResourceName returns the package:type/entry form, ending in id/ plus the layout's ID
    // name. It throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
