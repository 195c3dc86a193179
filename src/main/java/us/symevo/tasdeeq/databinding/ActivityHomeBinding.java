/*
 * Inflates or wraps the home screen layout, whose root is a DrawerLayout, and exposes its views as
 * fields. Both inflate overloads end in bind, which is the only caller of the private constructor.
 * Bind checks ten ids in a fixed order and wraps the included action bar in a drawer-style
 * binding. The drawerLayout field comes from the root itself rather than from a lookup. Any
 * missing id makes bind throw, so a returned instance always holds eleven non-null view references
 * plus the root.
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
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The DrawerLayout root returned by getRoot; drawerLayout below points to the same object.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ActionBarDrawerBinding actionbar;

  @NonNull
  public final LinearLayout bgMain;

  @NonNull
  public final TextView bulktext;

  @NonNull
  public final CardView cvLevelTwoVerification;

  @NonNull
  public final CardView cvQuickVerification;

  /**
   * Set by casting the root rather than by id lookup, so it is always identical to rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView faq;

  @NonNull
  public final ImageView loadingAnim;

  @NonNull
  public final TextView navName;

  @NonNull
  public final ImageView police;

  /**
   * Name kept as spelled, since it mirrors the id R.id.verisonName that bind looks up.
   */
  @NonNull
  public final TextView verisonName;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull ActionBarDrawerBinding actionbar, @NonNull LinearLayout bgMain,
      @NonNull TextView bulktext, @NonNull CardView cvLevelTwoVerification,
      @NonNull CardView cvQuickVerification, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView faq, @NonNull ImageView loadingAnim, @NonNull TextView navName,
      @NonNull ImageView police, @NonNull TextView verisonName) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.bgMain = bgMain;
    this.bulktext = bulktext;
    this.cvLevelTwoVerification = cvLevelTwoVerification;
    this.cvQuickVerification = cvQuickVerification;
    this.drawerLayout = drawerLayout;
    this.faq = faq;
    this.loadingAnim = loadingAnim;
    this.navName = navName;
    this.police = police;
    this.verisonName = verisonName;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout_ attributes are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens in the next step, and a true
    // attachToParent with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout._activity_home_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that was not found.
    int id;
    missingId: {
      View actionbar;
      id = R.id.actionbar;
      actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      // The included action bar is wrapped in its own drawer-style binding immediately, before
      // bg_main and later ids are checked.
      ActionBarDrawerBinding binding_actionbar = ActionBarDrawerBinding.bind(actionbar);

      id = R.id.bg_main;
      LinearLayout bgMain = rootView.findViewById(id);
      if (bgMain == null) {
        break missingId;
      }

      id = R.id.bulktext;
      TextView bulktext = rootView.findViewById(id);
      if (bulktext == null) {
        break missingId;
      }

      // The id mixes underscore and camel case, unlike the cvLevelTwoVerification field it fills,
      // so a rename must change both.
      id = R.id.cv_LevelTwoVerification;
      CardView cvLevelTwoVerification = rootView.findViewById(id);
      if (cvLevelTwoVerification == null) {
        break missingId;
      }

      id = R.id.cvQuickVerification;
      CardView cvQuickVerification = rootView.findViewById(id);
      if (cvQuickVerification == null) {
        break missingId;
      }

      // Requires a DrawerLayout root; any other type throws ClassCastException here, after the
      // card views are found but before faq is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.faq;
      TextView faq = rootView.findViewById(id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.loading_anim;
      ImageView loadingAnim = rootView.findViewById(id);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.navName;
      TextView navName = rootView.findViewById(id);
      if (navName == null) {
        break missingId;
      }

      id = R.id.police;
      ImageView police = rootView.findViewById(id);
      if (police == null) {
        break missingId;
      }

      id = R.id.verisonName;
      TextView verisonName = rootView.findViewById(id);
      if (verisonName == null) {
        break missingId;
      }

      return new ActivityHomeBinding((DrawerLayout) rootView, binding_actionbar, bgMain, bulktext,
          cvLevelTwoVerification, cvQuickVerification, drawerLayout, faq, loadingAnim, navName,
          police, verisonName);
    }
    // Only reached after a break, so id names the first absent view in lookup order: with
    // everything present except police, the message names R.id.police even though verisonName was
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
