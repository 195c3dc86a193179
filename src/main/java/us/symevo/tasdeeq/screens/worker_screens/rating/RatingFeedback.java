/*
 * Shows one worker's details and collects a six-category rating with free-text feedback, then
 * posts it to the rating API. onCreate starts the submit button disabled, wires five face buttons
 * in each category view, and fills the header from the static editWorker. Each tap stores a 1 to 5
 * score in the shared RatingWorker, highlights only the tapped face in that category, and rechecks
 * whether all six categories have a pick, which is the only path that enables the button. submit
 * adds the employment id and feedback text, shows progress, and handles the reply on the main
 * thread, moving to the worker list only on HTTP 200.
 */
package us.symevo.tasdeeq.screens.worker_screens.rating;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.constant.ApiConstant;
import us.symevo.tasdeeq.constant.AppConstant;
import us.symevo.tasdeeq.databinding.ActivityRatingFeedbackBinding;
import us.symevo.tasdeeq.facebook.FBEvents;
import us.symevo.tasdeeq.model.MyResponse;
import us.symevo.tasdeeq.model.worker.EditWorker;
import us.symevo.tasdeeq.model.worker.RatingWorker;
import us.symevo.tasdeeq.screens._base.BaseActivity;
import us.symevo.tasdeeq.screens.worker_screens.worker_list_add.WorkerListActivity;
import us.symevo.tasdeeq.utils.ImageUtil;
import us.symevo.tasdeeq.utils.IntentUtil;
import us.symevo.tasdeeq.utils.SnackBarUtil;
import us.symevo.tasdeeq.webapi.RestClient;

/**
 * binding, activityContext, isGoingIntoSuccess and the progress, alert and failure helpers used
 * below are not declared here, so they come from BaseActivity, which is typed on the generated
 * view binding for this screen.
 */
public class RatingFeedback extends BaseActivity<ActivityRatingFeedbackBinding> {
    /**
     * One rating object lives for the whole screen: taps overwrite its six score fields, and
     * submit adds the employment id and feedback text to this same instance before sending it.
     */
    private RatingWorker rating = new RatingWorker();
    /**
     * Must be assigned before this activity starts, because getdata reads it during onCreate.
     * onDestroy sets it back to null once the screen finishes, so any later launch needs a fresh
     * assignment, or it shows the error snackbar instead of the worker details.
     */
    public static EditWorker editWorker;
    /**
     * Image ids of the five faces inside a category view, ordered from worst to best. The
     * listeners follow the same order, so index i matches score i + 1; for example, excellentImg
     * at index 4 means a score of 5.
     */
    private int[] images = {R.id.verypoorImg, R.id.poorImg, R.id.normalImg, R.id.goodImg, R.id.excellentImg};
    /**
     * Unselected drawables, paired with images by index: the reset loop gives images[i] the
     * drawable imagesRes[i]. Both arrays must keep the same order and a length of five, because
     * every loop runs i from 0 to 4.
     */
    private int[] imagesRes = {R.drawable.un_very_poor, R.drawable.un_poor, R.drawable.un_normal, R.drawable.un_good, R.drawable.un_excelent};
    /**
     * One flag per category. Each is set true on the first tap in its category and never set back
     * to false here, so once all six are true the submit button stays enabled for the rest of the
     * screen.
     */
    private Boolean isHonesty = false, isPoliteness = false, isEfficiency = false, isResponsibility = false, isTrustWorthy = false, isPersonalHygiene= false ;
    // BaseActivity.isGoingIntoSuccess is set to "not in success" when submit starts, and to "in
    // success" on any HTTP response, including non-2xx ones. Network failures leave it unchanged.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is read right after super.onCreate, so the base class must have created it by
        // then.
        super.init(true, null, binding.bgMain, binding.loadingAnim);


