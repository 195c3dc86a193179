/*
 * Gives typed, final references to the views that this class looks up by id in the
 * activity_job_detail layout. Both inflate overloads build the tree and pass its root to bind.
 * bind checks each id in a fixed order and only then calls the private constructor, so a returned
 * binding always has every field set. A missing id ends bind with a NullPointerException that
 * names the resource.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jagar.chatvoiceplayerlibrary.VoicePlayerView;

import us.symevo.tasdeeq.R;

/**
 * Construction goes only through bind, and each final field is set exactly once in the private
 * constructor.
 */
public final class ActivityJobDetailBinding implements ViewBinding {
  /**
   * Root of the activity_job_detail tree, held as LinearLayout because bind casts to that class. A
   * different top-level view type fails with ClassCastException, but only after every id lookup
   * has passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView CivJob;

  @NonNull
  public final AppCompatButton JobClosedButton;

  @NonNull
  public final LinearLayout LinearAudioLayout;

  /**
   * TvJobEn and TvJobUr are filled from R.id.TvJob_En and R.id.TvJob_Ur, btnPeriod from
   * R.id.btn_Period and ivBack from R.id.iv_back. Field names drop underscores and capitalise the
   * letter that follows, so search for the underscored form when tracing a field back to the
   * layout.
   */
  @NonNull
  public final TextView TvJobEn;

  @NonNull
  public final TextView TvJobUr;

  @NonNull
  public final AppCompatButton btnEditJob;

  @NonNull
  public final LinearLayout btnPeriod;

  @NonNull
  public final AppCompatButton btnRepost;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearSalary;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvApplicantCount;

  @NonNull
  public final TextView tvClosedJob;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHiredCount;

  @NonNull
  public final TextView tvJobPeriodEn;

  @NonNull
  public final TextView tvJobPeriodUr;

  @NonNull
  public final TextView tvJobPostedDate;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvViewAllApplicant;

  @NonNull
  public final TextView tvViewAllHired;

