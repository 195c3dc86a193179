/*
 * Binds the item_connect_worker layout. It keeps the CardView root and nine child views, among
 * them a RatingBar, an AppCompatButton and a CircleImageView, in final public fields. inflate
 * creates the tree and calls bind. bind looks each id up in order, stops at the first null to
 * throw NullPointerException with that id's name, and otherwise builds the binding through the
 * private constructor.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import us.symevo.tasdeeq.R;

public final class ItemConnectWorkerBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind. bind casts it to CardView after all lookups, so a
   * root of another type fails there with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The view under btnConnect must be an AppCompatButton or a subclass of it. A plain Button there
   * fails the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnConnect;

  /**
   * This is held as a LinearLayout, so callers can show or hide the whole group that bears the
   * policeLayout id without touching its children one by one.
   */
  @NonNull
  public final LinearLayout policeLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvCountRated;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoliceRecord;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final CircleImageView userImage;

  /**
   * The constructor is private, so bind is its only caller and has already checked every argument
   * for null.
   */
  private ItemConnectWorkerBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnConnect,
      @NonNull LinearLayout policeLayout, @NonNull RatingBar ratingBar,
      @NonNull TextView tvCountRated, @NonNull TextView tvDistance, @NonNull TextView tvName,
      @NonNull TextView tvPoliceRecord, @NonNull TextView tvRating,
      @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.policeLayout = policeLayout;
    this.ratingBar = ratingBar;
    this.tvCountRated = tvCountRated;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvPoliceRecord = tvPoliceRecord;
    this.tvRating = tvRating;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied as LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the returned root is the card, which bind then searches. A true
    // attachToParent is honored below through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_connect_worker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectWorkerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // id is set before each findViewById. If btnConnect and policeLayout are found but ratingBar
      // is not, the exception names R.id.ratingBar.
      id = R.id.btnConnect;
      AppCompatButton btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.policeLayout;
      LinearLayout policeLayout = rootView.findViewById(id);
      if (policeLayout == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvCountRated;
      TextView tvCountRated = rootView.findViewById(id);
      if (tvCountRated == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPoliceRecord;
      TextView tvPoliceRecord = rootView.findViewById(id);
      if (tvPoliceRecord == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = rootView.findViewById(id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.userImage;
      CircleImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      // This line runs only when all nine lookups returned views; the root cast happens here.
      return new ItemConnectWorkerBinding((CardView) rootView, btnConnect, policeLayout, ratingBar,
          tvCountRated, tvDistance, tvName, tvPoliceRecord, tvRating, userImage);
    }
    // This is reached only by a break. getResourceName turns id into a package:id/entry string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
