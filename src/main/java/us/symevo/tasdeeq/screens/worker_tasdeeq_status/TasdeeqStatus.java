/*
 * Screen that fetches and shows the verification status of the worker in
 * AppConstant.workerIDForINsurance. onCreate sets up the base activity, starts the status request
 * and wires the back-home button. The request callback hops to the main thread, maps the returned
 * status text to a label and a colour, and logs a Facebook event for each outcome. Every outcome
 * ends in callAppReview. That method may show an in-app review prompt once after a worker was
 * added. Back from a task root goes to the worker list in a new task instead of leaving the app.
 */
package us.symevo.tasdeeq.screens.worker_tasdeeq_status;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.constant.AppConstant;
import us.symevo.tasdeeq.databinding.ActivityTasdeeqStatusBinding;
import us.symevo.tasdeeq.facebook.FBEvents;
import us.symevo.tasdeeq.in_app_feature.InAppReview;
import us.symevo.tasdeeq.screens._base.BaseActivity;
import us.symevo.tasdeeq.screens.user_screens.welcome.HomeActivity;
import us.symevo.tasdeeq.screens.worker_screens.worker_list_add.WorkerListActivity;
import us.symevo.tasdeeq.utils.IntentUtil;
import us.symevo.tasdeeq.webapi.Worker.WorkerAPI;

public class TasdeeqStatus extends BaseActivity<ActivityTasdeeqStatusBinding> {


    /**
     * Created with the activity and initialised in onCreate before any review prompt can be
     * requested.
     */
    private final InAppReview inAppReview = new InAppReview();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate must run first, because binding and activityContext come from
        // BaseActivity and are used right after.
        super.init(false,"Tasdeeq",binding.bgMain,binding.loadingAnim);

        inAppReview.init(activityContext);
        // The status is fetched every time the screen is created. There is no caching.
        getStatus();
        binding.backhome.setOnClickListener(v -> IntentUtil.sendIntentNormal(activityContext,HomeActivity.class,true,0));
    }

    /**
     * Shows progress, then calls the worker status API. A null response counts as a transport
     * failure. A non-null response is split into unsuccessful, success with a code other than 200,
     * and 200.
     */
    public void getStatus() {
        isGoingIntoSuccess = "Not in success";
        startProgress();

        WorkerAPI.getWorkerStatus(
                (response, error) -> new Handler(Looper.getMainLooper()).post(()-> {
                    // Progress is stopped here only for a received response. The failure branch
                    // leaves that to apiOnFailureSetup.
                    if (response != null) {
                        stopProgress();
                        isGoingIntoSuccess = "In Success";

                        if (response.isSuccessful()) {


                            if (response.code() == 200) {
                                // With a null body, the status stays empty and falls through to
                                // "No Record Found".
                                String getResponse = "";
                                if(response.body()!=null)
                                getResponse = response.body().getData().getAsString();
                                String verificationStatus = "No Record Found";
                                int colorCode = R.color.TasdeepButton;

                                // The mapping is "pending" to Under Process in yellow, "rejected"
                                // to Record May Exist in red, and any other text, including an
                                // empty string, to No Record Found in the TasdeepButton colour.
                                if (getResponse.equals("pending")) {
                                    verificationStatus = "Under Process";
                                    colorCode = R.color.TasdeeqYellow;
                                } else if (getResponse.equals("rejected")) {
                                    verificationStatus = "Record May Exist";
                                    colorCode = R.color.TasdeeqRed;
                                }

                                // The event records the worker id, the label shown, and "Success "
                                // with its trailing space.
                                FBEvents.logWorkerStatusEvent(activityContext, AppConstant.workerIDForINsurance
                                        , verificationStatus, "Success ");
                                binding.verficationStatus.setText(verificationStatus);
                                binding.verficationStatus.setBackgroundTintList(ContextCompat.getColorStateList(activityContext, colorCode));

                            }
                            else {
                                FBEvents.logWorkerStatusEvent(activityContext, AppConstant.workerIDForINsurance
                                        , "Unknown", (response.body() != null) ? response.body().getMessage() : "null");
                                // Success codes other than 200 log "Unknown" with the body's
                                // message, or the text "null", and show the API message alert.
                                apiMessageAlert(response.body());
                            }
                        }
                        else {
                            FBEvents.logWorkerStatusEvent(activityContext, AppConstant.workerIDForINsurance
                                    , "Unknown", (response.body() != null) ? response.body().getMessage() : "null");
                            // For HTTP error responses, the whole Response goes to the base alert,
                            // not just the body.
                            apiNotSuccessAlert(response);

                        }

                    }
                    else {
                        // Reached when no response object came back. The error is logged under the
                        // "Tasdeeq Status" tag, and a generic event is sent.
                        apiOnFailureSetup();
                        apiOnFailureLog("Tasdeeq Status", error);
                        FBEvents.logWorkerStatusEvent(activityContext, AppConstant.workerIDForINsurance
                                , "Unknown", "Something Went Wrong");
                    }
                    // Runs after every branch, so the review prompt is not tied to the outcome of
                    // the status call.
                    callAppReview();
                }));
    }

    @Override
    public void onBackPressed() {
        // When this screen is alone in its task, the default back would leave the app, so the
        // worker list is started as a new task instead.
        if (isTaskRoot()) {
            IntentUtil.sendIntentClearPreviousActivity(activityContext, WorkerListActivity.class, 0);
        } else
            super.onBackPressed();
    }

    private void callAppReview() {
        if (AppConstant.isWorkerAdded) {
            // asked once for the worker just added, not on every later status visit
            AppConstant.isWorkerAdded = false;

            // The flag is cleared before the 1700 ms delay starts, so reopening the screen within
            // that delay does not queue a second prompt.
            new Handler(Looper.getMainLooper()).postDelayed(() -> inAppReview.setAppReview(activityContext, query -> {
                if (query) {
                    System.out.println("Your review is done");
                    Log.i("Review", "Review done");
                } else {
                    System.out.println("Your review is not done");
                    Log.i("Review", "Review not done");
                }
            }), 1700);
        }
    }

}
