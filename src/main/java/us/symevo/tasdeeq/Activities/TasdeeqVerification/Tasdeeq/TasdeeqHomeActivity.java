/*
 * Hub screen for worker verification. Each time it resumes with a network connection, it refreshes
 * from the server the verification balance and per-worker price stored in Constants, which the
 * quick and level-two screens read. Taps on the two verification cards open their screens when
 * Constants.TotalCount is positive and the payment prompt otherwise. A clickable text opens a
 * bulk-registration site, and a popup menu leads to invoices, transaction history or the worker
 * list.
 */
package us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Activities.FindWork.WorkerTab.MyWorkerTabActivity;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.PermissionManager;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.WebAPI.RestClient;
import us.symevo.tasdeeq.databinding.ActivityTasdeeqHomeBinding;

public class TasdeeqHomeActivity extends AppCompatActivity {

    private ActivityTasdeeqHomeBinding binding;
    private SharedPref pref;
    /**
     * Holds the most recently shown payment prompt and is replaced on each card tap that needs
     * one.
     */
    private Dialog PaymentDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTasdeeqHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        pref = new SharedPref(TasdeeqHomeActivity.this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Utils.StatusColorChanger(TasdeeqHomeActivity.this, R.color.colorPrimaryDark);
        }
        // The link text is built once in onCreate, while the balance is refreshed in onResume.
        GetLink();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Utils.isNetworkAvailable(TasdeeqHomeActivity.this)) {
            GetVerificationCount();
        }
    }

    private void GetLink() {
        // The literal must keep containing the exact text searched for below, or the clickable
        // span cannot be placed.
        SpannableString ss = new SpannableString("For Bulk CSV Corporate Workers Registration And Verification GO TO: SPWT.WORKERS.EXAMPLE");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                try {
                    Uri webpage = Uri.parse("https://spwt.workers.example/");
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                    browserIntent.setData(webpage);
                    startActivity(browserIntent);
                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().setCustomKeys(Utils.FirebaseCrashBundle(pref, e, TasdeeqHomeActivity.this));
                    e.printStackTrace();
                }
            }
        };
        // The span runs from where the domain text starts to the end of the string. If the text
        // were absent, indexOf would return -1, which setSpan rejects with an exception.
        ss.setSpan(clickableSpan, ss.toString().indexOf("SPWT.WORKERS.EXAMPLE"), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.bulktext.setText(ss);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        binding.bulktext.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void onClick(View view) {


        if (view == binding.ivBack) {
            onBackPressed();
        }

        if (view == binding.cvQuickVerification) {

            if (Utils.isNetworkAvailable(TasdeeqHomeActivity.this)) {
                // Connectivity is checked first, then a zero or negative balance shows the payment
                // prompt instead of opening the verification screen.
                if (Constants.TotalCount <=0) {
                    PaymentDialog = new VerificationDialog(TasdeeqHomeActivity.this,Constants.PaymentPrice,true,null).DialogPop();
                    PaymentDialog.show();
                } else {
                    startActivity(new Intent(TasdeeqHomeActivity.this, QuickVerificationActivity.class));
                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                }
            } else {
                CustomSnackBar.FailedSnackBar(TasdeeqHomeActivity.this, "Network Connectivity Error");
            }
        }

        if (view == binding.cvLevelTwoVerification) {

            if (Utils.isNetworkAvailable(TasdeeqHomeActivity.this)) {
                if (Constants.TotalCount <=0) {
                    PaymentDialog = new VerificationDialog(TasdeeqHomeActivity.this,Constants.PaymentPrice,true,null).DialogPop();
                    PaymentDialog.show();
                } else {
                    startActivity(new Intent(TasdeeqHomeActivity.this, LevelTwoVerificationActivity.class));
                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                }
            } else {
                CustomSnackBar.FailedSnackBar(TasdeeqHomeActivity.this, "Network Connectivity Error");
            }
        }

        if (view == binding.threeDots) {
            PopupMenu popupMenu = new PopupMenu(TasdeeqHomeActivity.this, binding.threeDots);
            popupMenu.getMenuInflater().inflate(R.menu.popupmenu, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    if (menuItem.getItemId() == R.id.invoices) {
                        startActivity(new Intent(TasdeeqHomeActivity.this, MyInvoicesActivity.class));
                        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                    } else if (menuItem.getItemId() == R.id.trans_history) {
                        startActivity(new Intent(TasdeeqHomeActivity.this, TransactionHistoryActivity.class));
                        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                    } else if (menuItem.getItemId() == R.id.workerList) {

                        // The worker list opens only when location is enabled and
                        // PermissionManager reports the permissions as granted; otherwise the tap
                        // does nothing further here.
                        if (Utils.LocationEnableStatus(TasdeeqHomeActivity.this) && new PermissionManager(TasdeeqHomeActivity.this, Utils.Permissions).SetPermission()) {
                            startActivity(new Intent(TasdeeqHomeActivity.this, MyWorkerTabActivity.class).putExtra("isFromProfile", false));
                            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                        }
                    }
                    // Returning true marks every menu click as handled, including items not
                    // matched above.
                    return true;
                }
            });
            popupMenu.show();
        }

    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }


    /**
     * Asynchronously fetches the user's verification details by phone and stores the balance and
     * price in the static Constants fields that other screens read.
     */
    public void GetVerificationCount() {
        RestClient.get().GetUserVerificationDetails(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), pref.SharedGetString(Constants.PHONE)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JSONObject jsonObject = null;
                try {
                    // The Gson body is converted to text and reparsed with org.json; a body
                    // missing the expected keys throws JSONException, which is caught below.
                    jsonObject = new JSONObject(String.valueOf(response.body()));

                    Log.d("TAG", "onResponse: " + jsonObject);

                    JSONObject dataObj = jsonObject.getJSONObject("data");

                    // All three values are read before either Constants field is written, so a
                    // missing key leaves both PaymentPrice and TotalCount unchanged.
                    int paidCount = dataObj.getInt("paidAvailableVerifications");
                    int freeCount = dataObj.getInt("freeVerifications");
                    Constants.PaymentPrice = dataObj.getInt("perWorkerAmount");
                    // The usable balance is paid plus free verifications, so 2 paid and 1 free
                    // give a count of 3.
                    Constants.TotalCount = paidCount + freeCount;

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("TAG", "onFailure: " + t.getMessage());
            }
        });

        // Set as soon as the request is queued, before any response arrives, so it does not show
        // that the counts above were actually updated.
        Constants.isCountAvailable = true;
    }

}
