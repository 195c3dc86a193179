/*
 * Binds the transaction history screen from R.layout.activity_transaction_history, exposing a
 * card, a header container and a back image. inflate builds the tree and calls bind. bind finds
 * the three views in order and throws a NullPointerException naming the first id it cannot find.
 * getRoot gives back the RelativeLayout those views were found under.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ActivityTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.cv_pdf; the layout must declare a CardView there or bind throws
   * ClassCastException.
   */
  @NonNull
  public final CardView cvPdf;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final ImageView ivBack;

  private ActivityTransactionHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvPdf, @NonNull LinearLayout head, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.cvPdf = cvPdf;
    this.head = head;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does that only when attachToParent is
    // true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always names the most recent lookup. If cv_pdf and head exist but iv_back does not, the
    // third check breaks out and the message ends in ":id/iv_back".
    missingId: {
      id = R.id.cv_pdf;
      CardView cvPdf = rootView.findViewById(id);
      if (cvPdf == null) {
        break missingId;
      }

      id = R.id.head;
      LinearLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Reached only when all three views were found; a root that is not a RelativeLayout fails
      // this cast.
      return new ActivityTransactionHistoryBinding((RelativeLayout) rootView, cvPdf, head, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
