/*
 * Binds the item_posted_jobs layout: nine child views (paired _En and _Ur text views, a status
 * container, a CircleImageView, a date, a count and an AppCompatButton) plus the root
 * LinearLayout. Field names are camel-cased from underscored ids, for example R.id.item_TvJob_En
 * becomes itemTvJobEn. A rename must therefore touch both the layout id and the matching lookup in
 * bind. inflate creates the view tree and bind resolves it. bind throws on the first absent id, so
 * every public field of a returned instance is non-null.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import us.symevo.tasdeeq.R;

/**
 * Fields are final and public; callers read views straight from them rather than through getters.
 */
public final class ItemPostedJobsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as R.id.LinearLayout_JobStatus; the underscore is dropped in the field name.
   */
  @NonNull
  public final LinearLayout LinearLayoutJobStatus;

  @NonNull
  public final AppCompatButton itemBtnDetails;

  /**
   * The lookup assigns whatever view carries item_CivJob to this CircleImageView type, so the
   * layout must declare that id on a CircleImageView.
   */
  @NonNull
  public final CircleImageView itemCivJob;

  @NonNull
  public final TextView itemPostedJobDate;

  @NonNull
  public final TextView itemTvCount;

  @NonNull
  public final TextView itemTvJobEn;

  @NonNull
  public final TextView itemTvJobStatusEn;

  @NonNull
  public final TextView itemTvJobStatusUr;

  @NonNull
  public final TextView itemTvJobUr;

  /**
   * Takes views already checked by bind; it stores them without further checks.
   */
  private ItemPostedJobsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayoutJobStatus, @NonNull AppCompatButton itemBtnDetails,
      @NonNull CircleImageView itemCivJob, @NonNull TextView itemPostedJobDate,
      @NonNull TextView itemTvCount, @NonNull TextView itemTvJobEn,
      @NonNull TextView itemTvJobStatusEn, @NonNull TextView itemTvJobStatusUr,
      @NonNull TextView itemTvJobUr) {
    this.rootView = rootView;
    this.LinearLayoutJobStatus = LinearLayoutJobStatus;
    this.itemBtnDetails = itemBtnDetails;
    this.itemCivJob = itemCivJob;
    this.itemPostedJobDate = itemPostedJobDate;
    this.itemTvCount = itemTvCount;
    this.itemTvJobEn = itemTvJobEn;
    this.itemTvJobStatusEn = itemTvJobStatusEn;
    this.itemTvJobStatusUr = itemTvJobStatusUr;
    this.itemTvJobUr = itemTvJobUr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostedJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostedJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached here by the inflater itself; attaching happens below only when
    // requested, with parent then required to be non-null.
    View root = inflater.inflate(R.layout.item_posted_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostedJobsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this block carries the failing id to the
    // error path below.
    missingId: {
      id = R.id.LinearLayout_JobStatus;
      LinearLayout LinearLayoutJobStatus = rootView.findViewById(id);
      if (LinearLayoutJobStatus == null) {
        break missingId;
      }

      id = R.id.item_btnDetails;
      AppCompatButton itemBtnDetails = rootView.findViewById(id);
      if (itemBtnDetails == null) {
        break missingId;
      }

      id = R.id.item_CivJob;
      CircleImageView itemCivJob = rootView.findViewById(id);
      if (itemCivJob == null) {
        break missingId;
      }

      id = R.id.itemPostedJobDate;
      TextView itemPostedJobDate = rootView.findViewById(id);
      if (itemPostedJobDate == null) {
        break missingId;
      }

      id = R.id.item_tvCount;
      TextView itemTvCount = rootView.findViewById(id);
      if (itemTvCount == null) {
        break missingId;
      }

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

      id = R.id.item_TvJobStatus_Ur;
      TextView itemTvJobStatusUr = rootView.findViewById(id);
      if (itemTvJobStatusUr == null) {
        break missingId;
      }

      id = R.id.item_TvJob_Ur;
      TextView itemTvJobUr = rootView.findViewById(id);
      if (itemTvJobUr == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new ItemPostedJobsBinding((LinearLayout) rootView, LinearLayoutJobStatus, itemBtnDetails,
          itemCivJob, itemPostedJobDate, itemTvCount, itemTvJobEn, itemTvJobStatusEn,
          itemTvJobStatusUr, itemTvJobUr);
    }
    // For example, if item_tvCount is absent, id still holds R.id.item_tvCount when the block is
    // left. The exception message then ends with that entry name, as returned by getResourceName
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
