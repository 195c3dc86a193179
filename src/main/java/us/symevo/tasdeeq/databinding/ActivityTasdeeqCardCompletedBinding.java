/*
 * Binds the activity_tasdeeq_card_completed layout, a RelativeLayout tree of text fields, images,
 * buttons and nested layouts. bind checks seventeen child IDs one by one, then builds a holder
 * whose layout field and root are the same object. Both inflate overloads end in bind. Callers
 * therefore get either a full set of non-null views or a NullPointerException naming the first
 * missing ID.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ActivityTasdeeqCardCompletedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout Step1;

  @NonNull
  public final CardView TasdeeqCard;

  @NonNull
  public final RelativeLayout btnComplete;

  @NonNull
  public final ImageView btnMadad;

  @NonNull
  public final RelativeLayout imgLay;

  @NonNull
  public final ImageView ivUserCard;

  /**
   * Not looked up. bind fills this field with the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout layoutProfession;

  @NonNull
  public final LinearLayout policeLayout;

  @NonNull
  public final TextView sharebtn;

  @NonNull
  public final TextView tvEnTitle;

  @NonNull
  public final TextView tvLocation;

  /**
   * Typed as ImageView, so the view with ID tvLogo must be an ImageView or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvLogo;

  @NonNull
  public final TextView tvMoreProfession;

  @NonNull
  public final TextView tvNIC;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView tvUrTitle;

  /**
   * Receives the root twice, once as rootView and once as layout; bind passes the same reference
   * for both.
   */
  private ActivityTasdeeqCardCompletedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout Step1, @NonNull CardView TasdeeqCard,
      @NonNull RelativeLayout btnComplete, @NonNull ImageView btnMadad,
      @NonNull RelativeLayout imgLay, @NonNull ImageView ivUserCard,
      @NonNull RelativeLayout layout, @NonNull LinearLayout layoutProfession,
      @NonNull LinearLayout policeLayout, @NonNull TextView sharebtn,
      @NonNull TextView tvEnTitle, @NonNull TextView tvLocation, @NonNull ImageView tvLogo,
      @NonNull TextView tvMoreProfession, @NonNull TextView tvNIC, @NonNull TextView tvName,
      @NonNull TextView tvProfession, @NonNull TextView tvUrTitle) {
    this.rootView = rootView;
    this.Step1 = Step1;
    this.TasdeeqCard = TasdeeqCard;
    this.btnComplete = btnComplete;
    this.btnMadad = btnMadad;
    this.imgLay = imgLay;
    this.ivUserCard = ivUserCard;
    this.layout = layout;
    this.layoutProfession = layoutProfession;
    this.policeLayout = policeLayout;
    this.sharebtn = sharebtn;
    this.tvEnTitle = tvEnTitle;
    this.tvLocation = tvLocation;
    this.tvLogo = tvLogo;
    this.tvMoreProfession = tvMoreProfession;
    this.tvNIC = tvNIC;
    this.tvName = tvName;
    this.tvProfession = tvProfession;
    this.tvUrTitle = tvUrTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTasdeeqCardCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTasdeeqCardCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that suit parent. If
    // attachToParent is true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_tasdeeq_card_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTasdeeqCardCompletedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups follow field order, so the exception reports the earliest missing ID in this
      // sequence. For example, if both img_lay and tvName are absent, only img_lay is named.
      id = R.id.Step1;
      RelativeLayout Step1 = rootView.findViewById(id);
      if (Step1 == null) {
        break missingId;
      }

      id = R.id.TasdeeqCard;
      CardView TasdeeqCard = rootView.findViewById(id);
      if (TasdeeqCard == null) {
        break missingId;
      }

      id = R.id.btnComplete;
      RelativeLayout btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btnMadad;
      ImageView btnMadad = rootView.findViewById(id);
      if (btnMadad == null) {
        break missingId;
      }

      id = R.id.img_lay;
      RelativeLayout imgLay = rootView.findViewById(id);
      if (imgLay == null) {
        break missingId;
      }

      id = R.id.ivUserCard;
      ImageView ivUserCard = rootView.findViewById(id);
      if (ivUserCard == null) {
        break missingId;
      }

      // The root is taken as layout instead of being searched for. This cast runs before the later
      // lookups, so a root that is not a RelativeLayout throws ClassCastException even if a later
      // view is also missing.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.layout_profession;
      LinearLayout layoutProfession = rootView.findViewById(id);
      if (layoutProfession == null) {
        break missingId;
      }

      id = R.id.policeLayout;
      LinearLayout policeLayout = rootView.findViewById(id);
      if (policeLayout == null) {
        break missingId;
      }

      id = R.id.sharebtn;
      // sharebtn is typed TextView, so the view with this ID must be a TextView or a subclass such
      // as Button. If it is an ImageView, bind fails here with ClassCastException.
      TextView sharebtn = rootView.findViewById(id);
      if (sharebtn == null) {
        break missingId;
      }

      id = R.id.tvEnTitle;
      TextView tvEnTitle = rootView.findViewById(id);
      if (tvEnTitle == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLogo;
      ImageView tvLogo = rootView.findViewById(id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tv_moreProfession;
      TextView tvMoreProfession = rootView.findViewById(id);
      if (tvMoreProfession == null) {
        break missingId;
      }

      id = R.id.tvNIC;
      TextView tvNIC = rootView.findViewById(id);
      if (tvNIC == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProfession;
      TextView tvProfession = rootView.findViewById(id);
      if (tvProfession == null) {
        break missingId;
      }

      id = R.id.tvUrTitle;
      TextView tvUrTitle = rootView.findViewById(id);
      if (tvUrTitle == null) {
        break missingId;
      }

      // This line is reached only after all seventeen lookups succeed, which is what lets every
      // field carry @NonNull.
      return new ActivityTasdeeqCardCompletedBinding(layout, Step1, TasdeeqCard, btnComplete,
          btnMadad, imgLay, ivUserCard, layout, layoutProfession, policeLayout, sharebtn,
          tvEnTitle, tvLocation, tvLogo, tvMoreProfession, tvNIC, tvName, tvProfession, tvUrTitle);
    }
    // Only the break paths get here, and id holds the last ID tried. For example, it is
    // R.id.tvUrTitle when every view except tvUrTitle was found. getResourceName turns that ID
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
