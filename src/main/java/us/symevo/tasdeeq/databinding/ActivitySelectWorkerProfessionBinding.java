/*
 * Binds the activity_select_worker_profession layout to typed references. The static inflate
 * methods build the view tree and pass its root to bind. bind looks up a RecyclerView, an
 * ImageView and an EditText by ID, then wraps them and the root in a holder whose fields never
 * change. Callers read the public fields and use getRoot to put the tree on screen.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ActivitySelectWorkerProfessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView RVWorkers;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText search;

  private ActivitySelectWorkerProfessionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView RVWorkers, @NonNull ImageView ivBack, @NonNull EditText search) {
    this.rootView = rootView;
    this.RVWorkers = RVWorkers;
    this.ivBack = ivBack;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectWorkerProfessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectWorkerProfessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets LayoutInflater give the root layout params that suit
    // parent; attaching is then done by hand. When attachToParent is true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.activity_select_worker_profession, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectWorkerProfessionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still names the view that
      // was not found.
      id = R.id.RV_workers;
      RecyclerView RVWorkers = rootView.findViewById(id);
      if (RVWorkers == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all three lookups succeeded.
      return new ActivitySelectWorkerProfessionBinding((LinearLayout) rootView, RVWorkers, ivBack,
          search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
