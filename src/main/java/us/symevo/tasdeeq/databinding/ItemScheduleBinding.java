/*
 * Binds the item_schedule layout: a root LinearLayout, four CardViews (morning, afternoon,
 * evening, full day) and an inner LinearLayout named linearScheules. inflate creates the views and
 * bind resolves each id. bind returns an instance only when all five children exist, so callers
 * can use every field without null checks.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ItemScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CardView comes from androidx.cardview; the layout must declare cvAfternoon on a CardView for
   * this field to hold it.
   */
  @NonNull
  public final CardView cvAfternoon;

  @NonNull
  public final CardView cvEvening;

  @NonNull
  public final CardView cvFullDay;

  @NonNull
  public final CardView cvMorning;

  /**
   * The field name and R.id.linearScheules share the same spelling. Renaming the layout id means
   * changing the lookup in bind as well.
   */
  @NonNull
  public final LinearLayout linearScheules;

  private ItemScheduleBinding(@NonNull LinearLayout rootView, @NonNull CardView cvAfternoon,
      @NonNull CardView cvEvening, @NonNull CardView cvFullDay, @NonNull CardView cvMorning,
      @NonNull LinearLayout linearScheules) {
    this.rootView = rootView;
    this.cvAfternoon = cvAfternoon;
    this.cvEvening = cvEvening;
    this.cvFullDay = cvFullDay;
    this.cvMorning = cvMorning;
    this.linearScheules = linearScheules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent for layout params only; the view joins parent below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Checks run afternoon, evening, full day, morning, then linearScheules; the first absent one
    // stops the rest.
    missingId: {
      id = R.id.cvAfternoon;
      CardView cvAfternoon = rootView.findViewById(id);
      if (cvAfternoon == null) {
        break missingId;
      }

      id = R.id.cvEvening;
      CardView cvEvening = rootView.findViewById(id);
      if (cvEvening == null) {
        break missingId;
      }

      id = R.id.cvFullDay;
      CardView cvFullDay = rootView.findViewById(id);
      if (cvFullDay == null) {
        break missingId;
      }

      id = R.id.cvMorning;
      CardView cvMorning = rootView.findViewById(id);
      if (cvMorning == null) {
        break missingId;
      }

      id = R.id.linearScheules;
      LinearLayout linearScheules = rootView.findViewById(id);
      if (linearScheules == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemScheduleBinding((LinearLayout) rootView, cvAfternoon, cvEvening, cvFullDay,
          cvMorning, linearScheules);
    }
    // For example, if cvFullDay is missing, id holds R.id.cvFullDay, and the message names it
    // while cvMorning and linearScheules go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
