/*
 * Binds the view_all layout, a LinearLayout root with one CircleImageView child, and exposes that
 * child as civViewAll. Both inflate overloads end in bind, which finds the child or throws, naming
 * its ID.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import us.symevo.tasdeeq.R;

/**
 * ViewBinding for {@code view_all.xml} layout resource.
 */
public final class ViewAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civViewAll;

  private ViewAllBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView civViewAll) {
    this.rootView = rootView;
    this.civViewAll = civViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, reaches bind. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAllBinding bind(@NonNull View rootView) {
    // If the lookup fails, control leaves the block with id still set to R.id.civ_viewAll, so the
    // exception below names that resource.
    int id;
    missingId: {
      id = R.id.civ_viewAll;
      CircleImageView civViewAll = rootView.findViewById(id);
      if (civViewAll == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after the child is found. A root of another type throws
      // ClassCastException.
      return new ViewAllBinding((LinearLayout) rootView, civViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
