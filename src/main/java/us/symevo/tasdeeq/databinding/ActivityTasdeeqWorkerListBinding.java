/*
 * Gives direct references to the worker list screen's views, including its SwipeRefreshLayout,
 * RecyclerView and verification count text. inflate builds the tree from
 * R.layout.activity_tasdeeq_worker_list and hands the root to bind. bind checks seven ids in fixed
 * order and fails on the first missing one. getRoot returns the LinearLayout those views were
 * found under.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ActivityTasdeeqWorkerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LayoutVerification;

  /**
   * The layout must place a SwipeRefreshLayout at R.id.SwipeToRefresh, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout SwipeToRefresh;

  /**
   * Found under R.id.bg_main; the field name differs from the layout id, so search the layout by
   * the id, not the field.
   */
  @NonNull
  public final LinearLayout bgMain;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvVerificationsCounts;

  private ActivityTasdeeqWorkerListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LayoutVerification, @NonNull SwipeRefreshLayout SwipeToRefresh,
      @NonNull LinearLayout bgMain, @NonNull LinearLayout head, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvVerificationsCounts) {
    this.rootView = rootView;
    this.LayoutVerification = LayoutVerification;
    this.SwipeToRefresh = SwipeToRefresh;
    this.bgMain = bgMain;
    this.head = head;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvVerificationsCounts = tvVerificationsCounts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTasdeeqWorkerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTasdeeqWorkerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params here; attaching is done separately so bind always
    // receives this layout's own root.
    View root = inflater.inflate(R.layout.activity_tasdeeq_worker_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTasdeeqWorkerListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declared order, and id keeps the last id tried. If LayoutVerification and
    // SwipeToRefresh exist but bg_main does not, the loop breaks on the third step and the message
    // names bg_main, even if later views are missing too.
    missingId: {
      id = R.id.LayoutVerification;
      LinearLayout LayoutVerification = rootView.findViewById(id);
      if (LayoutVerification == null) {
        break missingId;
      }

      id = R.id.SwipeToRefresh;
      SwipeRefreshLayout SwipeToRefresh = rootView.findViewById(id);
      if (SwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.bg_main;
      LinearLayout bgMain = rootView.findViewById(id);
      if (bgMain == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvVerificationsCounts;
      TextView tvVerificationsCounts = rootView.findViewById(id);
      if (tvVerificationsCounts == null) {
        break missingId;
      }

      // The cast needs the layout root itself to be a LinearLayout; otherwise this throws
      // ClassCastException after all lookups succeed.
      return new ActivityTasdeeqWorkerListBinding((LinearLayout) rootView, LayoutVerification,
          SwipeToRefresh, bgMain, head, ivBack, recyclerView, tvVerificationsCounts);
    }
    // Runs only after a break, turning the failing id into its resource name for the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
