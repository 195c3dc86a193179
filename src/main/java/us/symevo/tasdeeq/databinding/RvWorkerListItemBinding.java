/*
 * Holds typed references to the nine required child views of one inflated rv_worker_list_item
 * layout, whose root is a CardView. Both inflate overloads end in bind. bind looks up each child
 * by ID in a fixed order and either builds the binding or throws, naming the first ID it could not
 * find. The root is stored twice, as the private rootView and the public cv, so getRoot() and cv
 * return the same card.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import us.symevo.tasdeeq.R;

public final class RvWorkerListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final LinearLayout linearlayoutWorker1;

  @NonNull
  public final TextView tvLastVerify;

  @NonNull
  public final AppCompatButton verficationStatus;

  @NonNull
  public final TextView workerBusinessType;

  @NonNull
  public final CircleImageView workerImage;

  @NonNull
  public final TextView workerName;

  @NonNull
  public final TextView workerRegistrationDate;

  @NonNull
  public final LinearLayout workerTasdeeqButton;

  @NonNull
  public final ImageView workerTasdeeqicon;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is a
   * view it actually found.
   */
  private RvWorkerListItemBinding(@NonNull CardView rootView, @NonNull CardView cv,
      @NonNull LinearLayout linearlayoutWorker1, @NonNull TextView tvLastVerify,
      @NonNull AppCompatButton verficationStatus, @NonNull TextView workerBusinessType,
      @NonNull CircleImageView workerImage, @NonNull TextView workerName,
      @NonNull TextView workerRegistrationDate, @NonNull LinearLayout workerTasdeeqButton,
      @NonNull ImageView workerTasdeeqicon) {
    this.rootView = rootView;
    this.cv = cv;
    this.linearlayoutWorker1 = linearlayoutWorker1;
    this.tvLastVerify = tvLastVerify;
    this.verficationStatus = verficationStatus;
    this.workerBusinessType = workerBusinessType;
    this.workerImage = workerImage;
    this.workerName = workerName;
    this.workerRegistrationDate = workerRegistrationDate;
    this.workerTasdeeqButton = workerTasdeeqButton;
    this.workerTasdeeqicon = workerTasdeeqicon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvWorkerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. With attach set to true, LayoutInflater returns the
   * parent rather than the new layout root, and bind would then cast and search the wrong view.
   * parent still supplies layout parameters. When attachToParent is true, parent must be non-null,
   * or addView throws NullPointerException.
   */
  @NonNull
  public static RvWorkerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_worker_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvWorkerListItemBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the layout root is not a CardView. The same object is later
    // passed as both rootView and cv.
    CardView cv = (CardView) rootView;

    // Holds the ID of the lookup in progress, so that after any break the error path below still
    // knows which view was absent.
    int id;
    // Labeled block: any failed lookup jumps past the return to the exception below, and reaching
    // the return means all nine views were found.
    missingId: {
      // findViewById searches rootView and all of its descendants and returns null when no view
      // carries the ID.
      id = R.id.linearlayout_worker_1;
      LinearLayout linearlayoutWorker1 = rootView.findViewById(id);
      if (linearlayoutWorker1 == null) {
        break missingId;
      }

      id = R.id.tvLastVerify;
      TextView tvLastVerify = rootView.findViewById(id);
      if (tvLastVerify == null) {
        break missingId;
      }

      id = R.id.verficationStatus_;
      AppCompatButton verficationStatus = rootView.findViewById(id);
      if (verficationStatus == null) {
        break missingId;
      }

      id = R.id.workerBusinessType;
      TextView workerBusinessType = rootView.findViewById(id);
      if (workerBusinessType == null) {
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

      id = R.id.workerRegistrationDate;
      TextView workerRegistrationDate = rootView.findViewById(id);
      if (workerRegistrationDate == null) {
        break missingId;
      }

      id = R.id.workerTasdeeqButton;
      LinearLayout workerTasdeeqButton = rootView.findViewById(id);
      if (workerTasdeeqButton == null) {
        break missingId;
      }

      id = R.id.workerTasdeeqicon;
      ImageView workerTasdeeqicon = rootView.findViewById(id);
      if (workerTasdeeqicon == null) {
        break missingId;
      }

      // The cast repeats the one above; it succeeds because the same cast has already passed once.
      return new RvWorkerListItemBinding((CardView) rootView, cv, linearlayoutWorker1, tvLastVerify,
          verficationStatus, workerBusinessType, workerImage, workerName, workerRegistrationDate,
          workerTasdeeqButton, workerTasdeeqicon);
    }
    // Example: if tvLastVerify is absent, id still equals R.id.tvLastVerify here, getResourceName
    // turns it into its full package:type/name form, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