  /**
   * view, viewHorizontalLine and viewLine are held as plain View. bind only checks that a view
   * with each of these ids exists, whatever its class, and only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewHorizontalLine;

  @NonNull
  public final View viewLine;

  @NonNull
  public final VoicePlayerView voicePlayerView;

  /**
   * Only assigns fields; it relies on bind for the null checks, and the parameter order must match
   * the call at the end of bind.
   */
  private ActivityJobDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView CivJob, @NonNull AppCompatButton JobClosedButton,
      @NonNull LinearLayout LinearAudioLayout, @NonNull TextView TvJobEn,
      @NonNull TextView TvJobUr, @NonNull AppCompatButton btnEditJob,
      @NonNull LinearLayout btnPeriod, @NonNull AppCompatButton btnRepost,
      @NonNull LinearLayout head, @NonNull ImageView ivBack, @NonNull LinearLayout linearSalary,
      @NonNull TextView tvAddress, @NonNull TextView tvApplicantCount,
      @NonNull TextView tvClosedJob, @NonNull TextView tvDescription, @NonNull TextView tvHiredCount,
      @NonNull TextView tvJobPeriodEn, @NonNull TextView tvJobPeriodUr,
      @NonNull TextView tvJobPostedDate, @NonNull TextView tvSalary,
      @NonNull TextView tvViewAllApplicant, @NonNull TextView tvViewAllHired, @NonNull View view,
      @NonNull View viewHorizontalLine, @NonNull View viewLine,
      @NonNull VoicePlayerView voicePlayerView) {
    this.rootView = rootView;
    this.CivJob = CivJob;
    this.JobClosedButton = JobClosedButton;
    this.LinearAudioLayout = LinearAudioLayout;
    this.TvJobEn = TvJobEn;
    this.TvJobUr = TvJobUr;
    this.btnEditJob = btnEditJob;
    this.btnPeriod = btnPeriod;
    this.btnRepost = btnRepost;
    this.head = head;
    this.ivBack = ivBack;
    this.linearSalary = linearSalary;
    this.tvAddress = tvAddress;
    this.tvApplicantCount = tvApplicantCount;
    this.tvClosedJob = tvClosedJob;
    this.tvDescription = tvDescription;
    this.tvHiredCount = tvHiredCount;
    this.tvJobPeriodEn = tvJobPeriodEn;
    this.tvJobPeriodUr = tvJobPeriodUr;
    this.tvJobPostedDate = tvJobPostedDate;
    this.tvSalary = tvSalary;
    this.tvViewAllApplicant = tvViewAllApplicant;
    this.tvViewAllHired = tvViewAllHired;
    this.view = view;
    this.viewHorizontalLine = viewHorizontalLine;
    this.viewLine = viewLine;
    this.voicePlayerView = voicePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout parameters are resolved and nothing is attached.
   */
  @NonNull
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root is returned. Any parent only supplies
    // layout parameters until addView below attaches the root.
    View root = inflater.inflate(R.layout.activity_job_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out with id still set to the missing resource; success returns from
    // inside the block, so the throw below is reached only on failure.
    missingId: {
      id = R.id.CivJob;
      // Assigning to a typed local casts the generic findViewById result. A view with this id but
      // an incompatible class throws ClassCastException here rather than taking the missing-view
      // path.
      CircleImageView CivJob = rootView.findViewById(id);
      if (CivJob == null) {
        break missingId;
      }

      id = R.id.JobClosedButton;
      AppCompatButton JobClosedButton = rootView.findViewById(id);
      if (JobClosedButton == null) {
        break missingId;
      }

      id = R.id.LinearAudioLayout;
      LinearLayout LinearAudioLayout = rootView.findViewById(id);
      if (LinearAudioLayout == null) {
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

      id = R.id.btnEditJob;
      AppCompatButton btnEditJob = rootView.findViewById(id);
      if (btnEditJob == null) {
        break missingId;
      }

      id = R.id.btn_Period;
      LinearLayout btnPeriod = rootView.findViewById(id);
      if (btnPeriod == null) {
        break missingId;
      }

      id = R.id.btnRepost;
      AppCompatButton btnRepost = rootView.findViewById(id);
      if (btnRepost == null) {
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

      id = R.id.linearSalary;
      LinearLayout linearSalary = rootView.findViewById(id);
      if (linearSalary == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvApplicantCount;
      TextView tvApplicantCount = rootView.findViewById(id);
      if (tvApplicantCount == null) {
        break missingId;
      }

      id = R.id.tvClosedJob;
      TextView tvClosedJob = rootView.findViewById(id);
      if (tvClosedJob == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHiredCount;
      TextView tvHiredCount = rootView.findViewById(id);
      if (tvHiredCount == null) {
        break missingId;
      }

      id = R.id.tvJobPeriodEn;
      TextView tvJobPeriodEn = rootView.findViewById(id);
      if (tvJobPeriodEn == null) {
        break missingId;
      }

      id = R.id.tvJobPeriodUr;
      TextView tvJobPeriodUr = rootView.findViewById(id);
      if (tvJobPeriodUr == null) {
        break missingId;
      }

      id = R.id.tvJobPostedDate;
      TextView tvJobPostedDate = rootView.findViewById(id);
      if (tvJobPostedDate == null) {
        break missingId;
      }

      id = R.id.tvSalary;
      TextView tvSalary = rootView.findViewById(id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tvViewAllApplicant;
      TextView tvViewAllApplicant = rootView.findViewById(id);
      if (tvViewAllApplicant == null) {
        break missingId;
      }

      id = R.id.tvViewAllHired;
      TextView tvViewAllHired = rootView.findViewById(id);
      if (tvViewAllHired == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewHorizontalLine;
      View viewHorizontalLine = rootView.findViewById(id);
      if (viewHorizontalLine == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.voicePlayerView;
      VoicePlayerView voicePlayerView = rootView.findViewById(id);
      if (voicePlayerView == null) {
        break missingId;
      }

      // Only reached when all 26 lookups returned views; the root cast happens here, after the id
      // checks.
      return new ActivityJobDetailBinding((LinearLayout) rootView, CivJob, JobClosedButton,
          LinearAudioLayout, TvJobEn, TvJobUr, btnEditJob, btnPeriod, btnRepost, head, ivBack,
          linearSalary, tvAddress, tvApplicantCount, tvClosedJob, tvDescription, tvHiredCount,
          tvJobPeriodEn, tvJobPeriodUr, tvJobPostedDate, tvSalary, tvViewAllApplicant,
          tvViewAllHired, view, viewHorizontalLine, viewLine, voicePlayerView);
    }
    // Example: with JobClosedButton absent, id holds R.id.JobClosedButton. getResourceName yields
    // a package:type/entry name ending in id/JobClosedButton, and that name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers never receive an object with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
