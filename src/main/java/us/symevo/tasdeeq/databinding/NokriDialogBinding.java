/*
 * Binds the nokri_dialog layout, a LinearLayout containing two CardViews. inflate creates the tree
 * and bind resolves both cards. bind throws a NullPointerException naming the first missing id, so
 * callers holding an instance can use both card fields without null checks.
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

public final class NokriDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvFindJob;

  @NonNull
  public final CardView cvFindWorker;

  private NokriDialogBinding(@NonNull LinearLayout rootView, @NonNull CardView cvFindJob,
      @NonNull CardView cvFindWorker) {
    this.rootView = rootView;
    this.cvFindJob = cvFindJob;
    this.cvFindWorker = cvFindWorker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NokriDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokriDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches manually only after inflating detached, so bind gets the LinearLayout root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.nokri_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokriDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the block with its id.
    int id;
    missingId: {
      // The ids use underscores (cv_findJob, cv_findWorker) while the fields drop them (cvFindJob,
      // cvFindWorker).
      id = R.id.cv_findJob;
      CardView cvFindJob = rootView.findViewById(id);
      if (cvFindJob == null) {
        break missingId;
      }

      id = R.id.cv_findWorker;
      CardView cvFindWorker = rootView.findViewById(id);
      if (cvFindWorker == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new NokriDialogBinding((LinearLayout) rootView, cvFindJob, cvFindWorker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
