/*
 * Wraps the views of layout _activity_worker_history in one object with a typed, non-null field
 * per view, including a RecyclerView, a Button and a nested action bar binding. Both inflate
 * overloads inflate the layout and pass its root to bind, which looks up each child by id in a
 * fixed order. bind builds the instance only if no view is missing. A missing view ends the
 * lookups and raises a NullPointerException naming its id.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ActivityWorkerHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final ActionBarGeneralBinding actionbar;

  @NonNull
  public final Button backtoRegistration;

  @NonNull
  public final LinearLayout bgMain;

  @NonNull
  public final TextView cnic;

  @NonNull
  public final ImageView loadingAnim;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView profileImage;

  private ActivityWorkerHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView RecyclerView, @NonNull ActionBarGeneralBinding actionbar,
      @NonNull Button backtoRegistration, @NonNull LinearLayout bgMain, @NonNull TextView cnic,
      @NonNull ImageView loadingAnim, @NonNull TextView name, @NonNull ImageView profileImage) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
    this.actionbar = actionbar;
    this.backtoRegistration = backtoRegistration;
    this.bgMain = bgMain;
    this.cnic = cnic;
    this.loadingAnim = loadingAnim;
    this.name = name;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater uses parent only for layout params. attachToParent set to
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout._activity_worker_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkerHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.RecyclerView;
      // The local shares its type's name. Java allows this, and later uses of the name in
      // expressions within the block mean the variable, as at the constructor call.
      RecyclerView RecyclerView = rootView.findViewById(id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.actionbar;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      // Wrapped only after the null check, so ActionBarGeneralBinding.bind gets a found view, and
      // its result fills the actionbar field.
      ActionBarGeneralBinding binding_actionbar = ActionBarGeneralBinding.bind(actionbar);

      id = R.id.backtoRegistration;
      Button backtoRegistration = rootView.findViewById(id);
      if (backtoRegistration == null) {
        break missingId;
      }

      id = R.id.bg_main;
      LinearLayout bgMain = rootView.findViewById(id);
      if (bgMain == null) {
        break missingId;
      }

      id = R.id.cnic;
      TextView cnic = rootView.findViewById(id);
      if (cnic == null) {
        break missingId;
      }

      id = R.id.loading_anim;
      ImageView loadingAnim = rootView.findViewById(id);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // This is the last lookup: when it fails, id is R.id.profile_image and all seven earlier
      // views were already found.
      id = R.id.profile_image;
      ImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new ActivityWorkerHistoryBinding((RelativeLayout) rootView, RecyclerView,
          binding_actionbar, backtoRegistration, bgMain, cnic, loadingAnim, name, profileImage);
    }
    // Reached only through a break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
