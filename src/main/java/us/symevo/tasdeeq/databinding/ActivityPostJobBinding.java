/*
 * Builds a typed holder for the widgets of the job-posting screen layout, so callers reach each
 * widget through a field instead of repeated ID lookups. Either inflate overload creates the view
 * tree from R.layout.activity_post_job and passes it to bind. bind finds every required child by
 * ID, wraps the included sub-layout in its own binding object, and calls the private constructor
 * only when all lookups succeed. The finished object holds nothing beyond these final references,
 * so it can be kept for the life of the view tree it was built from. A layout lacking any listed
 * ID fails at bind time with an exception naming that ID, rather than later with a null field.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.RecordView;
import com.marozzi.segmentedtab.SegmentedGroup;
import com.marozzi.segmentedtab.SegmentedTab;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jagar.chatvoiceplayerlibrary.VoicePlayerView;

import us.symevo.tasdeeq.R;

/**
 * Instances come only from bind, directly or through inflate; the constructor is private, so every
 * public field is set and non-null once an object exists.
 */
public final class ActivityPostJobBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind casts the view it is given to LinearLayout before
   * storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LayoutForTask;

  @NonNull
  public final LinearLayout LayoutNeedLater;

  @NonNull
  public final LinearLayout SalaryLayout;

  @NonNull
  public final RadioButton afternoon;

  @NonNull
  public final RelativeLayout btnPost;

  @NonNull
  public final LinearLayout dateCol;

  @NonNull
  public final SegmentedTab elementFullTime;

  @NonNull
  public final SegmentedTab elementNeedLater;

  @NonNull
  public final SegmentedTab elementNeedNow;

  @NonNull
  public final SegmentedTab elementPartTime;

  @NonNull
  public final SegmentedTab elementTask;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final RadioButton evening;

  @NonNull
  public final RadioGroup groupDescription;

  @NonNull
  public final SegmentedGroup groupJobNature;

  @NonNull
  public final SegmentedGroup groupNeedNow;

  @NonNull
  public final RadioGroup groupPeriod;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCurrentLocation;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final CircleImageView ivProfession;

  @NonNull
  public final LinearLayout layout;

  /**
   * Holds a BtnMaddadBinding built from the included view rather than the raw View, so widgets
   * inside that sub-layout are reached through this object's own fields.
   */
  @NonNull
  public final BtnMaddadBinding layoutIncluded;

  @NonNull
  public final LinearLayout mediaLayout;

  @NonNull
  public final RadioButton morning;

  @NonNull
  public final TextView otherLocation;

  @NonNull
  public final ImageView professionSelection;

  @NonNull
  public final Spinner professionSpinner;

  @NonNull
  public final RadioButton radioBtnAudio;

  @NonNull
  public final RadioButton radioBtnText;

  @NonNull
  public final RecordButton recordButton;

  @NonNull
  public final RelativeLayout recordLayout;

  @NonNull
  public final RecordView recordView;

  @NonNull
  public final RecyclerView scheduleRVCb;

  @NonNull
  public final LinearLayout schedulerLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final EditText tvLocation;

  @NonNull
  public final TextView tvProfessionEnglishTitle;

  @NonNull
  public final TextView tvProfessionUrduTitle;

  @NonNull
  public final EditText tvSalary;

  @NonNull
  public final VoicePlayerView voicePlayerView;

  /**
   * Does no checking of its own; the non-null guarantee comes from bind testing each lookup before
   * reaching this call. Arguments are positional and many share a type, so swapping two
   * LinearLayout or RadioButton parameters would compile and silently wire fields to the wrong
   * widgets.
   */
  private ActivityPostJobBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LayoutForTask, @NonNull LinearLayout LayoutNeedLater,
      @NonNull LinearLayout SalaryLayout, @NonNull RadioButton afternoon,
      @NonNull RelativeLayout btnPost, @NonNull LinearLayout dateCol,
      @NonNull SegmentedTab elementFullTime, @NonNull SegmentedTab elementNeedLater,
      @NonNull SegmentedTab elementNeedNow, @NonNull SegmentedTab elementPartTime,
      @NonNull SegmentedTab elementTask, @NonNull EditText etDescription,
      @NonNull RadioButton evening, @NonNull RadioGroup groupDescription,
      @NonNull SegmentedGroup groupJobNature, @NonNull SegmentedGroup groupNeedNow,
      @NonNull RadioGroup groupPeriod, @NonNull ImageView ivBack,
      @NonNull ImageView ivCurrentLocation, @NonNull ImageView ivDelete,
      @NonNull CircleImageView ivProfession, @NonNull LinearLayout layout,
      @NonNull BtnMaddadBinding layoutIncluded, @NonNull LinearLayout mediaLayout,
      @NonNull RadioButton morning, @NonNull TextView otherLocation,
      @NonNull ImageView professionSelection, @NonNull Spinner professionSpinner,
      @NonNull RadioButton radioBtnAudio, @NonNull RadioButton radioBtnText,
      @NonNull RecordButton recordButton, @NonNull RelativeLayout recordLayout,
      @NonNull RecordView recordView, @NonNull RecyclerView scheduleRVCb,
      @NonNull LinearLayout schedulerLayout, @NonNull ScrollView scrollView,
      @NonNull TextView tvDate, @NonNull TextView tvDay, @NonNull EditText tvLocation,
      @NonNull TextView tvProfessionEnglishTitle, @NonNull TextView tvProfessionUrduTitle,
      @NonNull EditText tvSalary, @NonNull VoicePlayerView voicePlayerView) {
    this.rootView = rootView;
    // Each assignment is a plain reference to the view found in bind, in the same order as the
    // parameter list.
    this.LayoutForTask = LayoutForTask;
    this.LayoutNeedLater = LayoutNeedLater;
    this.SalaryLayout = SalaryLayout;
    this.afternoon = afternoon;
    this.btnPost = btnPost;
    this.dateCol = dateCol;
    this.elementFullTime = elementFullTime;
    this.elementNeedLater = elementNeedLater;
    this.elementNeedNow = elementNeedNow;
    this.elementPartTime = elementPartTime;
    this.elementTask = elementTask;
    this.etDescription = etDescription;
    this.evening = evening;
    this.groupDescription = groupDescription;
    this.groupJobNature = groupJobNature;
    this.groupNeedNow = groupNeedNow;
    this.groupPeriod = groupPeriod;
    this.ivBack = ivBack;
    this.ivCurrentLocation = ivCurrentLocation;
    this.ivDelete = ivDelete;
    this.ivProfession = ivProfession;
    this.layout = layout;
    this.layoutIncluded = layoutIncluded;
    this.mediaLayout = mediaLayout;
    this.morning = morning;
    this.otherLocation = otherLocation;
    this.professionSelection = professionSelection;
    this.professionSpinner = professionSpinner;
    this.radioBtnAudio = radioBtnAudio;
    this.radioBtnText = radioBtnText;
    this.recordButton = recordButton;
    this.recordLayout = recordLayout;
    this.recordView = recordView;
    this.scheduleRVCb = scheduleRVCb;
    this.schedulerLayout = schedulerLayout;
    this.scrollView = scrollView;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvLocation = tvLocation;
    this.tvProfessionEnglishTitle = tvProfessionEnglishTitle;
    this.tvProfessionUrduTitle = tvProfessionUrduTitle;
    this.tvSalary = tvSalary;
    this.voicePlayerView = voicePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call, since the field is final and set once.
    return rootView;
  }

  @NonNull
  public static ActivityPostJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to build LayoutParams from, so
    // layout_ attributes on the layout's root element are not turned into LayoutParams; the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachment is requested, so the returned
    // value is the layout's own root rather than the parent; a non-null parent is still used to
    // create matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_post_job, parent, false);
    if (attachToParent) {
      // Attachment is done here instead, which requires parent to be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing ID throws only after the view has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPostJobBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first one missing ends in an exception naming its ID.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // code that throws; control never falls out of the block normally because it ends in a return.
    missingId: {
      // id is assigned before each search so that, at any break, it still holds the ID whose
      // lookup returned null.
      id = R.id.LayoutForTask;
      // findViewById searches rootView and its descendants, so a widget nested at any depth is
      // found, and the first match wins if an ID occurs more than once.
      LinearLayout LayoutForTask = rootView.findViewById(id);
      if (LayoutForTask == null) {
        break missingId;
      }

      id = R.id.LayoutNeedLater;
      LinearLayout LayoutNeedLater = rootView.findViewById(id);
      if (LayoutNeedLater == null) {
        break missingId;
      }

      id = R.id.SalaryLayout;
      LinearLayout SalaryLayout = rootView.findViewById(id);
      if (SalaryLayout == null) {
        break missingId;
      }

      id = R.id.afternoon;
      RadioButton afternoon = rootView.findViewById(id);
      if (afternoon == null) {
        break missingId;
      }

      id = R.id.btnPost;
      RelativeLayout btnPost = rootView.findViewById(id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.dateCol;
      LinearLayout dateCol = rootView.findViewById(id);
      if (dateCol == null) {
        break missingId;
      }

      // The field name is the resource ID with underscores removed and the following letter
      // capitalized, so element_fullTime becomes elementFullTime; the search itself uses the
      // resource ID.
      id = R.id.element_fullTime;
      SegmentedTab elementFullTime = rootView.findViewById(id);
      if (elementFullTime == null) {
        break missingId;
      }

      id = R.id.element_need_later;
      SegmentedTab elementNeedLater = rootView.findViewById(id);
      if (elementNeedLater == null) {
        break missingId;
      }

      id = R.id.element_need_now;
      SegmentedTab elementNeedNow = rootView.findViewById(id);
      if (elementNeedNow == null) {
        break missingId;
      }

      id = R.id.element_partTime;
      SegmentedTab elementPartTime = rootView.findViewById(id);
      if (elementPartTime == null) {
        break missingId;
      }

      id = R.id.element_task;
      SegmentedTab elementTask = rootView.findViewById(id);
      if (elementTask == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.evening;
      RadioButton evening = rootView.findViewById(id);
      if (evening == null) {
        break missingId;
      }

      id = R.id.group_description;
      RadioGroup groupDescription = rootView.findViewById(id);
      if (groupDescription == null) {
        break missingId;
      }

      id = R.id.group_jobNature;
      SegmentedGroup groupJobNature = rootView.findViewById(id);
      if (groupJobNature == null) {
        break missingId;
      }

      id = R.id.group_NeedNow;
      SegmentedGroup groupNeedNow = rootView.findViewById(id);
      if (groupNeedNow == null) {
        break missingId;
      }

      id = R.id.group_period;
      RadioGroup groupPeriod = rootView.findViewById(id);
      if (groupPeriod == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_CurrentLocation;
      ImageView ivCurrentLocation = rootView.findViewById(id);
      if (ivCurrentLocation == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivProfession;
      CircleImageView ivProfession = rootView.findViewById(id);
      if (ivProfession == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutIncluded;
      // Only presence is tested here, as a plain View; typed access to its children comes from the
      // binding made on the next line.
      View layoutIncluded = rootView.findViewById(id);
      if (layoutIncluded == null) {
        break missingId;
      }
      // Runs only when the view exists; anything thrown by BtnMaddadBinding.bind passes straight
      // out of this method, since nothing here catches it.
      BtnMaddadBinding binding_layoutIncluded = BtnMaddadBinding.bind(layoutIncluded);

      id = R.id.mediaLayout;
      LinearLayout mediaLayout = rootView.findViewById(id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.morning;
      RadioButton morning = rootView.findViewById(id);
      if (morning == null) {
        break missingId;
      }

      id = R.id.otherLocation;
      TextView otherLocation = rootView.findViewById(id);
      if (otherLocation == null) {
        break missingId;
      }

      id = R.id.professionSelection;
      ImageView professionSelection = rootView.findViewById(id);
      if (professionSelection == null) {
        break missingId;
      }

      id = R.id.professionSpinner;
      Spinner professionSpinner = rootView.findViewById(id);
      if (professionSpinner == null) {
        break missingId;
      }

      id = R.id.radio_btn_audio;
      RadioButton radioBtnAudio = rootView.findViewById(id);
      if (radioBtnAudio == null) {
        break missingId;
      }

      id = R.id.radio_btn_text;
      RadioButton radioBtnText = rootView.findViewById(id);
      if (radioBtnText == null) {
        break missingId;
      }

      id = R.id.record_button;
      RecordButton recordButton = rootView.findViewById(id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.record_layout;
      RelativeLayout recordLayout = rootView.findViewById(id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.record_view;
      RecordView recordView = rootView.findViewById(id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.scheduleRV_cb;
      RecyclerView scheduleRVCb = rootView.findViewById(id);
      if (scheduleRVCb == null) {
        break missingId;
      }

      id = R.id.schedulerLayout;
      LinearLayout schedulerLayout = rootView.findViewById(id);
      if (schedulerLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      EditText tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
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

      id = R.id.tvSalary;
      EditText tvSalary = rootView.findViewById(id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.voicePlayerView;
      // Last required lookup; a widget added to this binding needs its own lookup-and-break step
      // in this block plus a constructor parameter and field, or it is never checked.
      VoicePlayerView voicePlayerView = rootView.findViewById(id);
      if (voicePlayerView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast needs the root to be a LinearLayout,
      // otherwise a ClassCastException is thrown here. Arguments must follow the constructor's
      // order exactly.
      return new ActivityPostJobBinding((LinearLayout) rootView, LayoutForTask, LayoutNeedLater,
          SalaryLayout, afternoon, btnPost, dateCol, elementFullTime, elementNeedLater,
          elementNeedNow, elementPartTime, elementTask, etDescription, evening, groupDescription,
          groupJobNature, groupNeedNow, groupPeriod, ivBack, ivCurrentLocation, ivDelete,
          ivProfession, layout, binding_layoutIncluded, mediaLayout, morning, otherLocation,
          professionSelection, professionSpinner, radioBtnAudio, radioBtnText, recordButton,
          recordLayout, recordView, scheduleRVCb, schedulerLayout, scrollView, tvDate, tvDay,
          tvLocation, tvProfessionEnglishTitle, tvProfessionUrduTitle, tvSalary, voicePlayerView);
    }
    // Only reached through a break, so id is the first missing ID in lookup order. Example: if
    // tvDay and tvSalary are both absent, the tvDay check runs first and breaks, so the resolved
    // name is for R.id.tvDay, in package:type/entry form such as us.symevo.tasdeeq:id/tvDay;
    // tvSalary is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so callers need no throws clause; the message joins the fixed prefix and
    // the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
