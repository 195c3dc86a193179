/*
 * Holds typed references to the notification screen's views: a list, the pull-to-refresh container
 * around it, and a back image. Both inflate overloads end in bind, and a caller may also pass an
 * already inflated root straight to bind. bind looks up each child by id and builds the holder
 * only after all three are found, so a built holder never carries a null view.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;

public final class ActivityNotificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView NotificationRV;
    @NonNull
    public final SwipeRefreshLayout SwipeToRefresh;
    @NonNull
    public final ImageView ivBack;

    private ActivityNotificationBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView NotificationRV, @NonNull SwipeRefreshLayout SwipeToRefresh, @NonNull ImageView ivBack) {
        this.rootView = rootView;
        this.NotificationRV = NotificationRV;
        this.SwipeToRefresh = SwipeToRefresh;
        this.ivBack = ivBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout parameters are resolved against it, but
        // attaching is left false here. With attaching on, the inflater would return the parent
        // instead of the new root, so the root is added by hand afterwards.
        View root = inflater.inflate(R.layout.activity_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityNotificationBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labeled block and skips the constructor, so control
        // reaches the throw below with id holding the first missing view's id. Lookups run in the
        // order shown: if both the list and ivBack are missing, only the list is reported.
        missingId: {
            id = R.id.NotificationRV;
            RecyclerView NotificationRV = rootView.findViewById(id);
            if (NotificationRV == null) {
                break missingId;
            }

            id = R.id.SwipeToRefresh;
            SwipeRefreshLayout SwipeToRefresh = rootView.findViewById(id);
            if (SwipeToRefresh == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout; any other root type fails
            // here with a ClassCastException.
            return new ActivityNotificationBinding((LinearLayout) rootView, NotificationRV,
                    SwipeToRefresh, ivBack);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
