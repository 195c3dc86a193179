/*
 * Shows the signed-in user's home screen: a navigation drawer, a notification badge, the app
 * version, a tappable bulk-registration link and two verification cards. onStart requests the
 * user's verification allowance into the static Constants fields, and onResume refreshes the
 * profile name and the notification count. Each request is asynchronous, so the card click
 * handlers read whatever Constants.TotalCount held when the tap happened. The public methods
 * taking a View open other screens, web pages, an email or an in-app review, and Logout clears the
 * token and the stored credentials before returning to login.
 */
package us.symevo.tasdeeq.screens.user_screens.welcome;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;

import com.google.gson.JsonObject;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.constant.ApiConstant;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.databinding.ActivityHomeBinding;
import us.symevo.tasdeeq.in_app_feature.InAppReview;
import us.symevo.tasdeeq.model.MyResponse;
import us.symevo.tasdeeq.model.user.EditProfile;
import us.symevo.tasdeeq.screens.PaymentsForVerifications.PaymentForVerificationActivity;
import us.symevo.tasdeeq.screens.PaymentsForVerifications.TransactionFileActivity;
import us.symevo.tasdeeq.screens.PaymentsForVerifications.VerificationDialog;
import us.symevo.tasdeeq.Activities.StartUpActivity.NotificationActivity;
import us.symevo.tasdeeq.screens.user_screens.edit.EditProfileActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.LoginActivity;
import us.symevo.tasdeeq.screens.user_screens.signup.OtpForUnVerified;
import us.symevo.tasdeeq.screens.worker_registration_screens.LevelTwoVerificationActivity;
import us.symevo.tasdeeq.screens.worker_registration_screens.QuickVerificationActivity;
import us.symevo.tasdeeq.screens.worker_screens.worker_list_add.WorkerListActivity;
import us.symevo.tasdeeq.utils.AlertUtil;
import us.symevo.tasdeeq.utils.IntentUtil;
import us.symevo.tasdeeq.utils.SPUtil;
import us.symevo.tasdeeq.utils.ToolbarUtil;
import us.symevo.tasdeeq.webapi.RestClient;

public class HomeActivity extends AppCompatActivity {
    /**
     * Refers to this same activity, is assigned in initIDS, and is passed as the Context to every
     * IntentUtil navigation call.
     */
    private Activity context;
    private ActivityHomeBinding binding;
    private String userName;
    /**
     * Becomes true as soon as the verification request has been enqueued, before any answer
     * arrives.
     */
    private Boolean isCountAvailable = false;
    /**
     * Assigned in onCreate and read by getNotfiCount from onResume, which runs after onCreate, so
     * it is set by then.
     */
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated and the click listeners attached before the lifecycle
        // requests try to update binding views.
        initIDS();

