/*
 * Wraps the views of layout _activity_worker_details in one object with a typed, non-null field
 * per view: text fields, two spinners, image views, a ShimmerFrameLayout and a nested action bar
 * binding. Both inflate overloads inflate the layout and pass its root to bind. bind checks
 * seventeen child ids in a fixed order, wraps the actionbar view in an ActionBarGeneralBinding,
 * and stores the root itself as both rootView and parent. An instance exists only when every
 * lookup succeeds; otherwise bind throws with the name of the first missing id.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import us.symevo.tasdeeq.R;

public final class ActivityWorkerDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object the caller passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding, not a View, built by ActionBarGeneralBinding.bind from the view under
   * R.id.actionbar.
   */
  @NonNull
  public final ActionBarGeneralBinding actionbar;

  @NonNull
  public final TextView area;

  @NonNull
  public final LinearLayout bgMain;

  @NonNull
  public final EditText fHusbName;

  @NonNull
  public final ImageView familyinsuranceicon;

  @NonNull
  public final EditText fullname;

  @NonNull
  public final ImageView loadingAnim;

  @NonNull
  public final EditText mobilenumber;

  @NonNull
  public final TextView name;

  /**
   * Not a child view: it refers to the same object as rootView, so code that changes parent
   * changes the layout's root.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView registrationDate;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final ImageView tasdeeqicon;

  @NonNull
  public final Spinner timeSpinner;

  @NonNull
  public final Spinner tradeSpinner;

  @NonNull
  public final ImageView workerTasdeeqButton;

  @NonNull
  public final ImageView workerinsuranceicon;

  private ActivityWorkerDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionBarGeneralBinding actionbar, @NonNull TextView area,
      @NonNull LinearLayout bgMain, @NonNull EditText fHusbName,
      @NonNull ImageView familyinsuranceicon, @NonNull EditText fullname,
      @NonNull ImageView loadingAnim, @NonNull EditText mobilenumber, @NonNull TextView name,
      @NonNull RelativeLayout parent, @NonNull ImageView profileImage,
      @NonNull TextView registrationDate, @NonNull ShimmerFrameLayout shimmer,
      @NonNull ImageView tasdeeqicon, @NonNull Spinner timeSpinner, @NonNull Spinner tradeSpinner,
      @NonNull ImageView workerTasdeeqButton, @NonNull ImageView workerinsuranceicon) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.area = area;
    this.bgMain = bgMain;
    this.fHusbName = fHusbName;
    this.familyinsuranceicon = familyinsuranceicon;
    this.fullname = fullname;
    this.loadingAnim = loadingAnim;
    this.mobilenumber = mobilenumber;
    this.name = name;
    this.parent = parent;
    this.profileImage = profileImage;
    this.registrationDate = registrationDate;
    this.shimmer = shimmer;
    this.tasdeeqicon = tasdeeqicon;
    this.timeSpinner = timeSpinner;
    this.tradeSpinner = tradeSpinner;
    this.workerTasdeeqButton = workerTasdeeqButton;
    this.workerinsuranceicon = workerinsuranceicon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater uses parent only for layout params. The
    // explicit addView below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout._activity_worker_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkerDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Each lookup overwrites id before searching, so after a break id holds the failing lookup. If
    // area is found but bg_main is not, the error names bg_main, and fHusbName and the ids after
    // it are never searched.
    missingId: {
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      // Wrapped only after the null check, so ActionBarGeneralBinding.bind always receives a found
      // view.
      ActionBarGeneralBinding binding_actionbar = ActionBarGeneralBinding.bind(actionbar);

      id = R.id.area;
      TextView area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.bg_main;
      LinearLayout bgMain = rootView.findViewById(id);
      if (bgMain == null) {
        break missingId;
      }

      id = R.id.fHusbName;
      EditText fHusbName = rootView.findViewById(id);
      if (fHusbName == null) {
        break missingId;
      }

      id = R.id.familyinsuranceicon;
      ImageView familyinsuranceicon = rootView.findViewById(id);
      if (familyinsuranceicon == null) {
        break missingId;
      }

      id = R.id.fullname;
      EditText fullname = rootView.findViewById(id);
      if (fullname == null) {
        break missingId;
      }

      id = R.id.loading_anim;
      ImageView loadingAnim = rootView.findViewById(id);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.mobilenumber;
      EditText mobilenumber = rootView.findViewById(id);
      if (mobilenumber == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Taken from the root with no id lookup, so it never triggers the missing-view error. A root
      // that is not a RelativeLayout fails here with ClassCastException, before profile_image and
      // the later ids are checked.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.profile_image;
      ImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.registrationDate;
      TextView registrationDate = rootView.findViewById(id);
      if (registrationDate == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = rootView.findViewById(id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tasdeeqicon;
      ImageView tasdeeqicon = rootView.findViewById(id);
      if (tasdeeqicon == null) {
        break missingId;
      }

      id = R.id.timeSpinner;
      Spinner timeSpinner = rootView.findViewById(id);
      if (timeSpinner == null) {
        break missingId;
      }

      id = R.id.tradeSpinner;
      Spinner tradeSpinner = rootView.findViewById(id);
      if (tradeSpinner == null) {
        break missingId;
      }

      id = R.id.workerTasdeeqButton;
      ImageView workerTasdeeqButton = rootView.findViewById(id);
      if (workerTasdeeqButton == null) {
        break missingId;
      }

      id = R.id.workerinsuranceicon;
      ImageView workerinsuranceicon = rootView.findViewById(id);
      if (workerinsuranceicon == null) {
        break missingId;
      }

      // The same root goes in twice, once as rootView and once as parent.
      return new ActivityWorkerDetailsBinding((RelativeLayout) rootView, binding_actionbar, area,
          bgMain, fHusbName, familyinsuranceicon, fullname, loadingAnim, mobilenumber, name, parent,
          profileImage, registrationDate, shimmer, tasdeeqicon, timeSpinner, tradeSpinner,
          workerTasdeeqButton, workerinsuranceicon);
    }
    // Resolves id to its full resource name, in package:type/entry form, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
