/*
 * Keeps typed references to the views of the item_notification layout: a CardView root holding a
 * CircleImageView and three TextViews. inflate expands the layout and passes its root to bind.
 * bind resolves the four ids in order and either constructs the holder or throws at the first one
 * it cannot find. Because the fields are final and non-null, a holder can stay with its row view
 * and be refilled without any further lookups.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import us.symevo.tasdeeq.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView ivNotificationImage;

  @NonNull
  public final TextView tvEnNotificationTime;

  @NonNull
  public final TextView tvEnNotificationTitle;

  @NonNull
  public final TextView tvUrNotificationTitle;

  private ItemNotificationBinding(@NonNull CardView rootView,
      @NonNull CircleImageView ivNotificationImage, @NonNull TextView tvEnNotificationTime,
      @NonNull TextView tvEnNotificationTitle, @NonNull TextView tvUrNotificationTitle) {
    this.rootView = rootView;
    this.ivNotificationImage = ivNotificationImage;
    this.tvEnNotificationTime = tvEnNotificationTime;
    this.tvEnNotificationTitle = tvEnNotificationTitle;
    this.tvUrNotificationTitle = tvUrNotificationTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not applied as LayoutParams, so a container
    // that adds this view later uses its own defaults.
    return inflate(inflater, null, false);
  }

  /**
   * A caller passing attachToParent true must also pass a parent, since addView is called on it
   * unchecked.
   */
  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the view explicitly, so the parent only supplies
    // LayoutParams here.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ivNotificationImage;
      // A view under ivNotificationImage that is not a CircleImageView throws ClassCastException
      // on this assignment rather than breaking out.
      CircleImageView ivNotificationImage = rootView.findViewById(id);
      if (ivNotificationImage == null) {
        break missingId;
      }

      id = R.id.tvEnNotificationTime;
      TextView tvEnNotificationTime = rootView.findViewById(id);
      if (tvEnNotificationTime == null) {
        break missingId;
      }

      id = R.id.tvEnNotificationTitle;
      TextView tvEnNotificationTitle = rootView.findViewById(id);
      if (tvEnNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tvUrNotificationTitle;
      TextView tvUrNotificationTitle = rootView.findViewById(id);
      if (tvUrNotificationTitle == null) {
        break missingId;
      }

      // The cast requires the layout's CardView root; any other view type throws
      // ClassCastException.
      return new ItemNotificationBinding((CardView) rootView, ivNotificationImage,
          tvEnNotificationTime, tvEnNotificationTitle, tvUrNotificationTitle);
    }
    // If only tvEnNotificationTitle is absent, the image and time checks pass and the message
    // names a resource ending in id/tvEnNotificationTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
