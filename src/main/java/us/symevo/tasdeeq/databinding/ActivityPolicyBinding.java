/*
 * Gives typed access to the policy screen's views: a checkbox, a list, a RelativeLayout, three
 * LinearLayout containers, an info text and the root layout itself. The inflate overloads inflate
 * the layout and hand the root to bind. bind finds each child by id, stops at the first missing
 * one with an exception naming it, and otherwise builds the holder. The root appears twice in the
 * holder, as rootView and as layoutPolicy.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ActivityPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox CbTnC;

  @NonNull
  public final RecyclerView PolicyRV;

  @NonNull
  public final RelativeLayout RLBtnStarted;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LinearLayout head;

  /**
   * Same object as rootView, because bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout layoutPolicy;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView tvCNICInfo;

  private ActivityPolicyBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox CbTnC,
      @NonNull RecyclerView PolicyRV, @NonNull RelativeLayout RLBtnStarted,
      @NonNull LinearLayout bottom, @NonNull LinearLayout head,
      @NonNull RelativeLayout layoutPolicy, @NonNull LinearLayout linearLayout1,
      @NonNull TextView tvCNICInfo) {
    this.rootView = rootView;
    this.CbTnC = CbTnC;
    this.PolicyRV = PolicyRV;
    this.RLBtnStarted = RLBtnStarted;
    this.bottom = bottom;
    this.head = head;
    this.layoutPolicy = layoutPolicy;
    this.linearLayout1 = linearLayout1;
    this.tvCNICInfo = tvCNICInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters. The inflater is not told to attach, because it
    // would then return the parent instead of the inflated root, so the root is added explicitly.
    View root = inflater.inflate(R.layout.activity_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // A failed lookup breaks here to the throw, with id still holding that lookup's id. The order
    // below decides which missing view is named when several are absent.
    missingId: {
      id = R.id.Cb_TnC;
      CheckBox CbTnC = rootView.findViewById(id);
      if (CbTnC == null) {
        break missingId;
      }

      id = R.id.PolicyRV;
      RecyclerView PolicyRV = rootView.findViewById(id);
      if (PolicyRV == null) {
        break missingId;
      }

      id = R.id.RL_BtnStarted;
      RelativeLayout RLBtnStarted = rootView.findViewById(id);
      if (RLBtnStarted == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.head;
      LinearLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      // The root needs no lookup, so id is not updated here. If the root is not a RelativeLayout,
      // this cast throws a ClassCastException before the remaining two lookups run, even if one of
      // them would also have failed.
      RelativeLayout layoutPolicy = (RelativeLayout) rootView;

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.tvCNIC_info;
      TextView tvCNICInfo = rootView.findViewById(id);
      if (tvCNICInfo == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutPolicy, so getRoot and
      // layoutPolicy return the same view.
      return new ActivityPolicyBinding((RelativeLayout) rootView, CbTnC, PolicyRV, RLBtnStarted,
          bottom, head, layoutPolicy, linearLayout1, tvCNICInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
