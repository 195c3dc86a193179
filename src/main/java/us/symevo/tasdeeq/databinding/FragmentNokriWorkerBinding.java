/*
 * Holds the two required views of the fragment_nokri_worker layout, a RecyclerView and a TextView,
 * under a FrameLayout root. inflate parses the layout and hands the root to bind. bind looks up
 * each view by ID and either builds the binding through the private constructor or throws a
 * NullPointerException that names the first ID it could not find.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class FragmentNokriWorkerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView NokriWorkerRV;

  @NonNull
  public final TextView tvResult;

  private FragmentNokriWorkerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView NokriWorkerRV, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.NokriWorkerRV = NokriWorkerRV;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNokriWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNokriWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params for the root. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_nokri_worker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNokriWorkerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If NokriWorkerRV is missing, tvResult is never searched and the
    // error names R.id.NokriWorkerRV.
    missingId: {
      id = R.id.NokriWorkerRV;
      RecyclerView NokriWorkerRV = rootView.findViewById(id);
      if (NokriWorkerRV == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a FrameLayout.
      return new FragmentNokriWorkerBinding((FrameLayout) rootView, NokriWorkerRV, tvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
