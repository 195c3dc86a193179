/*
 * Provides typed fields for the five required views of the fragment_tasdeeq_worker layout under a
 * FrameLayout root: two LinearLayouts, a RecyclerView and two TextViews. Both inflate overloads
 * produce the root view and call bind. bind checks every ID before building the binding through
 * the private constructor. If any is missing, bind reports the first absent one by resource name
 * in a NullPointerException instead of returning a partly filled object.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class FragmentTasdeeqWorkerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout BtnAddNewWorker;

  @NonNull
  public final LinearLayout LayoutVerification;

  @NonNull
  public final RecyclerView TasdeeqWorkerRV;

  @NonNull
  public final TextView tvResult;

  /**
   * Like every field here, this is assigned only after its lookup proved non-null, so it can be
   * read without a null check.
   */
  @NonNull
  public final TextView tvVerificationsCounts;

  private FragmentTasdeeqWorkerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout BtnAddNewWorker, @NonNull LinearLayout LayoutVerification,
      @NonNull RecyclerView TasdeeqWorkerRV, @NonNull TextView tvResult,
      @NonNull TextView tvVerificationsCounts) {
    this.rootView = rootView;
    this.BtnAddNewWorker = BtnAddNewWorker;
    this.LayoutVerification = LayoutVerification;
    this.TasdeeqWorkerRV = TasdeeqWorkerRV;
    this.tvResult = tvResult;
    this.tvVerificationsCounts = tvVerificationsCounts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTasdeeqWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTasdeeqWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching depends on the addView call below. That
    // call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tasdeeq_worker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTasdeeqWorkerBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup, so the value left after a break identifies the
    // failing view. With BtnAddNewWorker and LayoutVerification present but TasdeeqWorkerRV
    // missing, the message names R.id.TasdeeqWorkerRV, and the two TextViews are not searched.
    missingId: {
      id = R.id.BtnAddNewWorker;
      LinearLayout BtnAddNewWorker = rootView.findViewById(id);
      if (BtnAddNewWorker == null) {
        break missingId;
      }

      id = R.id.LayoutVerification;
      LinearLayout LayoutVerification = rootView.findViewById(id);
      if (LayoutVerification == null) {
        break missingId;
      }

      id = R.id.TasdeeqWorkerRV;
      RecyclerView TasdeeqWorkerRV = rootView.findViewById(id);
      if (TasdeeqWorkerRV == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvVerificationsCounts;
      TextView tvVerificationsCounts = rootView.findViewById(id);
      if (tvVerificationsCounts == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a root of another class throws ClassCastException at
      // this point.
      return new FragmentTasdeeqWorkerBinding((FrameLayout) rootView, BtnAddNewWorker,
          LayoutVerification, TasdeeqWorkerRV, tvResult, tvVerificationsCounts);
    }
    // The exception text is built from the resource name, not the integer ID, so it reads as the
    // name used in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
