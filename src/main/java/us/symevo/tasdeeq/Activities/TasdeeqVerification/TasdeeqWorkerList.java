/*
 * Lists the user's workers fetched from the server and lets the user send one for re-verification
 * or open its detail screen. Each resume and each swipe-to-refresh runs Initialization, which
 * requests the list when the network is available and redraws the badge for the remaining
 * verification count held in the shared Constants.TotalCount. GetWorkerList parses the response
 * into worker_items, then SetAdapter sorts the list and binds a new adapter whose WorkerClick
 * callbacks drive both actions. Verifying needs a positive count: the DialogCount confirmation
 * leads to ReVerifyWorker, which decrements the count and reloads on success, while a zero count
 * opens a payment VerificationDialog instead. Both requests share one progress dialog and pass the
 * stored token type followed by the access token as their first argument.
 */
package us.symevo.tasdeeq.Activities.TasdeeqVerification;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.TasdeeqWorkerDetail;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.VerificationDialog;
import us.symevo.tasdeeq.Adapter.TasdeeqWorkerListAdapter;
import us.symevo.tasdeeq.Interfaces.ButtonClick;
import us.symevo.tasdeeq.Model.Worker_Item;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.WebAPI.RestClient;
import us.symevo.tasdeeq.databinding.ActivityTasdeeqWorkerListBinding;

public class TasdeeqWorkerList extends AppCompatActivity {
    private ActivityTasdeeqWorkerListBinding binding;
    /**
     * Cleared and refilled on each successful list response and read by position in the click
     * callbacks, so positions refer to the order SetAdapter sorted it into.
     */
    private List<Worker_Item> worker_items;
    private TasdeeqWorkerListAdapter adapter;
    /**
     * Progress dialog shared by both requests: shown before each call and dismissed in both the
     * response and failure callbacks.
     */
    private Dialog dialog;
    private SharedPref pref;
    /**
     * Kept in a field because the button callback passed into DialogCount is created before the
     * dialog exists and must dismiss it later.
     */
    Dialog countDialog;

