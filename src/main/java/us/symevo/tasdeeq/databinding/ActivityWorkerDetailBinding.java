/*
 * Gives typed access to the views of the activity_worker_detail layout, so callers need no lookups
 * of their own. Either inflate overload builds the view tree from that layout and passes its root
 * to bind. bind finds each required child by id and checks that it is present, and only then calls
 * the private constructor, so every public field of a returned object is non-null. A missing view
 * makes bind throw a NullPointerException that names the first id not found. getRoot returns the
 * top LinearLayout that was passed to bind.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import net.cachapa.expandablelayout.ExpandableLayout;

import us.symevo.tasdeeq.R;

public final class ActivityWorkerDetailBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the incoming view to LinearLayout, so
   * a layout whose top element is any other type fails with a ClassCastException at that cast,
   * after all the child lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEndEmployment;

  @NonNull
  public final Button btnPhoneCall;

  @NonNull
  public final Button btnReVerify;

  @NonNull
  public final Button btnVerification;

  @NonNull
  public final ExpandableLayout expandable;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final LinearLayout policeLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView tappLogo;

  @NonNull
  public final TextView tvCountRated;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoliceRecord;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvVerificationDate;

  private ActivityWorkerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnEndEmployment, @NonNull Button btnPhoneCall, @NonNull Button btnReVerify,
      @NonNull Button btnVerification, @NonNull ExpandableLayout expandable, @NonNull ImageView ivBack,
      @NonNull ImageView ivEdit, @NonNull CircleImageView ivProfile,
      @NonNull LinearLayout policeLayout, @NonNull RatingBar ratingBar,
      @NonNull LinearLayout ratingLayout, @NonNull RecyclerView rv, @NonNull ImageView tappLogo,
      @NonNull TextView tvCountRated, @NonNull TextView tvName, @NonNull TextView tvPoliceRecord,
      @NonNull TextView tvRating, @NonNull TextView tvVerificationDate) {
    this.rootView = rootView;
    this.btnEndEmployment = btnEndEmployment;
    this.btnPhoneCall = btnPhoneCall;
    this.btnReVerify = btnReVerify;
    this.btnVerification = btnVerification;
    this.expandable = expandable;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivProfile = ivProfile;
    this.policeLayout = policeLayout;
    this.ratingBar = ratingBar;
    this.ratingLayout = ratingLayout;
    this.rv = rv;
    this.tappLogo = tappLogo;
    this.tvCountRated = tvCountRated;
    this.tvName = tvName;
    this.tvPoliceRecord = tvPoliceRecord;
    this.tvRating = tvRating;
    this.tvVerificationDate = tvVerificationDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching; the caller places
   * the returned root itself, for example as an activity's content view.
   */
  @NonNull
  public static ActivityWorkerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only as context for the root's layout parameters. Attaching is forced
    // off here, and the addView below does it instead, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_worker_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding an existing view share the same checks, so both fail the same way when
    // a view is missing.
    return bind(root);
  }

  @NonNull
  public static ActivityWorkerDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in a fixed order. If btnEndEmployment is found but btnPhoneCall is not, the
    // break leaves id at R.id.btnPhoneCall and none of the later views are searched.
    missingId: {
      id = R.id.btnEndEmployment;
      Button btnEndEmployment = rootView.findViewById(id);
      if (btnEndEmployment == null) {
        break missingId;
      }

      id = R.id.btnPhoneCall;
      Button btnPhoneCall = rootView.findViewById(id);
      if (btnPhoneCall == null) {
        break missingId;
      }

      id = R.id.btnReVerify;
      Button btnReVerify = rootView.findViewById(id);
      if (btnReVerify == null) {
        break missingId;
      }

      id = R.id.btnVerification;
      Button btnVerification = rootView.findViewById(id);
      if (btnVerification == null) {
        break missingId;
      }

      id = R.id.expandable;
      ExpandableLayout expandable = rootView.findViewById(id);
      if (expandable == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      CircleImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.policeLayout;
      LinearLayout policeLayout = rootView.findViewById(id);
      if (policeLayout == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      LinearLayout ratingLayout = rootView.findViewById(id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tappLogo;
      ImageView tappLogo = rootView.findViewById(id);
      if (tappLogo == null) {
        break missingId;
      }

      id = R.id.tvCountRated;
      TextView tvCountRated = rootView.findViewById(id);
      if (tvCountRated == null) {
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

      id = R.id.tvVerificationDate;
      TextView tvVerificationDate = rootView.findViewById(id);
      if (tvVerificationDate == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view.
      return new ActivityWorkerDetailBinding((LinearLayout) rootView, btnEndEmployment,
          btnPhoneCall, btnReVerify, btnVerification, expandable, ivBack, ivEdit, ivProfile,
          policeLayout, ratingBar, ratingLayout, rv, tappLogo, tvCountRated, tvName,
          tvPoliceRecord, tvRating, tvVerificationDate);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message reads
    // like "Missing required view with ID: <app package>:id/btnPhoneCall" rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent view ends binding here. A layout variant without one of these ids cannot produce
    // a binding with a null field; it throws instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
