/*
 * Binds the one-time-code screen layout to typed fields: two text views, a code entry view, a
 * circular timer view, an image button, an image view and two layout containers. Construction
 * always goes through bind, reached directly with an existing root or through the inflate
 * overloads, and the private constructor only stores what bind found. bind checks eight children
 * one after another and throws on the first absent one, so every public field of a built holder
 * refers to a found view.
 */
package us.symevo.tasdeeq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mukesh.OtpView;

import net.crosp.libs.android.circletimeview.CircleTimeView;

import us.symevo.tasdeeq.R;

public final class ActivityOtpBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageButton btnMadad;
    /**
     * Typed as a RelativeLayout, not a Button, because bind assigns the view found under
     * R.id.btnNext to that class. If the layout changes that view to another type, bind fails with
     * a ClassCastException.
     */
    @NonNull
    public final RelativeLayout btnNext;
    @NonNull
    public final LinearLayout btnSendAgain;
    @NonNull
    public final CircleTimeView circleTimerView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final OtpView otpView;
    @NonNull
    public final TextView tvHeadEn;
    @NonNull
    public final TextView tvHeadUrdu;

    private ActivityOtpBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnMadad,
            @NonNull RelativeLayout btnNext, @NonNull LinearLayout btnSendAgain,
            @NonNull CircleTimeView circleTimerView, @NonNull ImageView ivBack,
            @NonNull OtpView otpView, @NonNull TextView tvHeadEn, @NonNull TextView tvHeadUrdu) {
        this.rootView = rootView;
        this.btnMadad = btnMadad;
        this.btnNext = btnNext;
        this.btnSendAgain = btnSendAgain;
        this.circleTimerView = circleTimerView;
        this.ivBack = ivBack;
        this.otpView = otpView;
        this.tvHeadEn = tvHeadEn;
        this.tvHeadUrdu = tvHeadUrdu;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to resolve layout parameters. Attaching through the inflater
        // would return the parent rather than the inflated root, so the root is added manually and
        // then bound.
        View root = inflater.inflate(R.layout.activity_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOtpBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so a missing view can be reported by name.
        int id;
        // Each break jumps past the constructor to the throw, with id left at the lookup that
        // failed. For example, if the timer view and the code view are both absent, only
        // circle_timer_view is reported, because it is checked first.
        missingId: {
            id = R.id.btnMadad;
            ImageButton btnMadad = rootView.findViewById(id);
            if (btnMadad == null) {
                break missingId;
            }

            id = R.id.btnNext;
            RelativeLayout btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnSendAgain;
            LinearLayout btnSendAgain = rootView.findViewById(id);
            if (btnSendAgain == null) {
                break missingId;
            }

            id = R.id.circle_timer_view;
            CircleTimeView circleTimerView = rootView.findViewById(id);
            if (circleTimerView == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            // The error message shows the resource name from the layout, in package:id/entry form
            // such as ...:id/otp_view, not the field name otpView.
            id = R.id.otp_view;
            OtpView otpView = rootView.findViewById(id);
            if (otpView == null) {
                break missingId;
            }

            id = R.id.tv_head_en;
            TextView tvHeadEn = rootView.findViewById(id);
            if (tvHeadEn == null) {
                break missingId;
            }

            id = R.id.tv_head_urdu;
            TextView tvHeadUrdu = rootView.findViewById(id);
            if (tvHeadUrdu == null) {
                break missingId;
            }

            // The root itself must be a RelativeLayout, or this cast throws after all eight
            // lookups have succeeded.
            return new ActivityOtpBinding((RelativeLayout) rootView, btnMadad, btnNext, btnSendAgain,
                    circleTimerView, ivBack, otpView, tvHeadEn, tvHeadUrdu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