    /**
     * Runs once per instance; loading is left to onResume so the list and badge refresh every time
     * the screen comes back to the foreground.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTasdeeqWorkerListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Utils.StatusColorChanger(TasdeeqWorkerList.this, R.color.colorPrimaryDark);
        }

        dialog = UtilsDialog.progressDialog(TasdeeqWorkerList.this);
        pref = new SharedPref(TasdeeqWorkerList.this);
        worker_items = new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Initialization();
        binding.SwipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Initialization();
                // The swipe spinner is stopped at once because the request runs asynchronously and
                // the progress dialog covers the wait.
                binding.SwipeToRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * A failed network check or request start is only printed, and the badge is still redrawn; it
     * uses the count at call time, before any response arrives.
     */
    private void Initialization() {
        try {
            if (Utils.isNetworkAvailable(TasdeeqWorkerList.this))
                GetWorkerList();
            else
                CustomSnackBar.FailedSnackBar(TasdeeqWorkerList.this, "Network Connectivity Error");
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Worked cases: a count of 0 shows "0" on red, 42 shows "42" on blue, and 100 or more,
        // such as 150, shows "99+" on blue.
        if (Constants.TotalCount == 0) {
            binding.tvVerificationsCounts.setText(String.valueOf(Constants.TotalCount));
            binding.tvVerificationsCounts.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(TasdeeqWorkerList.this, R.color.TasdeeqRed)));
        } else {
            if (Constants.TotalCount >= 100) {
                binding.tvVerificationsCounts.setText("99+");
            } else {
                binding.tvVerificationsCounts.setText(String.valueOf(Constants.TotalCount));
            }
            binding.tvVerificationsCounts.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(TasdeeqWorkerList.this, R.color.TasdeeqBlue)));
        }
    }

    /**
     * Takes the map built in SetAdapter, holding the phone number and a one-element workerID
     * array, and on success reloads through Initialization.
     */
    public void ReVerifyWorker(HashMap map) {
        UtilsDialog.showDialog(dialog);
        RestClient.get().ReVerifyWorker(pref.SharedGetString(Constants.TOKEN_TYPE) +
                pref.SharedGetString(Constants.ACCESS_TOKEN), map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body is converted into an org.json object here only for logging.
                        JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                        Log.d("TAG", "onResponse: " + jsonObject);
                        if (response.isSuccessful()) {
                            // The count is decremented locally, not reread from the server, so the
                            // reloaded badge drops by one, for example from 5 to 4.
                            Constants.TotalCount--;
                            CustomSnackBar.AccessSnackBar(TasdeeqWorkerList.this, "Worker Details Sent for Verification Successfully");
                            Initialization();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("TAG", "onResponse: " + e.getMessage());
                    }
                } else {
                    try {
                        // If the error body is absent, unparsable or lacks a "message" key, the
                        // exception is only logged and no snackbar appears.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        CustomSnackBar.FailedSnackBar(TasdeeqWorkerList.this, jObjError.getString("message"));
                    } catch (Exception e) {
                        Log.d("TAG", "onResponse: " + e.getLocalizedMessage());
                    }
                }
                // Reached after both the success and error branches, so the progress dialog closes
                // in every completed response.
                UtilsDialog.dismissDialog(dialog);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                UtilsDialog.dismissDialog(dialog);
                Log.d("TAG", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Sorts, builds and binds a fresh adapter each time a list response is parsed, including an
     * empty one.
     */
    private void SetAdapter() {
        Collections.sort(worker_items, new Comparator<Worker_Item>() {
            @Override
            public int compare(Worker_Item o1, Worker_Item o2) {
                // Dates are compared as strings, character by character, so the sort order is
                // lexical.
                return o1.getVerificationDate().compareTo(o2.getVerificationDate());
            }
        });
        adapter = new TasdeeqWorkerListAdapter(worker_items, TasdeeqWorkerList.this, new WorkerClick() {
            @Override
            public void OnWorkerVerify(int position) {
                // With no verifications left, the payment dialog at Constants.PaymentPrice opens
                // instead of the confirmation.
                if (Constants.TotalCount > 0) {
                    countDialog = DialogCount(new ButtonClick() {
                        @Override
                        public void OnButtonClick() {
                            // The long id is turned into an int through its text and wrapped in a
                            // one-element array for the workerID field; an id beyond int range
                            // would make parseInt throw.
                            Integer[] integers = new Integer[]{Integer.parseInt(String.valueOf(worker_items.get(position).getId()))};
                            Log.d("TAG", "onDialogClick: " + worker_items.get(position).getId());
                            HashMap<String, Object> workerVerification = new HashMap<>();
                            workerVerification.put("userPhoneNumber", pref.SharedGetString(Constants.PHONE));
                            workerVerification.put("workerID", integers);
                            // The confirmation closes before the request starts, so only the
                            // progress dialog shows during the call.
                            countDialog.dismiss();
                            ReVerifyWorker(workerVerification);
                        }
                    });
                    countDialog.show();
                } else {
                    new VerificationDialog(TasdeeqWorkerList.this, Constants.PaymentPrice, true, null).DialogPop().show();
                }

            }

            @Override
            public void OnWorkerDetail(int position) {
                try {
                    // The extra needs Worker_Item to be Serializable; any failure starting the
                    // detail screen is logged and the list stays open.
                    startActivity(new Intent(TasdeeqWorkerList.this, TasdeeqWorkerDetail.class).putExtra("worker", (Serializable) worker_items.get(position)));
                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                } catch (Exception e) {
                    Log.d("TAG", "OnWorkerDetail: " + e.getLocalizedMessage());
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Reverse layout draws higher positions above lower ones, so later dates from the
        // ascending sort appear above earlier ones.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);

    }

    /**
     * Builds the confirmation without showing it; the caller shows it and the proceed callback
     * dismisses it.
     */
    public Dialog DialogCount(ButtonClick dialogClick) {
        Dialog dialog = new Dialog(TasdeeqWorkerList.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_verification_worker);
        // Not cancelable, so only the close icon or the proceed callback closes it.
        dialog.setCancelable(false);
        TextView mainLine = dialog.findViewById(R.id.tvMainLine);
        TextView countWorker = dialog.findViewById(R.id.tvCountWorker);
        Button btn = dialog.findViewById(R.id.btnProceed);
        ImageView imageView = dialog.findViewById(R.id.ivClose);
        btn.setText("Proceed to add worker");
        mainLine.setVisibility(View.GONE);

        // Shows the count as it stands when the dialog is built.
        countWorker.setText(Constants.TotalCount + "");

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClick.OnButtonClick();
            }
        });

        // A transparent window lets the layout's own background show, and the width fills the
        // screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Any required key missing from a worker makes getX throw JSONException, which skips
     * SetAdapter and leaves worker_items empty or partly filled. A non-success response or a
     * failure only closes the progress dialog.
     */
    public void GetWorkerList() {
        UtilsDialog.showDialog(dialog);
        RestClient.get().GetAllWorkers(pref.SharedGetString(Constants.TOKEN_TYPE) +
                pref.SharedGetString(Constants.ACCESS_TOKEN)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    // Cleared before parsing so repeated refreshes do not duplicate rows.
                    worker_items.clear();
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        JSONArray feature = jsonObject.getJSONArray("data");

                        // The adapter is rebuilt even when no worker arrives, so no old row is left.
                        if (feature.length() > 0) {
                            for (int i = 0; i < feature.length(); i++) {
                                Worker_Item worker_item = new Worker_Item();
                                JSONObject newFeature = feature.getJSONObject(i);
                                worker_item.setId(newFeature.getLong("id"));
                                worker_item.setName(newFeature.getString("name"));
                                worker_item.setImageUrl(newFeature.getString("imageUrl"));
                                worker_item.setCnic(newFeature.getString("cnic"));
                                worker_item.setRegistrationDate(newFeature.getString("registrationDate"));
                                worker_item.setVerificationStatus(newFeature.getString("verificationStatus"));
                                worker_item.setWorkerCategory(newFeature.getString("workerCategory"));
                                worker_item.setWorkerFatherName(newFeature.getString("workerFatherName"));
                                worker_item.setWorkerPhoneNumber(newFeature.getString("workerPhoneNumber"));
                                worker_item.setWorkerCity(newFeature.getString("workerCity"));
                                worker_item.setWorkerAddress(newFeature.getString("workerAddress"));
                                worker_item.setWorkerType(newFeature.getString("workerType"));
                                worker_item.setVerificationDate(newFeature.getString("verificationDate"));
                                worker_item.setVerified(newFeature.getBoolean("verified"));

                                worker_items.add(worker_item);
                            }
                        }
                        SetAdapter();
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
                UtilsDialog.dismissDialog(dialog);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                UtilsDialog.dismissDialog(dialog);
            }
        });
    }

    /**
     * Handles taps routed to this method; only the back icon is acted on.
     */
    public void onClick(View view) {
        if (view == binding.ivBack) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // The right-slide exit matches the left slide used when opening the detail screen.
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }
}
