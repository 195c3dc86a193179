/*
 * Binds the item_checkbox layout. It holds its LinearLayout root and four CheckBox views found by
 * id, and exposes them as final fields. inflate creates the view tree and delegates to bind. bind
 * checks the four ids in order and either builds the binding or throws NullPointerException naming
 * the first missing id.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ItemCheckboxBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout. That cast throws ClassCastException if
   * the root is another type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAfternoon;

  @NonNull
  public final CheckBox cbEvening;

  @NonNull
  public final CheckBox cbFullDay;

  @NonNull
  public final CheckBox cbMorning;

  /**
   * The constructor is private, so bind is the only way to obtain an instance with all four
   * checkboxes present.
   */
  private ItemCheckboxBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAfternoon,
      @NonNull CheckBox cbEvening, @NonNull CheckBox cbFullDay, @NonNull CheckBox cbMorning) {
    this.rootView = rootView;
    this.cbAfternoon = cbAfternoon;
    this.cbEvening = cbEvening;
    this.cbFullDay = cbFullDay;
    this.cbMorning = cbMorning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so root stays the item view for bind. attachToParent is then
    // applied by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckboxBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // If cb_afternoon and cb_evening exist but cb_fullDay does not, the break leaves id at
      // R.id.cb_fullDay, and that name appears in the exception.
      id = R.id.cb_afternoon;
      CheckBox cbAfternoon = rootView.findViewById(id);
      if (cbAfternoon == null) {
        break missingId;
      }

      id = R.id.cb_evening;
      CheckBox cbEvening = rootView.findViewById(id);
      if (cbEvening == null) {
        break missingId;
      }

      id = R.id.cb_fullDay;
      CheckBox cbFullDay = rootView.findViewById(id);
      if (cbFullDay == null) {
        break missingId;
      }

      id = R.id.cb_morning;
      CheckBox cbMorning = rootView.findViewById(id);
      if (cbMorning == null) {
        break missingId;
      }

      // This line is reached only when all four lookups return non-null views.
      return new ItemCheckboxBinding((LinearLayout) rootView, cbAfternoon, cbEvening, cbFullDay,
          cbMorning);
    }
    // Only a break from the labeled block reaches this point, so id always holds the id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