        // Runs before the listeners are wired and before any tap can happen, so the button is
        // disabled from the start.
        initIds();
        initSmileys();
        // Runs last. If editWorker is null it only shows an error snackbar, and the rating
        // controls and submit still work.
        getdata();

    }

    @Override
    protected void onDestroy() {
        // Clearing the static once the screen finishes keeps its worker from carrying over into the
        // next launch; a screen recreated on rotation still reads it.
        if (isFinishing()) editWorker = null;
        super.onDestroy();
    }


    /**
     * Sets up the toolbar and disables the submit button; changebuttoncolor is the only method
     * that turns it back on.
     */
    private void initIds() {
        setToolbar();

        binding.submitBtn.setEnabled(false);

    }

    /**
     * Copies the worker's name, registration date, CNIC and worker type into the header and loads
     * the picture through ImageUtil with the shimmer view. A null editWorker makes the first
     * getName call throw, so nothing is filled and the catch shows a red snackbar. An exception
     * part-way through leaves the fields set before it in place.
     */
    public void getdata() {
        try {
            binding.name.setText(editWorker.getName());
            binding.registrationDate.setText("Registration Date: " + editWorker.getRegistrationDate());
            binding.cnic.setText(editWorker.getCnic());
            binding.maid.setText(editWorker.getWorkerType());
            String WorkerUrl = editWorker.getPictureUrl();
            ImageUtil.roundImageCorner(activityContext, binding.profileImage,
                    WorkerUrl, binding.shimmer);
        } catch (Exception e) {
            e.printStackTrace();
            SnackBarUtil.redSnackBar(activityContext, "Worker Detials Object Null", -1);

        }
    }

    /**
     * Each category is an included layout with the same child ids, so every lookup goes through
     * that category's container view. A plain findViewById on the activity returns the first match
     * in the hierarchy, which would always hit one category. Clicks are set on the container ids
     * verypoor, poor, normalLL, good and excellent, while the highlight changes the matching child
     * whose id ends in Img.
     */
    public void initSmileys() {
        View honestyView = findViewById(R.id.honesty);
        // This traces what every listener below does. Tapping very poor first puts all five
        // honesty faces back to their un_ drawables. It then gives verypoorImg the colored
        // very_poor drawable and stores 1 in rating.honesty.
        honestyView.findViewById(R.id.verypoor).setOnClickListener(view -> {
            // Resetting all five first keeps exactly one face highlighted in the category,
            // whatever was chosen before.
            for (int i = 0; i < 5; i++) {
                reset(honestyView.findViewById(images[i]), imagesRes[i]);
            }
            ImageView verypoorImg = honestyView.findViewById(R.id.verypoorImg);
            verypoorImg.setImageResource(R.drawable.very_poor);
            // A later tap on another face in this category overwrites the score, so only the last
            // tap for each category is sent.
            rating.honesty = 1L;
            isHonesty = true;
            // Rechecked after every tap, so the button becomes enabled on the tap that completes
            // the sixth category.
            changebuttoncolor();
            return;

        });
        honestyView.findViewById(R.id.poor).setOnClickListener(view -> {
            for (int i = 0; i < 5; i++) {
                reset(honestyView.findViewById(images[i]), imagesRes[i]);
            }
            ImageView poorImg = honestyView.findViewById(R.id.poorImg);
            poorImg.setImageResource(R.drawable.poor);
            rating.honesty = 2L;
            isHonesty = true;
            changebuttoncolor();
            return;

        });
        honestyView.findViewById(R.id.normalLL).setOnClickListener(view -> {
            for (int i = 0; i < 5; i++) {
                reset(honestyView.findViewById(images[i]), imagesRes[i]);
            }
            ImageView normalImg = honestyView.findViewById(R.id.normalImg);
            normalImg.setImageResource(R.drawable.normal);
            rating.honesty = 3L;
            isHonesty = true;
            changebuttoncolor();
            return;

        });
        honestyView.findViewById(R.id.good).setOnClickListener(view -> {
            for (int i = 0; i < 5; i++) {
                reset(honestyView.findViewById(images[i]), imagesRes[i]);
            }
            ImageView goodImg = honestyView.findViewById(R.id.goodImg);
            goodImg.setImageResource(R.drawable.good);
            rating.honesty = 4L;
            isHonesty = true;
            changebuttoncolor();
            return;

        });
        honestyView.findViewById(R.id.excellent).setOnClickListener(view -> {
            for (int i = 0; i < 5; i++) {
                reset(honestyView.findViewById(images[i]), imagesRes[i]);
            }
            ImageView excellentImg = honestyView.findViewById(R.id.excellentImg);
            excellentImg.setImageResource(R.drawable.excelent);
            rating.honesty = 5L;
            isHonesty = true;
            changebuttoncolor();
            return;

        });

        //second
        View politenessView = findViewById(R.id.politeness);
        // Politeness repeats the honesty pattern inside its own view. For example, tapping good
        // leaves only goodImg colored and sets rating.politeness to 4.
        politenessView.findViewById(R.id.verypoor).setOnClickListener(view -> {
            for (int i = 0; i < 5; i++) {
                reset(politenessView.findViewById(images[i]), imagesRes[i]);
            }
            ImageView verypoorImg = politenessView.findViewById(R.id.verypoorImg);
            verypoorImg.setImageResource(R.drawable.very_poor);
            rating.politeness = 1L;
            isPoliteness = true;
            changebuttoncolor();
        });
        politenessView.findViewById(R.id.poor).setOnClickListener(view -> {
            for (int i = 0; i < 5; i++) {
                reset(politenessView.findViewById(images[i]), imagesRes[i]);
            }
            ImageView poorImg = politenessView.findViewById(R.id.poorImg);
            poorImg.setImageResource(R.drawable.poor);
            rating.politeness = 2L;
            isPoliteness = true;
            changebuttoncolor();

        });
        politenessView.findViewById(R.id.normalLL).setOnClickListener(view -> {
            for (int i = 0; i < 5; i++) {
                reset(politenessView.findViewById(images[i]), imagesRes[i]);
            }
            ImageView normalImg = politenessView.findViewById(R.id.normalImg);
            normalImg.setImageResource(R.drawable.normal);
            rating.politeness = 3L;
            isPoliteness = true;
            changebuttoncolor();

        });
        politenessView.findViewById(R.id.good).setOnClickListener(view -> {
            for (int i = 0; i < 5; i++) {
                reset(politenessView.findViewById(images[i]), imagesRes[i]);
            }
            ImageView goodImg = politenessView.findViewById(R.id.goodImg);
            goodImg.setImageResource(R.drawable.good);
            rating.politeness = 4L;
            isPoliteness = true;
            changebuttoncolor();


        });
        politenessView.findViewById(R.id.excellent).setOnClickListener(view -> {
            for (int i = 0; i < 5; i++) {
                reset(politenessView.findViewById(images[i]), imagesRes[i]);
            }
            ImageView excellentImg = politenessView.findViewById(R.id.excellentImg);
            excellentImg.setImageResource(R.drawable.excelent);
            rating.politeness = 5L;
            isPoliteness = true;
            changebuttoncolor();

        });

        //third
        View efficiencyView = findViewById(R.id.efficiency);
        // Efficiency follows the same pattern, writing 1 to 5 into rating.efficiency and setting
        // isEfficiency on any tap.
        efficiencyView.findViewById(R.id.verypoor).setOnClickListener(view -> {
            for (int i = 0; i < 5; i++) {
                reset(efficiencyView.findViewById(images[i]), imagesRes[i]);
            }
            ImageView verypoorImg = efficiencyView.findViewById(R.id.verypoorImg);
            verypoorImg.setImageResource(R.drawable.very_poor);
            rating.efficiency = 1L;
            isEfficiency = true;
            changebuttoncolor();

            return;

        });
        efficiencyView.findViewById(R.id.poor).setOnClickListener(view -> {
            for (int i = 0; i < 5; i++) {
                reset(efficiencyView.findViewById(images[i]), imagesRes[i]);
            }
            ImageView poorImg = efficiencyView.findViewById(R.id.poorImg);
            poorImg.setImageResource(R.drawable.poor);
            rating.efficiency = 2L;
            isEfficiency = true;
            changebuttoncolor();
            return;

        });
        efficiencyView.findViewById(R.id.normalLL).setOnClickListener(view -> {
            for (int i = 0; i < 5; i++) {
                reset(efficiencyView.findViewById(images[i]), imagesRes[i]);
            }
            ImageView normalImg = efficiencyView.findViewById(R.id.normalImg);
            normalImg.setImageResource(R.drawable.normal);
            rating.efficiency = 3L;
            isEfficiency = true;
            changebuttoncolor();

            return;

        });
        efficiencyView.findViewById(R.id.good).setOnClickListener(view -> {
            for (int i = 0; i < 5; i++) {
                reset(efficiencyView.findViewById(images[i]), imagesRes[i]);
            }
            ImageView goodImg = efficiencyView.findViewById(R.id.goodImg);
            goodImg.setImageResource(R.drawable.good);
            rating.efficiency = 4L;
            isEfficiency = true;

            changebuttoncolor();

            return;
        });
        efficiencyView.findViewById(R.id.excellent).setOnClickListener(view -> {
            for (int i = 0; i < 5; i++) {
                reset(efficiencyView.findViewById(images[i]), imagesRes[i]);
            }
            ImageView excellentImg = efficiencyView.findViewById(R.id.excellentImg);
            excellentImg.setImageResource(R.drawable.excelent);
            rating.efficiency = 5L;
            isEfficiency = true;
            changebuttoncolor();

            return;

        });

        //fourth
        View responsibilityView = findViewById(R.id.Responsibility);
        // Responsibility uses the view with id Responsibility. The face ids inside it are the same
        // as in the other categories, so only the container lookup keeps them apart.
        responsibilityView.findViewById(R.id.verypoor).setOnClickListener(view -> {
            for (int i = 0; i < 5; i++) {
                reset(responsibilityView.findViewById(images[i]), imagesRes[i]);
            }
            ImageView verypoorImg = responsibilityView.findViewById(R.id.verypoorImg);
            verypoorImg.setImageResource(R.drawable.very_poor);
            rating.responsibility = 1L;
            isResponsibility = true;
            changebuttoncolor();
            return;

        });
        responsibilityView.findViewById(R.id.poor).setOnClickListener(view -> {
            for (int i = 0; i < 5; i++) {
                reset(responsibilityView.findViewById(images[i]), imagesRes[i]);
            }
            ImageView poorImg = responsibilityView.findViewById(R.id.poorImg);
            poorImg.setImageResource(R.drawable.poor);
            rating.responsibility = 2L;
            isResponsibility = true;
            changebuttoncolor();
            return;

        });
        responsibilityView.findViewById(R.id.normalLL).setOnClickListener(view -> {
            for (int i = 0; i < 5; i++) {
                reset(responsibilityView.findViewById(images[i]), imagesRes[i]);
            }
            ImageView normalImg = responsibilityView.findViewById(R.id.normalImg);
            normalImg.setImageResource(R.drawable.normal);
            rating.responsibility = 3L;
            isResponsibility = true;
            changebuttoncolor();

        });
        responsibilityView.findViewById(R.id.good).setOnClickListener(view -> {
            for (int i = 0; i < 5; i++) {
                reset(responsibilityView.findViewById(images[i]), imagesRes[i]);
            }
            ImageView goodImg = responsibilityView.findViewById(R.id.goodImg);
            goodImg.setImageResource(R.drawable.good);
            rating.responsibility = 4L;
            isResponsibility = true;
            changebuttoncolor();

        });
        responsibilityView.findViewById(R.id.excellent).setOnClickListener(view -> {
            for (int i = 0; i < 5; i++) {
                reset(responsibilityView.findViewById(images[i]), imagesRes[i]);
            }
            ImageView excellentImg = responsibilityView.findViewById(R.id.excellentImg);
            excellentImg.setImageResource(R.drawable.excelent);
            rating.responsibility = 5L;
            isResponsibility = true;
            changebuttoncolor();
        });

        //fifth

        View trustWorthyView = findViewById(R.id.TrustWorthy);
        // Trustworthiness scores go to rating.trustWorthy. Tapping normal, for example, sets 3 and
        // highlights normalImg.
        trustWorthyView.findViewById(R.id.verypoor).setOnClickListener(view -> {
            for (int i = 0; i < 5; i++) {
                reset(trustWorthyView.findViewById(images[i]), imagesRes[i]);
            }
            ImageView verypoorImg = trustWorthyView.findViewById(R.id.verypoorImg);
            verypoorImg.setImageResource(R.drawable.very_poor);
            rating.trustWorthy = 1L;
            isTrustWorthy = true;
            changebuttoncolor();
            return;

        });
        trustWorthyView.findViewById(R.id.poor).setOnClickListener(view -> {
            for (int i = 0; i < 5; i++) {
                reset(trustWorthyView.findViewById(images[i]), imagesRes[i]);
            }
            ImageView poorImg = trustWorthyView.findViewById(R.id.poorImg);
            poorImg.setImageResource(R.drawable.poor);
            rating.trustWorthy = 2L;
            isTrustWorthy = true;
            changebuttoncolor();
            return;
        });
        trustWorthyView.findViewById(R.id.normalLL).setOnClickListener(view -> {
            for (int i = 0; i < 5; i++) {
                reset(trustWorthyView.findViewById(images[i]), imagesRes[i]);
            }
            ImageView normalImg = trustWorthyView.findViewById(R.id.normalImg);
            normalImg.setImageResource(R.drawable.normal);
            rating.trustWorthy = 3L;
            isTrustWorthy = true;
            changebuttoncolor();
            return;

        });
        trustWorthyView.findViewById(R.id.good).setOnClickListener(view -> {
            for (int i = 0; i < 5; i++) {
                reset(trustWorthyView.findViewById(images[i]), imagesRes[i]);
            }
            ImageView goodImg = trustWorthyView.findViewById(R.id.goodImg);
            goodImg.setImageResource(R.drawable.good);
            rating.trustWorthy = 4L;
            isTrustWorthy = true;
            changebuttoncolor();
            return;
        });
        trustWorthyView.findViewById(R.id.excellent).setOnClickListener(view -> {
            for (int i = 0; i < 5; i++) {
                reset(trustWorthyView.findViewById(images[i]), imagesRes[i]);
            }
            ImageView excellentImg = trustWorthyView.findViewById(R.id.excellentImg);
            excellentImg.setImageResource(R.drawable.excelent);
            rating.trustWorthy = 5L;
            isTrustWorthy = true;
            changebuttoncolor();
            return;
        });

        //sixth

        View personalHygieneView = findViewById(R.id.PersonalHygiene);
        // Last category. Its flag is one of the six that changebuttoncolor checks, so once the
        // other five are done, a first tap here enables submit.
        personalHygieneView.findViewById(R.id.verypoor).setOnClickListener(view -> {
            for (int i = 0; i < 5; i++) {
                reset(personalHygieneView.findViewById(images[i]), imagesRes[i]);
            }
            ImageView verypoorImg = personalHygieneView.findViewById(R.id.verypoorImg);
            verypoorImg.setImageResource(R.drawable.very_poor);
            rating.personalHygiene = 1L;
            isPersonalHygiene = true;
            changebuttoncolor();
            return;

        });
        personalHygieneView.findViewById(R.id.poor).setOnClickListener(view -> {
            for (int i = 0; i < 5; i++) {
                reset(personalHygieneView.findViewById(images[i]), imagesRes[i]);
            }
            ImageView poorImg = personalHygieneView.findViewById(R.id.poorImg);
            poorImg.setImageResource(R.drawable.poor);
            rating.personalHygiene = 2L;
            isPersonalHygiene = true;
            changebuttoncolor();
            return;
        });
        personalHygieneView.findViewById(R.id.normalLL).setOnClickListener(view -> {
            for (int i = 0; i < 5; i++) {
                reset(personalHygieneView.findViewById(images[i]), imagesRes[i]);
            }
            ImageView normalImg = personalHygieneView.findViewById(R.id.normalImg);
            normalImg.setImageResource(R.drawable.normal);
            rating.personalHygiene = 3L;
            isPersonalHygiene = true;
            changebuttoncolor();
            return;

        });
        personalHygieneView.findViewById(R.id.good).setOnClickListener(view -> {
            for (int i = 0; i < 5; i++) {
                reset(personalHygieneView.findViewById(images[i]), imagesRes[i]);
            }
            ImageView goodImg = personalHygieneView.findViewById(R.id.goodImg);
            goodImg.setImageResource(R.drawable.good);
            rating.personalHygiene = 4L;
            isPersonalHygiene = true;
            changebuttoncolor();
            return;
        });
        personalHygieneView.findViewById(R.id.excellent).setOnClickListener(view -> {
            for (int i = 0; i < 5; i++) {
                reset(personalHygieneView.findViewById(images[i]), imagesRes[i]);
            }
            ImageView excellentImg = personalHygieneView.findViewById(R.id.excellentImg);
            excellentImg.setImageResource(R.drawable.excelent);
            rating.personalHygiene = 5L;
            isPersonalHygiene = true;
            changebuttoncolor();
            return;
        });

    }

    /**
     * Sets the button's tint and enabled state from the six flags: the TasdeepButton tint and
     * enabled when all six are set, the TasdeepButtonOpaque tint and disabled otherwise. With five
     * of six flags set, the else branch still runs, so the button stays disabled until the last
     * category is picked.
     */
    private void changebuttoncolor() {
        if(isEfficiency
                && isHonesty
                && isPersonalHygiene
                && isPoliteness
                && isResponsibility
                && isTrustWorthy
        ){
            binding.submitBtn.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.TasdeepButton));
            binding.submitBtn.setEnabled(true);
        }
        else{
            binding.submitBtn.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.TasdeepButtonOpaque));
            binding.submitBtn.setEnabled(false);
        }
    }

    /**
     * Puts one face back to its unselected drawable. Every listener's loop calls it with the view
     * found for images[i] and the drawable imagesRes[i].
     */
    public void reset(ImageView img, int source) {
        img.setImageResource(source);
    }

    /**
     * Fills in the rest of the rating and sends it. Nothing here checks the six flags, so it
     * depends on the button staying disabled until every category has a score.
     */
    public void submit(View view) {
        // employmentId is taken from the shared AppConstant value at submit time, not from
        // editWorker, so that value must already refer to the employment being rated.
        rating.employmentId = AppConstant.employmentId;
        // The feedback text is sent exactly as read from the field and may be empty.
        rating.feedback = binding.feedback.getText().toString();
        isGoingIntoSuccess = "not in success";
        // This progress indicator is stopped in onResponse. The failure path calls
        // apiOnFailureSetup instead.
        startProgress();
        // The access token is read from ApiConstant when the tap happens and prefixed with "Bearer
        // ". Retrofit's enqueue runs the request in the background and reports to exactly one of
        // the two callbacks below.
        RestClient.get().AddRating("Bearer " + ApiConstant.ACCESS_TOKEN, rating).enqueue(new Callback<MyResponse>() {
            @Override
            public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {

                // Snackbars, alerts and navigation are posted to the main looper so they run on
                // the UI thread.
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    stopProgress();
                    isGoingIntoSuccess = "in success";
                    // isSuccessful is true for codes 200 to 299, but only 200 counts as a
                    // completed submission.
                    if (response.isSuccessful()) {
                        if (response.code() == 200) {
                            // On 200 the user sees the thank-you snackbar, the analytics event is
                            // logged, and IntentUtil opens WorkerListActivity while clearing
                            // earlier screens.
                            SnackBarUtil.greenSnackBar(activityContext, "Thank you for the Feedback!", 0);

                            FBEvents.logFeedbackEvent(activityContext, rating.employmentId, rating.feedback, "Feedback Submitted");
                            IntentUtil.sendIntentClearPreviousActivity(activityContext, WorkerListActivity.class, 800);
                        } else {
                            // Any other 2xx code, such as 201 or 204, lands here. The body can be
                            // null for an empty reply, so the event then records "null" as its
                            // message and apiMessageAlert receives a null body.
                            FBEvents.logFeedbackEvent(activityContext, rating.employmentId, rating.feedback, (response.body() != null) ? response.body().getMessage() : "null");
                            apiMessageAlert(response.body());
                        }
                    } else {
                        // Non-2xx codes go to apiNotSuccessAlert, which handles the alert and
                        // returns a MyResponse that can be null. The analytics event is logged
                        // only when one came back.
                        MyResponse fbErrorRes = apiNotSuccessAlert(response);

                        if (fbErrorRes != null) {
                            FBEvents.logFeedbackEvent(activityContext, rating.employmentId, rating.feedback, fbErrorRes.getMessage());
                        }
                    }
                });

            }

            @Override
            public void onFailure(Call<MyResponse> call, Throwable t) {
                // Failure handling is also posted to the main looper. Because no server message
                // exists here, the event records a fixed failure text.
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    apiOnFailureSetup();
                    apiOnFailureLog("RATING API", t);

                    FBEvents.logFeedbackEvent(activityContext, rating.employmentId, rating.feedback, "Something Went wrong,Feedback not Submitted");
                });


            }
        });

    }

    /**
     * Uses the layout's toolbar as the action bar with a TasdeeqBlue background, and hides the
     * title, home and up, so no back arrow is shown. Any exception is printed and the screen goes
     * on with whatever bar state resulted.
     */
    public void setToolbar() {
        try {
            setSupportActionBar(binding.actionbar.toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(
                        ContextCompat.getColor(activityContext, R.color.TasdeeqBlue)));
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Public with a single View parameter, the form Android needs for a handler named in an
     * android:onClick attribute. It only forwards to submit.
     */
    public void submitOnClick(View view) {
        submit(view);
    }

}
