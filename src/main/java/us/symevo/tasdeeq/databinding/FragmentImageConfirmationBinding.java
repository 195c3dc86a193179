/*
 * Gives direct, typed references to the views of the fragment_image_confirmation layout, so
 * callers read fields instead of repeating lookups. Either inflate overload parses the layout and
 * passes the root to bind. bind looks up each required view by ID and calls the private
 * constructor only when every lookup succeeded. If any view is missing, bind throws a
 * NullPointerException naming the first missing ID, so a constructed binding never holds a null
 * field.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import us.symevo.tasdeeq.R;

public final class FragmentImageConfirmationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as FrameLayout rather than as
   * a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout backToCamera;

  @NonNull
  public final RelativeLayout btnNext;

  @NonNull
  public final LinearLayout btns;

  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final RelativeLayout ivViews;

  @NonNull
  public final CircleImageView rotate;

  @NonNull
  public final TextView tvEnHead;

  @NonNull
  public final TextView tvurduHead;

  private FragmentImageConfirmationBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout backToCamera, @NonNull RelativeLayout btnNext,
      @NonNull LinearLayout btns, @NonNull ImageView ivUserImage, @NonNull RelativeLayout ivViews,
      @NonNull CircleImageView rotate, @NonNull TextView tvEnHead, @NonNull TextView tvurduHead) {
    this.rootView = rootView;
    this.backToCamera = backToCamera;
    this.btnNext = btnNext;
    this.btns = btns;
    this.ivUserImage = ivUserImage;
    this.ivViews = ivViews;
    this.rotate = rotate;
    this.tvEnHead = tvEnHead;
    this.tvurduHead = tvurduHead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no layout params derived from a parent, and false
    // means the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent, when given, is used only to build the
    // root's layout params. Attaching happens through addView below, so parent must be non-null
    // whenever attachToParent is true, or that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_image_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageConfirmationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID that
    // failed, which the code after the block turns into the error message.
    int id;
    // Each step assigns id first and then searches rootView and its descendants. The first null
    // breaks out, so only the first missing view in this order is reported. For example, if
    // backToCamera resolves but btnNext does not, id is R.id.btnNext at the break and the message
    // names that resource.
    missingId: {
      id = R.id.backToCamera;
      RelativeLayout backToCamera = rootView.findViewById(id);
      if (backToCamera == null) {
        break missingId;
      }

      id = R.id.btnNext;
      RelativeLayout btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btns;
      LinearLayout btns = rootView.findViewById(id);
      if (btns == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      ImageView ivUserImage = rootView.findViewById(id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.ivViews;
      RelativeLayout ivViews = rootView.findViewById(id);
      if (ivViews == null) {
        break missingId;
      }

      id = R.id.rotate;
      CircleImageView rotate = rootView.findViewById(id);
      if (rotate == null) {
        break missingId;
      }

      id = R.id.tvEnHead;
      TextView tvEnHead = rootView.findViewById(id);
      if (tvEnHead == null) {
        break missingId;
      }

      id = R.id.tvurduHead;
      TextView tvurduHead = rootView.findViewById(id);
      if (tvurduHead == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here even when all child views were found.
      return new FragmentImageConfirmationBinding((FrameLayout) rootView, backToCamera, btnNext,
          btns, ivUserImage, ivViews, rotate, tvEnHead, tvurduHead);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, so the
    // exception text shows a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