      sharedPreferences = getSharedPreferences("Info", Context.MODE_PRIVATE);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, so the allowance is requested again after
        // the user comes back from other screens, such as payment.
        GetUserVerificationDetails();
    }

    private void initIDS() {
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = HomeActivity.this;

        ToolbarUtil.setToolbar(HomeActivity.this, binding.actionbar.toolbar, binding.actionbar.actionTitleBar,
                binding.drawerLayout);

        binding.actionbar.bellicon.setOnClickListener
                (view -> IntentUtil.sendIntentNormal(context, NotificationActivity.class, false, 0));

        try {
            // If the package lookup throws NameNotFoundException, the exception is printed and the
            // version label keeps its layout text.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String version = pInfo.versionName;

            binding.verisonName.setText("version: " + version);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Spannable String

        String str = "FOR BULK CSV CORPORATE WORKERS REGISTRATION AND VERIFICATION GO TO: BULK.VERIFY.EXAMPLE";
        // The span starts at the index of the domain text and runs to the end of the string, so
        // only that trailing domain is clickable; if the text changed so that indexOf returned -1,
        // setSpan would throw.
        SpannableString spph = new SpannableString(str);
        ClickableSpan clickableSpanbulk = new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                // Draws the link underlined in the app's button colour instead of the default link
                // style.
                ds.setColor(getResources().getColor(R.color.TasdeepButtonOpaque));
            }

            @Override
            public void onClick(@NonNull View view) {
                try {
                    Uri uri = Uri.parse("https://bulk.verify.example/");
                    // Any exception raised while starting the browser intent is printed, and the
                    // tap does nothing else.
                    IntentUtil.sendIntentNormal(context, new Intent(Intent.ACTION_VIEW, uri), false, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        spph.setSpan(clickableSpanbulk, spph.toString().indexOf("BULK.VERIFY.EXAMPLE"), spph.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.bulktext.setText(spph);
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan's
        // onClick.
        binding.bulktext.setMovementMethod(LinkMovementMethod.getInstance());
        binding.cvQuickVerification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TotalCount is the paid plus free allowance stored by GetUserVerificationDetails;
                // if that response has not arrived yet, the check uses whatever value was stored
                // before.
                if (Constants.TotalCount > 0) {
                    IntentUtil.sendIntentNormal(context, QuickVerificationActivity.class, false, 0);
                } else {

                    // When no verifications are left, the dialog is shown with the per-worker
                    // amount reported by the server.
                    Dialog alertDialog = new VerificationDialog(HomeActivity.this,Constants.PaymentPrice,true).DialogPop();
                    alertDialog.show();

                }

            }
        });
        binding.cvLevelTwoVerification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same gate as the quick verification card: the level-two screen opens only while
                // the allowance is above zero.
                if (Constants.TotalCount > 0) {

                    IntentUtil.sendIntentNormal(context, LevelTwoVerificationActivity.class, false, 0);

                } else {

                    Dialog alertDialog = new VerificationDialog(HomeActivity.this,Constants.PaymentPrice,true).DialogPop();
                    alertDialog.show();
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            System.gc();
            // Both calls only enqueue requests, so this try covers enqueueing alone; failures
            // inside the callbacks are handled there.
            GetProfile();
            getNotfiCount();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void getNotfiCount() {
        // Sends the bearer token and the phone number stored under "Mobile", or an empty string
        // when none is stored.
        RestClient.get().NotificationCount("Bearer " +
                ApiConstant.ACCESS_TOKEN,sharedPreferences.getString("Mobile", "")).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (response.isSuccessful() && response.code() == 200) {
                        Log.d("TAG", "onResponse123: "+ response.body());

                            try {
                                // The Gson body is turned into text and parsed again with
                                // org.json, and the code expects {"data":{"Notifications":n}}. A
                                // null body becomes the text "null", which throws JSONException,
                                // as does any missing key; the exception is printed and the badge
                                // keeps its previous text.
                                JSONObject object = new JSONObject(String.valueOf(response.body()));
                                JSONObject jsonObject = object.getJSONObject("data");
                                int notiCount = jsonObject.getInt("Notifications");

                                // Counts of nine or more are capped, so 9 or 15 shows "9+", while
                                // 4 shows "4".
                                if(notiCount >= 9)
                                {
                                    // The badge TextView lives inside the included action bar
                                    // view, so it is found through that view.
                                    View headerLayout = findViewById(R.id.actionbar );
                                    TextView textViewShow =  headerLayout.findViewById(R.id.notiCount);
                                    textViewShow.setText("9+");
                                }
                                else
                                {
                                    View headerLayout = findViewById(R.id.actionbar );
                                    TextView textViewShow =  headerLayout.findViewById(R.id.notiCount);
                                    textViewShow.setText(String.valueOf(notiCount));
                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                    }
                });

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A failed request leaves the badge unchanged.
                new Handler(Looper.getMainLooper()).post(() -> {

                });
            }
        });

    }

    public void GetProfile() {
        RestClient.get().GetProfile("Bearer " +
                ApiConstant.ACCESS_TOKEN).enqueue(new Callback<MyResponse<EditProfile>>() {
            @Override
            public void onResponse(@NotNull Call<MyResponse<EditProfile>> call, @NotNull Response<MyResponse<EditProfile>> response) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Non-200 answers and empty bodies leave the drawer name as it was.
                    if (response.isSuccessful() && response.code() == 200) {
                        EditProfile currentUser = null;
                        if (response.body() != null) {
                            currentUser = response.body().getData();
                        }
                        if (currentUser != null) {
                            userName = currentUser.getName();
                            binding.navName.setText(userName);
                            // An account reported as inactive is sent to the OTP screen with its
                            // phone number through IntentUtil's clear-previous helper, instead of
                            // staying on the home screen.
                            if (!currentUser.getActive()) {
                                Intent intent = new Intent(context, OtpForUnVerified.class);
                                intent.putExtra("userNumber", currentUser.getPhoneNumber());
                                IntentUtil.sendIntentClearPreviousActivity(context, intent, 0);
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NotNull Call<MyResponse<EditProfile>> call, @NotNull Throwable t) {
                new Handler(Looper.getMainLooper()).post(() -> {
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        try {
            // With the drawer open, back only closes it; otherwise a yes/no dialog appears, and
            // only "yes" calls the superclass onBackPressed, which closes the activity. The super
            // call inside the lambda refers to HomeActivity's superclass.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    AlertUtil.alertOptionsYesNoButtons(context, "Close App", "Do you want to close the Tasdeeq App?", Gravity.CENTER, R.color.red, R.color.white,
                            (dialog, flag) -> {
                                dialog.dismiss();
                                if (flag) {
                                    super.onBackPressed();
                                }
                            });
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        try {
            // The toolbar's up button opens the drawer instead of navigating up, and returning
            // true marks the event as handled.
            new Handler(Looper.getMainLooper()).post(() -> {
                binding.drawerLayout.openDrawer(GravityCompat.START);

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Both this handler and openWorker open the same worker list screen.
     */
    public void workerListButton(View view) {
        IntentUtil.sendIntentNormal(context, WorkerListActivity.class, false, 0);
    }

    public void openWorker(View view) {
        IntentUtil.sendIntentNormal(context, WorkerListActivity.class, false, 0);
    }

    public void openProfile(View view) {
        IntentUtil.sendIntentNormal(context, EditProfileActivity.class, false, 0);
    }

    /**
     * The in-memory token is emptied and the stored credentials are overwritten, so later requests
     * carry no old token; then login opens through the clear-previous helper.
     */
    public void Logout(View view) {
        ApiConstant.ACCESS_TOKEN = "";
        SPUtil.putCredentialsSP(context, null, "", "");
        IntentUtil.sendIntentClearPreviousActivity(context, LoginActivity.class, 0);
    }

    public void Help(View view) {
        try {
            // Builds a plain-text send intent that is pre-filled with the support address, a
            // subject and a body.
            Intent email = new Intent(Intent.ACTION_SEND);
            email.setType("text/plain");
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@verify.example"});
            email.putExtra(Intent.EXTRA_SUBJECT, "Tasdeeq");
            email.putExtra(Intent.EXTRA_TEXT, "mail body");

            // Prefer a Gmail client when one is installed
            final PackageManager pm = getPackageManager();
            // Every activity able to handle the intent is scanned, and the last one whose package
            // ends in ".gm" or whose class name contains "gmail" is kept.
            final List<ResolveInfo> matches = pm.queryIntentActivities(email, 0);
            ResolveInfo best = null;
            for (final ResolveInfo info : matches)
                if (info.activityInfo.packageName.endsWith(".gm") ||
                        info.activityInfo.name.toLowerCase().contains("gmail")) best = info;
            // When no match is found, the intent stays implicit, and the system picks the handler.
            if (best != null)
                email.setClassName(best.activityInfo.packageName, best.activityInfo.name);
            // If nothing can handle the intent, startActivity throws, and the exception is
            // printed.
            startActivity(email);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void Tc(View view) {
        try {
            // Opens the terms page in whatever app handles the URL; any exception is printed.
            Uri uri = Uri.parse("https://www.verify.example/terms-and-conditions/");
            IntentUtil.sendIntentNormal(context, new Intent(Intent.ACTION_VIEW, uri), false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void tasdeeq(View view) {
        try {
            // Opens the video channel link with the same view-intent pattern.
            Uri uri = Uri.parse("https://www.youtube.com/examplechannel");
            IntentUtil.sendIntentNormal(context, new Intent(Intent.ACTION_VIEW, uri), false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void faq(View view) {
        try {
            // Opens the FAQ page with the same view-intent pattern.
            Uri uri = Uri.parse("https://www.verify.example/faq/");
            IntentUtil.sendIntentNormal(context, new Intent(Intent.ACTION_VIEW, uri), false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void PaymentsForVerifications(View view) {
        try {
                // Opens the verification payment screen without finishing this one.
                IntentUtil.sendIntentNormal(context, new Intent(this, PaymentForVerificationActivity.class), false, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void GetUserVerificationDetails() {
        // This local variable shadows the field but reads the same "Info" preferences file.
        SharedPreferences sharedPreferences = getSharedPreferences("Info", Context.MODE_PRIVATE);
        RestClient.get().GetUserVerificationDetails("Bearer " + ApiConstant.ACCESS_TOKEN,
                sharedPreferences.getString("Mobile", "")).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {
                    // The success status is not checked here. An error answer has a null body,
                    // which parses as "null" and throws JSONException, so the Constants fields
                    // keep their previous values.
                    JSONObject object = new JSONObject(String.valueOf(response.body()));
                    Log.d("TAG", "onResponse: " + object);
                    JSONObject jsonObject = object.getJSONObject("data");
                    int paidAvailableVerifications = jsonObject.getInt("paidAvailableVerifications");
                    int freeVerifications = jsonObject.getInt("freeVerifications");
                    // The per-worker price is stored for the payment dialog that the verification
                    // cards show.
                    Constants.PaymentPrice = jsonObject.getInt("perWorkerAmount");
                    // For example, 3 paid plus 2 free gives TotalCount 5, and both cards open
                    // their screens; 0 plus 0 gives 0, and both show the payment dialog.
                    Constants.TotalCount = paidAvailableVerifications + freeVerifications;

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

                // A failed request only logs its message, and the previous allowance stays in
                // Constants.
                Log.d("TAG", "onFailure: " + t.getMessage());

            }
        });
        // Runs right after enqueueing, so it does not wait for the allowance answer.
        isCountAvailable = true;
    }

    public void TransactionHistory(View view) {
        try {

            // Opens the transaction history screen; any exception is printed.
            IntentUtil.sendIntentNormal(context,new Intent(this, TransactionFileActivity.class), false, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void InAppReview(View view) {

        new Handler(Looper.getMainLooper()).post(() -> {
            // The drawer is closed first so that the review flow is not shown behind it.
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START);
            }
            InAppReview inAppReview = new InAppReview();
            inAppReview.init(this);
            // The callback only logs whether the review flow reported itself done; the screen does
            // not change.
            inAppReview.setAppReview(this, isDone -> {
                if(isDone){
                    System.out.println("Your review is done");
                    Log.i("Review","Review done");
                }
                else{
                    System.out.println("Your review is not done");
                    Log.i("Review","Review not done");
                }
            });

        });



    }


}
