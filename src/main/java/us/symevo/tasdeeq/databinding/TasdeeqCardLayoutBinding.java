/*
 * Binds the tasdeeq_card_layout layout, a LinearLayout root, to thirteen required child views,
 * among them a CardView, a MaskedEditText and several text and image views. bind looks up each ID
 * in a fixed order and stops at the first one missing, so a binding is never built with only some
 * references set. Unlike the card-rooted bindings, the CardView here is a child found by ID and
 * not the root. Both inflate overloads end in bind.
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

import com.vicmikhailau.maskededittext.MaskedEditText;

import us.symevo.tasdeeq.R;

/**
 * ViewBinding for {@code tasdeeq_card_layout.xml} layout resource.
 */
public final class TasdeeqCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child view looked up by R.id.TasdeeqCard. It is not the root, because getRoot() returns the
   * enclosing LinearLayout.
   */
  @NonNull
  public final CardView TasdeeqCard;

  @NonNull
  public final RelativeLayout imgLay;

  @NonNull
  public final ImageView ivUserCard;

  @NonNull
  public final LinearLayout layoutProfession;

  @NonNull
  public final LinearLayout policeLayout;

  @NonNull
  public final TextView sharebtn;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final ImageView tvLogo;

  @NonNull
  public final TextView tvMoreProfession;

  /**
   * The lookup is assigned to a MaskedEditText, so if this ID belongs to a view of another type,
   * bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MaskedEditText tvNIC;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoliceRecord;

  @NonNull
  public final TextView tvProfession;

  /**
   * Private, so bind is the only path to an instance, and all thirteen arguments have already been
   * found and are non-null.
   */
  private TasdeeqCardLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView TasdeeqCard,
      @NonNull RelativeLayout imgLay, @NonNull ImageView ivUserCard,
      @NonNull LinearLayout layoutProfession, @NonNull LinearLayout policeLayout,
      @NonNull TextView sharebtn, @NonNull TextView tvLocation, @NonNull ImageView tvLogo,
      @NonNull TextView tvMoreProfession, @NonNull MaskedEditText tvNIC, @NonNull TextView tvName,
      @NonNull TextView tvPoliceRecord, @NonNull TextView tvProfession) {
    this.rootView = rootView;
    this.TasdeeqCard = TasdeeqCard;
    this.imgLay = imgLay;
    this.ivUserCard = ivUserCard;
    this.layoutProfession = layoutProfession;
    this.policeLayout = policeLayout;
    this.sharebtn = sharebtn;
    this.tvLocation = tvLocation;
    this.tvLogo = tvLogo;
    this.tvMoreProfession = tvMoreProfession;
    this.tvNIC = tvNIC;
    this.tvName = tvName;
    this.tvPoliceRecord = tvPoliceRecord;
    this.tvProfession = tvProfession;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TasdeeqCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The attach step is kept separate from inflation so that the layout root, not parent, reaches
   * bind. A null parent with attachToParent true throws NullPointerException at addView.
   */
  @NonNull
  public static TasdeeqCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tasdeeq_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasdeeqCardLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the error path can report exactly which view was
    // absent.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first in this
      // sequence is reported.
      id = R.id.TasdeeqCard;
      CardView TasdeeqCard = rootView.findViewById(id);
      if (TasdeeqCard == null) {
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
      TextView sharebtn = rootView.findViewById(id);
      if (sharebtn == null) {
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
      MaskedEditText tvNIC = rootView.findViewById(id);
      if (tvNIC == null) {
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

      id = R.id.tvProfession;
      TextView tvProfession = rootView.findViewById(id);
      if (tvProfession == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed, so a wrong root type
      // fails here with ClassCastException and not with the missing-view message.
      return new TasdeeqCardLayoutBinding((LinearLayout) rootView, TasdeeqCard, imgLay, ivUserCard,
          layoutProfession, policeLayout, sharebtn, tvLocation, tvLogo, tvMoreProfession, tvNIC,
          tvName, tvPoliceRecord, tvProfession);
    }
    // Example: if tvNIC is absent, the block breaks with id equal to R.id.tvNIC, and the exception
    // text ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
