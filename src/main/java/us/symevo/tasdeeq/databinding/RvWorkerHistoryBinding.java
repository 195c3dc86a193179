/*
 * Binds the rv_worker_history layout's three TextViews, city, fromdate and todate, to typed
 * fields. inflate builds the tree and hands it to bind, which verifies the three IDs in that order
 * and throws naming the first absent one.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class RvWorkerHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView fromdate;

  @NonNull
  public final TextView todate;

  /**
   * Reachable only from bind, which has already checked every argument for null.
   */
  private RvWorkerHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView city,
      @NonNull TextView fromdate, @NonNull TextView todate) {
    this.rootView = rootView;
    this.city = city;
    this.fromdate = fromdate;
    this.todate = todate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvWorkerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvWorkerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.rv_worker_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvWorkerHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id at the failed lookup; with fromdate and todate both
    // absent, the message names fromdate.
    missingId: {
      id = R.id.city;
      TextView city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.fromdate;
      TextView fromdate = rootView.findViewById(id);
      if (fromdate == null) {
        break missingId;
      }

      id = R.id.todate;
      TextView todate = rootView.findViewById(id);
      if (todate == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's root type and throws ClassCastException
      // otherwise.
      return new RvWorkerHistoryBinding((LinearLayout) rootView, city, fromdate, todate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
