/*
 * Wraps the Play review manager: init stores it and must run before setAppReview, which otherwise
 * finds it null.
 */
package us.symevo.tasdeeq.in_app_feature;

import android.app.Activity;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * Asks Google Play for its in-app review flow and shows it; the listener hears whether it was shown.
 */
public class InAppReview {

    public interface ReviewListener {
        void onReview(boolean isDone);
    }

    private ReviewManager manager;

    public void init(Activity activity) {
        manager = ReviewManagerFactory.create(activity);
    }

    public void setAppReview(Activity activity, ReviewListener listener) {
        // Chains two Play tasks: request the review info, then launch with it. The listener is
        // called once, with the launch task's success, or with false if the request failed.
        manager.requestReviewFlow().addOnCompleteListener(request -> {
            if (request.isSuccessful()) {
                manager.launchReviewFlow(activity, request.getResult())
                        .addOnCompleteListener(flow -> listener.onReview(flow.isSuccessful()));
            } else {
                listener.onReview(false);
            }
        });
    }
}
