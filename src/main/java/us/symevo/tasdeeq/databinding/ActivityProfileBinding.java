/*
 * Binds the profile screen layout, R.layout.activity_profile, to typed fields. An inflate overload
 * creates the tree; bind looks up each required child by ID and wraps the tcLayout include in a
 * TasdeeqCardLayoutBinding; the private constructor then stores the results. A missing ID stops
 * binding with an exception naming it, so every field of a built object is non-null.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.CustomEditText;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout SwipeToRefresh;

  @NonNull
  public final CardView cvStatus;

  @NonNull
  public final CustomEditText etFname;

  @NonNull
  public final CustomEditText etName;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEditFName;

  @NonNull
  public final ImageView ivEditName;

  @NonNull
  public final TextView professionCount;

  @NonNull
  public final TextView ratingBar;

  /**
   * Stores the binding for the included card layout, not the View itself, so its inner widgets are
   * reached through tcLayout's fields.
   */
  @NonNull
  public final TasdeeqCardLayoutBinding tcLayout;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatusEn;

  @NonNull
  public final TextView tvStatusUr;

  /**
   * Performs no checks; bind guarantees non-null arguments, and the positional order must match
   * the call at the end of bind.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout SwipeToRefresh, @NonNull CardView cvStatus,
      @NonNull CustomEditText etFname, @NonNull CustomEditText etName, @NonNull LinearLayout head,
      @NonNull ImageView ivBack, @NonNull ImageView ivEditFName, @NonNull ImageView ivEditName,
      @NonNull TextView professionCount, @NonNull TextView ratingBar,
      @NonNull TasdeeqCardLayoutBinding tcLayout, @NonNull TextView tvPhone,
      @NonNull TextView tvStatusEn, @NonNull TextView tvStatusUr) {
    this.rootView = rootView;
    this.SwipeToRefresh = SwipeToRefresh;
    this.cvStatus = cvStatus;
    this.etFname = etFname;
    this.etName = etName;
    this.head = head;
    this.ivBack = ivBack;
    this.ivEditFName = ivEditFName;
    this.ivEditName = ivEditName;
    this.professionCount = professionCount;
    this.ratingBar = ratingBar;
    this.tcLayout = tcLayout;
    this.tvPhone = tvPhone;
    this.tvStatusEn = tvStatusEn;
    this.tvStatusUr = tvStatusUr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the layout's root, not parent, is returned; with
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first one missing ends in an exception naming its ID.
    int id;
    // A break from any lookup leaves this labeled block and reaches the throw, with id still set
    // to the ID that failed.
    missingId: {
      id = R.id.SwipeToRefresh;
      SwipeRefreshLayout SwipeToRefresh = rootView.findViewById(id);
      if (SwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.cvStatus;
      CardView cvStatus = rootView.findViewById(id);
      if (cvStatus == null) {
        break missingId;
      }

      id = R.id.etFname;
      CustomEditText etFname = rootView.findViewById(id);
      if (etFname == null) {
        break missingId;
      }

      id = R.id.etName;
      CustomEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.head;
      LinearLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      // The resource ID iv_back maps to the field ivBack, and tvStatus_En to tvStatusEn:
      // underscores are dropped and the next letter is capitalized.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEditFName;
      ImageView ivEditFName = rootView.findViewById(id);
      if (ivEditFName == null) {
        break missingId;
      }

      id = R.id.ivEditName;
      ImageView ivEditName = rootView.findViewById(id);
      if (ivEditName == null) {
        break missingId;
      }

      id = R.id.professionCount;
      TextView professionCount = rootView.findViewById(id);
      if (professionCount == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      TextView ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tcLayout;
      View tcLayout = rootView.findViewById(id);
      if (tcLayout == null) {
        break missingId;
      }
      // Reached only if the include was found; nothing here catches what
      // TasdeeqCardLayoutBinding.bind may throw.
      TasdeeqCardLayoutBinding binding_tcLayout = TasdeeqCardLayoutBinding.bind(tcLayout);

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvStatus_En;
      TextView tvStatusEn = rootView.findViewById(id);
      if (tvStatusEn == null) {
        break missingId;
      }

      id = R.id.tvStatus_Ur;
      TextView tvStatusUr = rootView.findViewById(id);
      if (tvStatusUr == null) {
        break missingId;
      }

      // Needs rootView to be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityProfileBinding((LinearLayout) rootView, SwipeToRefresh, cvStatus, etFname,
          etName, head, ivBack, ivEditFName, ivEditName, professionCount, ratingBar,
          binding_tcLayout, tvPhone, tvStatusEn, tvStatusUr);
    }
    // Resolves the failing ID to a name such as us.symevo.tasdeeq:id/tvPhone. If ratingBar and
    // tvPhone were both missing, ratingBar is checked first and only it is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
