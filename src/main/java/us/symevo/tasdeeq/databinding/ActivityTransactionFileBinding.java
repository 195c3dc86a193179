/*
 * Binds the transaction-file layout, whose root LinearLayout doubles as bgMain, holding the action
 * bar binding, a CardView with ID cv_pdf and a loading image. bind looks these up in order and
 * throws a NullPointerException naming the first missing ID.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ActivityTransactionFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarGeneralBinding actionbar;

  @NonNull
  public final LinearLayout bgMain;

  @NonNull
  public final CardView cvPdf;

  @NonNull
  public final ImageView loadingAnim;

  private ActivityTransactionFileBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarGeneralBinding actionbar, @NonNull LinearLayout bgMain,
      @NonNull CardView cvPdf, @NonNull ImageView loadingAnim) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.bgMain = bgMain;
    this.cvPdf = cvPdf;
    this.loadingAnim = loadingAnim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attachToParent alone decides whether parent, which must then be non-null,
    // receives the root.
    View root = inflater.inflate(R.layout.activity_transaction_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(R.id.actionbar);
      if (actionbar == null) {
        break missingId;
      }
      ActionBarGeneralBinding binding_actionbar = ActionBarGeneralBinding.bind(actionbar);

      // Cast rather than lookup: bgMain and getRoot return the same LinearLayout, and any other
      // root type throws ClassCastException.
      LinearLayout bgMain = (LinearLayout) rootView;

      id = R.id.cv_pdf;
      CardView cvPdf = rootView.findViewById(R.id.cv_pdf);
      if (cvPdf == null) {
        break missingId;
      }

      id = R.id.loading_anim;
      ImageView loadingAnim = rootView.findViewById(R.id.loading_anim);
      if (loadingAnim == null) {
        break missingId;
      }

      return new ActivityTransactionFileBinding((LinearLayout) rootView, binding_actionbar, bgMain,
          cvPdf, loadingAnim);
    }
    // Example: a layout lacking cv_pdf leaves id at R.id.cv_pdf, so the message ends with that
    // ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
