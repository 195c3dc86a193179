/*
 * Binds the item_dialog_job_selection layout. It holds its LinearLayout root and eleven view
 * fields, ten of which bind finds by id. The eleventh, LinearLayoutJobStatus, is not looked up at
 * all; it is the root itself. inflate creates the tree and passes it to bind. bind checks the ten
 * ids in order and either builds the binding or throws NullPointerException naming the first
 * absent id.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import us.symevo.tasdeeq.R;

public final class ItemDialogJobSelectionBinding implements ViewBinding {
  /**
   * This holds the same object as LinearLayoutJobStatus, because bind passes the root twice to the
   * constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Changes made through this field, such as visibility, act on the whole item, because it refers
   * to the root view rather than to a child.
   */
  @NonNull
  public final LinearLayout LinearLayoutJobStatus;

  @NonNull
  public final LinearLayout btnPeriod;

  @NonNull
  public final CircleImageView itemCivJob;

  @NonNull
  public final TextView itemCountWorker;

  @NonNull
  public final TextView itemPostedJobDate;

  @NonNull
  public final TextView itemTvJobEn;

  @NonNull
  public final TextView itemTvJobStatusEn;

  @NonNull
  public final TextView itemTvJobUr;

  @NonNull
  public final TextView tvJobPeriodEn;

  @NonNull
  public final TextView tvJobPeriodUr;

  @NonNull
  public final TextView tvSalary;

  /**
   * The constructor is private, so it is called only from bind, with the root supplied for both
   * rootView and LinearLayoutJobStatus.
   */
  private ItemDialogJobSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayoutJobStatus, @NonNull LinearLayout btnPeriod,
      @NonNull CircleImageView itemCivJob, @NonNull TextView itemCountWorker,
      @NonNull TextView itemPostedJobDate, @NonNull TextView itemTvJobEn,
      @NonNull TextView itemTvJobStatusEn, @NonNull TextView itemTvJobUr,
      @NonNull TextView tvJobPeriodEn, @NonNull TextView tvJobPeriodUr,
      @NonNull TextView tvSalary) {
    this.rootView = rootView;
    this.LinearLayoutJobStatus = LinearLayoutJobStatus;
    this.btnPeriod = btnPeriod;
    this.itemCivJob = itemCivJob;
    this.itemCountWorker = itemCountWorker;
    this.itemPostedJobDate = itemPostedJobDate;
    this.itemTvJobEn = itemTvJobEn;
    this.itemTvJobStatusEn = itemTvJobStatusEn;
    this.itemTvJobUr = itemTvJobUr;
    this.tvJobPeriodEn = tvJobPeriodEn;
    this.tvJobPeriodUr = tvJobPeriodUr;
    this.tvSalary = tvSalary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogJobSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and no attach, so the root gets no LayoutParams from its
    // XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogJobSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the item view rather than the parent, which bind
    // needs. Attaching is then done by hand when requested.
    View root = inflater.inflate(R.layout.item_dialog_job_selection, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogJobSelectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Here the root is cast rather than looked up, so there is no null check for this field. A
      // root that is not a LinearLayout throws ClassCastException before any child lookup.
      LinearLayout LinearLayoutJobStatus = (LinearLayout) rootView;

      // Although named btnPeriod, this is typed as a LinearLayout, so the view under btn_Period
      // must be a LinearLayout or a subclass of it.
      id = R.id.btn_Period;
      LinearLayout btnPeriod = rootView.findViewById(id);
      if (btnPeriod == null) {
        break missingId;
      }

      id = R.id.item_CivJob;
      CircleImageView itemCivJob = rootView.findViewById(id);
      if (itemCivJob == null) {
        break missingId;
      }

      id = R.id.item_countWorker;
      TextView itemCountWorker = rootView.findViewById(id);
      if (itemCountWorker == null) {
        break missingId;
      }

      id = R.id.itemPostedJobDate;
      TextView itemPostedJobDate = rootView.findViewById(id);
      if (itemPostedJobDate == null) {
        break missingId;
      }

      // The three item_ ids around this point differ only by suffix (item_TvJob_En,
      // item_TvJobStatus_En, item_TvJob_Ur). If only item_TvJobStatus_En is missing, id holds that
      // value at the break.
      id = R.id.item_TvJob_En;
      TextView itemTvJobEn = rootView.findViewById(id);
      if (itemTvJobEn == null) {
        break missingId;
      }

      id = R.id.item_TvJobStatus_En;
      TextView itemTvJobStatusEn = rootView.findViewById(id);
      if (itemTvJobStatusEn == null) {
        break missingId;
      }

      id = R.id.item_TvJob_Ur;
      TextView itemTvJobUr = rootView.findViewById(id);
      if (itemTvJobUr == null) {
        break missingId;
      }

      id = R.id.tvJobPeriodEn;
      TextView tvJobPeriodEn = rootView.findViewById(id);
      if (tvJobPeriodEn == null) {
        break missingId;
      }

      id = R.id.tvJobPeriodUr;
      TextView tvJobPeriodUr = rootView.findViewById(id);
      if (tvJobPeriodUr == null) {
        break missingId;
      }

      id = R.id.tvSalary;
      TextView tvSalary = rootView.findViewById(id);
      if (tvSalary == null) {
        break missingId;
      }

      // This line is reached only when all ten child lookups succeed. The root is passed once as
      // rootView and once as LinearLayoutJobStatus.
      return new ItemDialogJobSelectionBinding((LinearLayout) rootView, LinearLayoutJobStatus,
          btnPeriod, itemCivJob, itemCountWorker, itemPostedJobDate, itemTvJobEn,
          itemTvJobStatusEn, itemTvJobUr, tvJobPeriodEn, tvJobPeriodUr, tvSalary);
    }
    // id still holds the last id tried, so a missing tvSalary gives a message ending in
    // id/tvSalary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
