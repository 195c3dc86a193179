/*
 * Holds typed references to the views that this class looks up by id in the
 * activity_job_description layout, so callers reach widgets through final fields instead of
 * repeated findViewById calls. Each inflate overload builds the view tree and passes its root to
 * bind. bind resolves each id in a fixed order, wraps the included sub-layout in its own
 * BtnMaddadBinding, and hands all results to the private constructor. The object never changes
 * after construction, so one binding stays tied to the view tree it was built from. A missing view
 * aborts bind with a NullPointerException naming the resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jagar.chatvoiceplayerlibrary.VoicePlayerView;

import us.symevo.tasdeeq.R;

/**
 * Instances come only from bind, since the constructor is private; every field is assigned once
 * there and none is reassigned afterwards.
 */
public final class ActivityJobDescriptionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as LinearLayout because bind casts the view it receives to
   * that class when calling the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View CenterView;

  @NonNull
  public final RelativeLayout RLSalaryBox;

  @NonNull
  public final RelativeLayout btnApplied;

  @NonNull
  public final RelativeLayout btnApply;

  @NonNull
  public final CardView cvAudio;

  @NonNull
  public final CardView cvJobSchedule;

  @NonNull
  public final CardView cvTimeTable;

  @NonNull
  public final TextView date;

  /**
   * Not a view but a nested binding. bind finds the sub-layout's root by R.id.includedLayout and
   * wraps it with BtnMaddadBinding.bind, so widgets inside that sub-layout are reached through the
   * nested object's fields.
   */
  @NonNull
  public final BtnMaddadBinding includedLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CircleImageView ivJobPostedBy;

  @NonNull
  public final CircleImageView ivProfessionImage;

  @NonNull
  public final RecyclerView scheduleRV;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBtnTextEn;

  @NonNull
  public final TextView tvBtnTextUr;

  @NonNull
  public final TextView tvDistance;

  /**
   * Field names drop the underscore of the resource id: this one is filled from
   * R.id.tvDistance_txt, and tvSalaryTxt and tvSalaryTxtU come from tvSalary_txt and
   * tvSalary_txtU. Renaming an id in the layout therefore also means changing the matching lookup
   * in bind.
   */
  @NonNull
  public final TextView tvDistanceTxt;

  @NonNull
  public final TextView tvDistanceTxtU;

  @NonNull
  public final TextView tvJobAddress;

  @NonNull
  public final TextView tvJobDescription;

  @NonNull
  public final TextView tvJobPeriodEn;

  @NonNull
  public final TextView tvJobPeriodUr;

  @NonNull
  public final TextView tvJobPostedBy;

  @NonNull
  public final TextView tvJobStartedDateEn;

  @NonNull
  public final TextView tvJobStartedDateUr;

  @NonNull
  public final TextView tvJobStartedDayEn;

  @NonNull
  public final TextView tvJobStartedDayUr;

  @NonNull
  public final TextView tvJobTypeEn;

  @NonNull
  public final TextView tvJobTypeUr;

  @NonNull
  public final TextView tvProfessionEnglishTitle;

  @NonNull
  public final TextView tvProfessionUrduTitle;

  @NonNull
  public final TextView tvSalaryTxt;

  @NonNull
  public final TextView tvSalaryTxtU;

  @NonNull
  public final VoicePlayerView voicePlayerView;

  /**
   * Only stores references and does no checking of its own, relying on bind having rejected every
   * null; the parameter order must match the call at the end of bind one for one.
   */
  private ActivityJobDescriptionBinding(@NonNull LinearLayout rootView, @NonNull View CenterView,
      @NonNull RelativeLayout RLSalaryBox, @NonNull RelativeLayout btnApplied,
      @NonNull RelativeLayout btnApply, @NonNull CardView cvAudio,
      @NonNull CardView cvJobSchedule, @NonNull CardView cvTimeTable, @NonNull TextView date,
      @NonNull BtnMaddadBinding includedLayout, @NonNull ImageView ivBack,
      @NonNull CircleImageView ivJobPostedBy, @NonNull CircleImageView ivProfessionImage,
      @NonNull RecyclerView scheduleRV, @NonNull LinearLayout toolbar, @NonNull TextView tvAmount,
      @NonNull TextView tvBtnTextEn, @NonNull TextView tvBtnTextUr, @NonNull TextView tvDistance,
      @NonNull TextView tvDistanceTxt, @NonNull TextView tvDistanceTxtU,
      @NonNull TextView tvJobAddress, @NonNull TextView tvJobDescription,
      @NonNull TextView tvJobPeriodEn, @NonNull TextView tvJobPeriodUr,
      @NonNull TextView tvJobPostedBy, @NonNull TextView tvJobStartedDateEn,
      @NonNull TextView tvJobStartedDateUr, @NonNull TextView tvJobStartedDayEn,
      @NonNull TextView tvJobStartedDayUr, @NonNull TextView tvJobTypeEn,
      @NonNull TextView tvJobTypeUr, @NonNull TextView tvProfessionEnglishTitle,
      @NonNull TextView tvProfessionUrduTitle, @NonNull TextView tvSalaryTxt,
      @NonNull TextView tvSalaryTxtU, @NonNull VoicePlayerView voicePlayerView) {
    this.rootView = rootView;
    this.CenterView = CenterView;
    this.RLSalaryBox = RLSalaryBox;
    this.btnApplied = btnApplied;
    this.btnApply = btnApply;
    this.cvAudio = cvAudio;
    this.cvJobSchedule = cvJobSchedule;
    this.cvTimeTable = cvTimeTable;
    this.date = date;
    this.includedLayout = includedLayout;
    this.ivBack = ivBack;
    this.ivJobPostedBy = ivJobPostedBy;
    this.ivProfessionImage = ivProfessionImage;
    this.scheduleRV = scheduleRV;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvBtnTextEn = tvBtnTextEn;
    this.tvBtnTextUr = tvBtnTextUr;
    this.tvDistance = tvDistance;
    this.tvDistanceTxt = tvDistanceTxt;
    this.tvDistanceTxtU = tvDistanceTxtU;
    this.tvJobAddress = tvJobAddress;
    this.tvJobDescription = tvJobDescription;
    this.tvJobPeriodEn = tvJobPeriodEn;
    this.tvJobPeriodUr = tvJobPeriodUr;
    this.tvJobPostedBy = tvJobPostedBy;
    this.tvJobStartedDateEn = tvJobStartedDateEn;
    this.tvJobStartedDateUr = tvJobStartedDateUr;
    this.tvJobStartedDayEn = tvJobStartedDayEn;
    this.tvJobStartedDayUr = tvJobStartedDayUr;
    this.tvJobTypeEn = tvJobTypeEn;
    this.tvJobTypeUr = tvJobTypeUr;
    this.tvProfessionEnglishTitle = tvProfessionEnglishTitle;
    this.tvProfessionUrduTitle = tvProfessionUrduTitle;
    this.tvSalaryTxt = tvSalaryTxt;
    this.tvSalaryTxtU = tvSalaryTxtU;
    this.voicePlayerView = voicePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ActivityJobDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that LayoutInflater returns the layout's own root
    // rather than the parent. The parent, when given, only supplies layout parameters, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_job_description, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly; with attachToParent false a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same lookups as any other view, so a layout that
    // lacks one of the ids fails here, at inflation time.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected ids, not only one produced by inflate;
   * findViewById checks the root itself and all its descendants.
   */
  @NonNull
  public static ActivityJobDescriptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup leaves the labeled block with id still holding the value that failed. The
    // successful path returns from inside the block and never reaches the throw below.
    missingId: {
      id = R.id.CenterView;
      View CenterView = rootView.findViewById(id);
      if (CenterView == null) {
        break missingId;
      }

      id = R.id.RLSalaryBox;
      RelativeLayout RLSalaryBox = rootView.findViewById(id);
      if (RLSalaryBox == null) {
        break missingId;
      }

      id = R.id.btnApplied;
      RelativeLayout btnApplied = rootView.findViewById(id);
      if (btnApplied == null) {
        break missingId;
      }

      id = R.id.btnApply;
      RelativeLayout btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.cvAudio;
      CardView cvAudio = rootView.findViewById(id);
      if (cvAudio == null) {
        break missingId;
      }

      id = R.id.cvJobSchedule;
      CardView cvJobSchedule = rootView.findViewById(id);
      if (cvJobSchedule == null) {
        break missingId;
      }

      id = R.id.cvTimeTable;
      CardView cvTimeTable = rootView.findViewById(id);
      if (cvTimeTable == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      // This lookup returns the root of the included sub-layout, and the nested binding is built
      // only after it is found. A missing sub-layout is therefore reported under includedLayout.
      id = R.id.includedLayout;
      View includedLayout = rootView.findViewById(id);
      if (includedLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups here, so whatever BtnMaddadBinding.bind does on failure
      // happens ahead of the checks for ivBack and the ids after it.
      BtnMaddadBinding binding_includedLayout = BtnMaddadBinding.bind(includedLayout);

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivJobPostedBy;
      CircleImageView ivJobPostedBy = rootView.findViewById(id);
      if (ivJobPostedBy == null) {
        break missingId;
      }

      id = R.id.ivProfessionImage;
      CircleImageView ivProfessionImage = rootView.findViewById(id);
      if (ivProfessionImage == null) {
        break missingId;
      }

      id = R.id.scheduleRV;
      RecyclerView scheduleRV = rootView.findViewById(id);
      if (scheduleRV == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBtnTextEn;
      TextView tvBtnTextEn = rootView.findViewById(id);
      if (tvBtnTextEn == null) {
        break missingId;
      }

      id = R.id.tvBtnTextUr;
      TextView tvBtnTextUr = rootView.findViewById(id);
      if (tvBtnTextUr == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistance_txt;
      TextView tvDistanceTxt = rootView.findViewById(id);
      if (tvDistanceTxt == null) {
        break missingId;
      }

      id = R.id.tvDistance_txtU;
      TextView tvDistanceTxtU = rootView.findViewById(id);
      if (tvDistanceTxtU == null) {
        break missingId;
      }

      id = R.id.tvJobAddress;
      TextView tvJobAddress = rootView.findViewById(id);
      if (tvJobAddress == null) {
        break missingId;
      }

      id = R.id.tvJobDescription;
      TextView tvJobDescription = rootView.findViewById(id);
      if (tvJobDescription == null) {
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

      id = R.id.tvJobPostedBy;
      TextView tvJobPostedBy = rootView.findViewById(id);
      if (tvJobPostedBy == null) {
        break missingId;
      }

      id = R.id.tvJobStartedDateEn;
      TextView tvJobStartedDateEn = rootView.findViewById(id);
      if (tvJobStartedDateEn == null) {
        break missingId;
      }

      id = R.id.tvJobStartedDateUr;
      TextView tvJobStartedDateUr = rootView.findViewById(id);
      if (tvJobStartedDateUr == null) {
        break missingId;
      }

      id = R.id.tvJobStartedDayEn;
      TextView tvJobStartedDayEn = rootView.findViewById(id);
      if (tvJobStartedDayEn == null) {
        break missingId;
      }

      id = R.id.tvJobStartedDayUr;
      TextView tvJobStartedDayUr = rootView.findViewById(id);
      if (tvJobStartedDayUr == null) {
        break missingId;
      }

      id = R.id.tvJobTypeEn;
      TextView tvJobTypeEn = rootView.findViewById(id);
      if (tvJobTypeEn == null) {
        break missingId;
      }

      id = R.id.tvJobTypeUr;
      TextView tvJobTypeUr = rootView.findViewById(id);
      if (tvJobTypeUr == null) {
        break missingId;
      }

      id = R.id.tvProfessionEnglishTitle;
      TextView tvProfessionEnglishTitle = rootView.findViewById(id);
      if (tvProfessionEnglishTitle == null) {
        break missingId;
      }

      id = R.id.tvProfessionUrduTitle;
      TextView tvProfessionUrduTitle = rootView.findViewById(id);
      if (tvProfessionUrduTitle == null) {
        break missingId;
      }

      id = R.id.tvSalary_txt;
      TextView tvSalaryTxt = rootView.findViewById(id);
      if (tvSalaryTxt == null) {
        break missingId;
      }

      id = R.id.tvSalary_txtU;
      TextView tvSalaryTxtU = rootView.findViewById(id);
      if (tvSalaryTxtU == null) {
        break missingId;
      }

      id = R.id.voicePlayerView;
      VoicePlayerView voicePlayerView = rootView.findViewById(id);
      if (voicePlayerView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to LinearLayout here, after all
      // id checks, so a root of another type throws ClassCastException instead of the missing-view
      // error.
      return new ActivityJobDescriptionBinding((LinearLayout) rootView, CenterView, RLSalaryBox,
          btnApplied, btnApply, cvAudio, cvJobSchedule, cvTimeTable, date, binding_includedLayout,
          ivBack, ivJobPostedBy, ivProfessionImage, scheduleRV, toolbar, tvAmount, tvBtnTextEn,
          tvBtnTextUr, tvDistance, tvDistanceTxt, tvDistanceTxtU, tvJobAddress, tvJobDescription,
          tvJobPeriodEn, tvJobPeriodUr, tvJobPostedBy, tvJobStartedDateEn, tvJobStartedDateUr,
          tvJobStartedDayEn, tvJobStartedDayUr, tvJobTypeEn, tvJobTypeUr, tvProfessionEnglishTitle,
          tvProfessionUrduTitle, tvSalaryTxt, tvSalaryTxtU, voicePlayerView);
    }
    // Example: if tvAmount is absent, id still equals R.id.tvAmount. getResourceName turns it into
    // the full package:type/entry name ending in id/tvAmount, which follows "Missing required view
    // with ID: " in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match the expected ids rather than a null argument; the views
    // found so far are dropped with the locals, so no partly filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
