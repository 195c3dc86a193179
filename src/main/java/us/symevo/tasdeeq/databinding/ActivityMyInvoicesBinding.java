/*
 * Binds the activity_my_invoices layout, rooted in a RelativeLayout, to eight required child
 * views. inflate builds the tree detached from any parent unless asked to attach it, and bind
 * fills every field by id or throws naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

/**
 * A view binding is used to reference the views declared in a layout file
 * without using <code>findViewById</code>.
 */
public final class ActivityMyInvoicesBinding implements ViewBinding {
  /**
   * The RelativeLayout root; it is only cast, never searched for, so a different root class fails
   * with ClassCastException in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView VerificationRV;

  @NonNull
  public final TextView actionTitleBar;

  @NonNull
  public final LinearLayout bgMain;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final TextView hideText;

  /**
   * Holds the view with id iv_back.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * Holds the view with id ivBack, not iv_back; both ids exist in this layout, so ivBack and
   * ivBack1 are two different views and easy to mix up.
   */
  @NonNull
  public final ImageView ivBack1;

  private ActivityMyInvoicesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView VerificationRV, @NonNull TextView actionTitleBar,
      @NonNull LinearLayout bgMain, @NonNull LinearLayout bottomLayout, @NonNull LinearLayout head,
      @NonNull TextView hideText, @NonNull ImageView ivBack, @NonNull ImageView ivBack1) {
    this.rootView = rootView;
    this.VerificationRV = VerificationRV;
    this.actionTitleBar = actionTitleBar;
    this.bgMain = bgMain;
    this.bottomLayout = bottomLayout;
    this.head = head;
    this.hideText = hideText;
    this.ivBack = ivBack;
    this.ivBack1 = ivBack1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return parent, not the layout
    // root that bind needs.
    View root = inflater.inflate(R.layout.activity_my_invoices, parent, false);
    if (attachToParent) {
      // Assumes parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInvoicesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks to the code after this block, so reaching the return means all eight
    // views were found.
    missingId: {
      id = R.id.VerificationRV;
      RecyclerView VerificationRV = rootView.findViewById(id);
      if (VerificationRV == null) {
        break missingId;
      }

      id = R.id.actionTitleBar;
      TextView actionTitleBar = rootView.findViewById(id);
      if (actionTitleBar == null) {
        break missingId;
      }

      // Ids here use underscores (bg_main, bottom_layout) while the fields are camel case, so the
      // id spelling, not the field name, must match the layout.
      id = R.id.bg_main;
      LinearLayout bgMain = rootView.findViewById(id);
      if (bgMain == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.head;
      LinearLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.hideText;
      TextView hideText = rootView.findViewById(id);
      if (hideText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Setting id before the lookup lets the throw report exactly this id, for example ivBack
      // when only iv_back is present.
      id = R.id.ivBack;
      ImageView ivBack1 = rootView.findViewById(id);
      if (ivBack1 == null) {
        break missingId;
      }

      return new ActivityMyInvoicesBinding((RelativeLayout) rootView, VerificationRV, actionTitleBar,
          bgMain, bottomLayout, head, hideText, ivBack, ivBack1);
    }
    // Turns the int id into a readable name such as us.symevo.tasdeeq:id/hideText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
