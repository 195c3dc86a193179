/*
 * Holds direct references to the views of the detail_dialog layout: a gender spinner, a next
 * button, close and edit images, three plain EditText fields and three MaskedEditText fields. Both
 * inflate overloads end in bind, which can also be called on an existing view. bind resolves all
 * ten views by ID before the private constructor runs, so a built instance has no null fields. The
 * references are final and fixed at bind time.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vicmikhailau.maskededittext.MaskedEditText;

import us.symevo.tasdeeq.R;

/**
 * Only bind can create instances, so every binding has passed the complete set of ten lookups.
 */
public final class DetailDialogBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the bound layout, cast in bind and handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner GenderSpinner;

  @NonNull
  public final RelativeLayout btnNext;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Typed as the library's MaskedEditText, so the lookup in bind throws ClassCastException if a
   * view of another class carries this ID; the same holds for tvNIC and tvNICExpiry.
   */
  @NonNull
  public final MaskedEditText tvDOB;

  @NonNull
  public final EditText tvFName;

  @NonNull
  public final MaskedEditText tvNIC;

  @NonNull
  public final MaskedEditText tvNICExpiry;

  @NonNull
  public final EditText tvName;

  @NonNull
  public final EditText tvNationality;

  /**
   * Plain assignment of references that bind has already null-checked.
   */
  private DetailDialogBinding(@NonNull LinearLayout rootView, @NonNull Spinner GenderSpinner,
      @NonNull RelativeLayout btnNext, @NonNull ImageView ivClose, @NonNull ImageView ivEdit,
      @NonNull MaskedEditText tvDOB, @NonNull EditText tvFName, @NonNull MaskedEditText tvNIC,
      @NonNull MaskedEditText tvNICExpiry, @NonNull EditText tvName, @NonNull EditText tvNationality) {
    this.rootView = rootView;
    this.GenderSpinner = GenderSpinner;
    this.btnNext = btnNext;
    this.ivClose = ivClose;
    this.ivEdit = ivEdit;
    this.tvDOB = tvDOB;
    this.tvFName = tvFName;
    this.tvNIC = tvNIC;
    this.tvNICExpiry = tvNICExpiry;
    this.tvName = tvName;
    this.tvNationality = tvNationality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the caller must add the returned root itself.
   */
  @NonNull
  public static DetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with false so the parent only supplies layout params, then calls addView when
   * attachToParent is true; that path needs a non-null parent or it throws NullPointerException.
   */
  @NonNull
  public static DetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ID is stored in id before each lookup, so when one returns null the break leaves id on
   * that view and later lookups are skipped. E.g. with GenderSpinner and btnNext present but
   * ivClose absent, the exception names ivClose.
   */
  @NonNull
  public static DetailDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.GenderSpinner;
      Spinner GenderSpinner = rootView.findViewById(id);
      if (GenderSpinner == null) {
        break missingId;
      }

      id = R.id.btnNext;
      RelativeLayout btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tvDOB;
      MaskedEditText tvDOB = rootView.findViewById(id);
      if (tvDOB == null) {
        break missingId;
      }

      id = R.id.tvFName;
      EditText tvFName = rootView.findViewById(id);
      if (tvFName == null) {
        break missingId;
      }

      id = R.id.tvNIC;
      MaskedEditText tvNIC = rootView.findViewById(id);
      if (tvNIC == null) {
        break missingId;
      }

      id = R.id.tvNICExpiry;
      MaskedEditText tvNICExpiry = rootView.findViewById(id);
      if (tvNICExpiry == null) {
        break missingId;
      }

      id = R.id.tvName;
      EditText tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNationality;
      EditText tvNationality = rootView.findViewById(id);
      if (tvNationality == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails with
      // ClassCastException here.
      return new DetailDialogBinding((LinearLayout) rootView, GenderSpinner, btnNext, ivClose,
          ivEdit, tvDOB, tvFName, tvNIC, tvNICExpiry, tvName, tvNationality);
    }
    // Only reached by a break; the failing numeric ID becomes a resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
