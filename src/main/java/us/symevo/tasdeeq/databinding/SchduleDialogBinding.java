/*
 * Binds the schdule_dialog layout, a CardView root holding one RecyclerView, and exposes both as
 * fields. inflate routes through bind, which casts the root and looks up the single child,
 * throwing if it is absent.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

/**
 * ViewBinding for {@code schdule_dialog.xml} layout resource.
 */
public final class SchduleDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvJobSchedule;

  @NonNull
  public final RecyclerView scheduleRV;

  private SchduleDialogBinding(@NonNull CardView rootView, @NonNull CardView cvJobSchedule,
      @NonNull RecyclerView scheduleRV) {
    this.rootView = rootView;
    this.cvJobSchedule = cvJobSchedule;
    this.scheduleRV = scheduleRV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SchduleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchduleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the layout's own root. Attaching is done
    // afterwards, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.schdule_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchduleDialogBinding bind(@NonNull View rootView) {
    // The root card doubles as cvJobSchedule, so it and getRoot() are the same object. A root that
    // is not a CardView throws ClassCastException.
    CardView cvJobSchedule = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.scheduleRV;
      RecyclerView scheduleRV = rootView.findViewById(id);
      if (scheduleRV == null) {
        break missingId;
      }

      return new SchduleDialogBinding((CardView) rootView, cvJobSchedule, scheduleRV);
    }
    // Only reached when scheduleRV was not found. id still holds that ID, so the message carries
    // the full resource name of the RecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
