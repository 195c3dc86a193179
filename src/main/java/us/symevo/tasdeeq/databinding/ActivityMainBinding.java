/*
 * Wraps the activity_main layout, whose root must be a DrawerLayout, in an object with one final
 * field per required child view. A caller gets an instance from inflate, which builds the view
 * tree from the layout and then calls bind, or from bind directly on a tree it already has. bind
 * looks up every required view under the root in a fixed order and throws a NullPointerException
 * naming the first one that is absent, so a returned instance never holds a null field.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

import net.cachapa.expandablelayout.ExpandableLayout;

import us.symevo.tasdeeq.R;

/**
 * A view binding is used to reference the views declared in a layout file
 * without using <code>findViewById</code>.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the layout tree and the same object as drawer; bind casts the passed root to
   * DrawerLayout, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout CompleteProfileLL;

  @NonNull
  public final CardView HeadCv;

  @NonNull
  public final LinearLayout NameLL;

  @NonNull
  public final LinearLayout btnResubmit;

  @NonNull
  public final CardView cvNokri;

  @NonNull
  public final CardView cvTasdeeq;

  /**
   * Not looked up by id: it is the root view itself, so drawer and getRoot() return one instance.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final CircleImageView ivStatus;

  @NonNull
  public final ImageView ivTasdeeq;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final RelativeLayout notificationRL;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotificationCount;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; each
   * field is final and set once here.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout CompleteProfileLL, @NonNull CardView HeadCv,
      @NonNull LinearLayout NameLL, @NonNull LinearLayout btnResubmit, @NonNull CardView cvNokri,
      @NonNull CardView cvTasdeeq, @NonNull DrawerLayout drawer,
      @NonNull ExpandableLayout expandableLayout, @NonNull CircleImageView ivProfile,
      @NonNull CircleImageView ivStatus, @NonNull ImageView ivTasdeeq,
      @NonNull NavigationView navigationView, @NonNull RelativeLayout notificationRL,
      @NonNull Toolbar toolbar, @NonNull TextView tvName, @NonNull TextView tvNotificationCount) {
    this.rootView = rootView;
    this.CompleteProfileLL = CompleteProfileLL;
    this.HeadCv = HeadCv;
    this.NameLL = NameLL;
    this.btnResubmit = btnResubmit;
    this.cvNokri = cvNokri;
    this.cvTasdeeq = cvTasdeeq;
    this.drawer = drawer;
    this.expandableLayout = expandableLayout;
    this.ivProfile = ivProfile;
    this.ivStatus = ivStatus;
    this.ivTasdeeq = ivTasdeeq;
    this.navigationView = navigationView;
    this.notificationRL = notificationRL;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvNotificationCount = tvNotificationCount;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is attached nowhere and the caller must add
    // getRoot() to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return the parent instead
    // of the layout root, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block: every failed lookup breaks out to the throw below, and only a full pass
    // reaches the return, so there is one error path rather than one per view.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that was not
      // found; with CompleteProfileLL and tvName both absent, the message names CompleteProfileLL
      // because it is checked first.
      id = R.id.CompleteProfileLL;
      // If a view with this id exists but is not a LinearLayout, the implicit cast on assignment
      // throws ClassCastException instead of breaking out.
      LinearLayout CompleteProfileLL = rootView.findViewById(id);
      if (CompleteProfileLL == null) {
        break missingId;
      }

      id = R.id.HeadCv;
      CardView HeadCv = rootView.findViewById(id);
      if (HeadCv == null) {
        break missingId;
      }

      id = R.id.NameLL;
      LinearLayout NameLL = rootView.findViewById(id);
      if (NameLL == null) {
        break missingId;
      }

      id = R.id.btnResubmit;
      LinearLayout btnResubmit = rootView.findViewById(id);
      if (btnResubmit == null) {
        break missingId;
      }

      id = R.id.cvNokri;
      CardView cvNokri = rootView.findViewById(id);
      if (cvNokri == null) {
        break missingId;
      }

      id = R.id.cvTasdeeq;
      CardView cvTasdeeq = rootView.findViewById(id);
      if (cvTasdeeq == null) {
        break missingId;
      }

      // The root is cast, not looked up, and id is not updated, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.expandableLayout;
      ExpandableLayout expandableLayout = rootView.findViewById(id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      CircleImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      CircleImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivTasdeeq;
      ImageView ivTasdeeq = rootView.findViewById(id);
      if (ivTasdeeq == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.notificationRL;
      RelativeLayout notificationRL = rootView.findViewById(id);
      if (notificationRL == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNotificationCount;
      TextView tvNotificationCount = rootView.findViewById(id);
      if (tvNotificationCount == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several neighbours share a type,
      // such as the two CardViews after btnResubmit, so a swap would still compile and bind the
      // wrong view.
      return new ActivityMainBinding((DrawerLayout) rootView, CompleteProfileLL, HeadCv, NameLL,
          btnResubmit, cvNokri, cvTasdeeq, drawer, expandableLayout, ivProfile, ivStatus, ivTasdeeq,
          navigationView, notificationRL, toolbar, tvName, tvNotificationCount);
    }
    // Resolves the int id to its full name, e.g. us.symevo.tasdeeq:id/tvName, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so the failure surfaces at bind time rather than at first
    // use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
