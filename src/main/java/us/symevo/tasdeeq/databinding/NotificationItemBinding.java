/*
 * Binds the notification_item layout to typed fields for the date, time and workerNotifications
 * text; its root LinearLayout also serves as the notifyClick view. inflate builds the tree and
 * passes it to bind, which checks the three child IDs and throws naming the first one absent.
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

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  /**
   * This is the same object getRoot() returns, so a change made through one, such as a click
   * listener, applies to the other.
   */
  @NonNull
  public final LinearLayout notifyClick;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView workerNotifications;

  private NotificationItemBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull LinearLayout notifyClick, @NonNull TextView time,
      @NonNull TextView workerNotifications) {
    this.rootView = rootView;
    this.date = date;
    this.notifyClick = notifyClick;
    this.time = time;
    this.workerNotifications = workerNotifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below, not by the inflater; a true flag with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    int id;
    // notifyClick has no ID check, so only date, time and workerNotifications can trigger the
    // missing-ID error. The cast to LinearLayout runs between the date and time checks, so a
    // differently typed root fails with ClassCastException once date is found.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      // The root layout itself is the clickable notifyClick view.
      LinearLayout notifyClick = (LinearLayout) rootView;

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.workerNotifications;
      TextView workerNotifications = rootView.findViewById(id);
      if (workerNotifications == null) {
        break missingId;
      }

      return new NotificationItemBinding((LinearLayout) rootView, date, notifyClick, time,
          workerNotifications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
