/*
 * Holds typed references to the views of the item_tasdeeq_worker layout, so callers read them as
 * fields instead of searching by id. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds seven required child views and hands them, with the root, to the
 * private constructor. If a child is missing, bind stops with a NullPointerException that names
 * the missing id, so every field of a finished instance is non-null.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import us.symevo.tasdeeq.R;

public final class ItemTasdeeqWorkerBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the layout is kept private and is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView TasdeeqImage;

  @NonNull
  public final LinearLayout btnReVerify;

  @NonNull
  public final LinearLayout policeLayout;

  @NonNull
  public final TextView tvLastVerify;

  @NonNull
  public final TextView tvPoliceRecord;

  @NonNull
  public final CircleImageView workerImage;

  @NonNull
  public final TextView workerName;

  /**
   * Only stores the references. All lookups and checks have already happened in bind before this
   * runs.
   */
  private ItemTasdeeqWorkerBinding(@NonNull LinearLayout rootView, @NonNull ImageView TasdeeqImage,
      @NonNull LinearLayout btnReVerify, @NonNull LinearLayout policeLayout,
      @NonNull TextView tvLastVerify, @NonNull TextView tvPoliceRecord,
      @NonNull CircleImageView workerImage, @NonNull TextView workerName) {
    this.rootView = rootView;
    this.TasdeeqImage = TasdeeqImage;
    this.btnReVerify = btnReVerify;
    this.policeLayout = policeLayout;
    this.tvLastVerify = tvLastVerify;
    this.tvPoliceRecord = tvPoliceRecord;
    this.workerImage = workerImage;
    this.workerName = workerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the caller must add getRoot to a
   * container itself.
   */
  @NonNull
  public static ItemTasdeeqWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false even when asked to attach, then adds the root itself. With attach
   * true, LayoutInflater would return the parent, not the layout's root, and bind needs the root.
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ItemTasdeeqWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tasdeeq_worker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTasdeeqWorkerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the block with its id.
    int id;
    missingId: {
      id = R.id.TasdeeqImage;
      ImageView TasdeeqImage = rootView.findViewById(id);
      if (TasdeeqImage == null) {
        break missingId;
      }

      id = R.id.btnReVerify;
      LinearLayout btnReVerify = rootView.findViewById(id);
      if (btnReVerify == null) {
        break missingId;
      }

      id = R.id.policeLayout;
      LinearLayout policeLayout = rootView.findViewById(id);
      if (policeLayout == null) {
        break missingId;
      }

      id = R.id.tvLastVerify;
      TextView tvLastVerify = rootView.findViewById(id);
      if (tvLastVerify == null) {
        break missingId;
      }

      id = R.id.tvPoliceRecord;
      TextView tvPoliceRecord = rootView.findViewById(id);
      if (tvPoliceRecord == null) {
        break missingId;
      }

      id = R.id.workerImage;
      CircleImageView workerImage = rootView.findViewById(id);
      if (workerImage == null) {
        break missingId;
      }

      id = R.id.workerName;
      TextView workerName = rootView.findViewById(id);
      if (workerName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type fails here
      // with a ClassCastException.
      return new ItemTasdeeqWorkerBinding((LinearLayout) rootView, TasdeeqImage, btnReVerify,
          policeLayout, tvLastVerify, tvPoliceRecord, workerImage, workerName);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/workerName for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
