/*
 * Binds the nav_header layout, a RelativeLayout with a circular profile image and two text views.
 * inflate produces the tree and bind looks up the three children in a fixed order. bind then wraps
 * them in an instance whose fields are all non-null. If a child is missing, bind throws a
 * NullPointerException naming the first id not found.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import us.symevo.tasdeeq.R;

public final class NavHeaderBinding implements ViewBinding {
  /**
   * Root RelativeLayout, exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView profileIv;

  @NonNull
  public final TextView tvHeaderName;

  @NonNull
  public final TextView tvHeaderphone;

  private NavHeaderBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView profileIv,
      @NonNull TextView tvHeaderName, @NonNull TextView tvHeaderphone) {
    this.rootView = rootView;
    this.profileIv = profileIv;
    this.tvHeaderName = tvHeaderName;
    this.tvHeaderphone = tvHeaderphone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root by hand, so bind always receives the header's own
    // root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the block with its id.
    int id;
    missingId: {
      // These ids do not match the field names exactly: profile_iv fills profileIv and
      // tv_Headerphone fills tvHeaderphone, so searching for a field name will not find its id.
      id = R.id.profile_iv;
      CircleImageView profileIv = rootView.findViewById(id);
      if (profileIv == null) {
        break missingId;
      }

      id = R.id.tvHeaderName;
      TextView tvHeaderName = rootView.findViewById(id);
      if (tvHeaderName == null) {
        break missingId;
      }

      id = R.id.tv_Headerphone;
      TextView tvHeaderphone = rootView.findViewById(id);
      if (tvHeaderphone == null) {
        break missingId;
      }

      return new NavHeaderBinding((RelativeLayout) rootView, profileIv, tvHeaderName, tvHeaderphone);
    }
    // Builds the message from the resource name of the id that failed, so the error names the
    // layout id rather than the field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
