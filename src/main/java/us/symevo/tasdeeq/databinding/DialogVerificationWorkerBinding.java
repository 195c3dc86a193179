/*
 * Exposes the dialog_verification_worker layout's Button, ImageView and two TextViews through
 * final fields. Unlike the other dialog layouts, its root is a LinearLayout, so getRoot returns
 * one. inflate builds and optionally attaches the layout, then calls bind. bind finds the four
 * children in order and throws with the resource name of the first one it cannot find.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class DialogVerificationWorkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCountWorker;

  @NonNull
  public final TextView tvMainLine;

  private DialogVerificationWorkerBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnProceed, @NonNull ImageView ivClose, @NonNull TextView tvCountWorker,
      @NonNull TextView tvMainLine) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.ivClose = ivClose;
    this.tvCountWorker = tvCountWorker;
    this.tvMainLine = tvMainLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerificationWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerificationWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here. addView below attaches the root when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_verification_worker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerificationWorkerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // The labeled block funnels every failed lookup to one throw, with id still holding the ID
    // that returned null.
    missingId: {
      id = R.id.btnProceed;
      // The view found under btnProceed's ID must be a Button, or the assignment throws a
      // ClassCastException.
      Button btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCountWorker;
      TextView tvCountWorker = rootView.findViewById(id);
      if (tvCountWorker == null) {
        break missingId;
      }

      id = R.id.tvMainLine;
      TextView tvMainLine = rootView.findViewById(id);
      if (tvMainLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout rather than CardView. Passing a view of another type
      // throws, even after all four lookups succeed.
      return new DialogVerificationWorkerBinding((LinearLayout) rootView, btnProceed, ivClose,
          tvCountWorker, tvMainLine);
    }
    // Reached only by a break. getResourceName converts id into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
