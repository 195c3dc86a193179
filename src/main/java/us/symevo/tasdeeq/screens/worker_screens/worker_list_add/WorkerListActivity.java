/*
 * Shows the signed-in user's workers and the actions on each of them. onResume calls getData,
 * which fetches all workers and refills the one list the Adapter was built on, so a single
 * notifyDataSetChanged redraws it. A row opens worker details or history by first storing its
 * worker id in AppConstant.workerIDForINsurance, which the opened screen reads. Re-verifying runs
 * from the row button to the DialogCount confirmation and then to ReVerifyWorker. On success that
 * lowers Constants.TotalCount by one and reopens this screen.
 */
package us.symevo.tasdeeq.screens.worker_screens.worker_list_add;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonObject;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.constant.ApiConstant;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.constant.AppConstant;
import us.symevo.tasdeeq.databinding.ActivityWorkerAddListBinding;
import us.symevo.tasdeeq.Interfaces.ButtonClick;
import us.symevo.tasdeeq.model.MyResponse;
import us.symevo.tasdeeq.Model.Worker_Item;
import us.symevo.tasdeeq.screens.PaymentsForVerifications.VerificationDialog;
import us.symevo.tasdeeq.screens._base.BaseActivity;
import us.symevo.tasdeeq.screens.user_screens.welcome.HomeActivity;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.FullVerification.RegistrationStep1;
import us.symevo.tasdeeq.screens.worker_screens.WorkerDetails;
import us.symevo.tasdeeq.screens.worker_screens.worker_history.WorkerHistory;
import us.symevo.tasdeeq.utils.ImageUtil;
import us.symevo.tasdeeq.utils.IntentUtil;
import us.symevo.tasdeeq.utils.LoadingUtil;
import us.symevo.tasdeeq.utils.SPUtil;
import us.symevo.tasdeeq.utils.SnackBarUtil;
import us.symevo.tasdeeq.utils.Util;
import us.symevo.tasdeeq.webapi.RestClient;

/**
 * Lists every worker of the signed-in user. The list reloads on each resume, and verification
 * credits held in Constants.TotalCount gate both adding and re-verifying.
 */
public class WorkerListActivity extends BaseActivity<ActivityWorkerAddListBinding> {
    /**
     * Built once in onCreate around worker_items; getData changes that same list in place.
     */
    private Adapter adapter;
    private List<Worker_Item> worker_items;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(false,


                "Worker's List",
                binding.bgMain,
                binding.loadingAnim);
        initIDs();
        try {

            // The adapter keeps this list reference. getData has to clear and refill it, not
            // replace it, or notifyDataSetChanged would not show the new rows.
            worker_items = new ArrayList<>();
            adapter = new Adapter(worker_items);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(activityContext));
            binding.recyclerView.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Credit badge: 0 shows "0" on red, 1 to 99 show the number on blue, and 100 and above
        // show "99+" on blue (150 gives "99+"). It is set only here, so a later decrement shows
        // only when the screen is created again.
        if ((Constants.TotalCount)==0){
            binding.tvVerificationsCounts.setText(String.valueOf(Constants.TotalCount));
            binding.tvVerificationsCounts.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.TasdeeqRed)));
        }
        else{
            if (Constants.TotalCount>=100) {
                binding.tvVerificationsCounts.setText("99+");
            }else{
                binding.tvVerificationsCounts.setText(String.valueOf(Constants.TotalCount));
            }
            binding.tvVerificationsCounts.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.TasdeeqBlue)));
        }
        // Tapping the verification-count area only writes a debug log.
        binding.LayoutVerification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG", "onClick: 1");
            }
        });
    }

    private void initIDs() {
        // Writes false to the review flag kept through SPUtil each time this screen is created.
        SPUtil.WriteReviewInSp(activityContext,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a request to the runtime; collection may or may not run.
        System.gc();
        // Stops any progress left from an earlier visit before getData starts a new one.
        stopProgress();
        try {
            getData();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void getData() {
        // The marker changes to "In Success" as soon as any response arrives, usable or not.
        isGoingIntoSuccess = "Not In Success";

        startProgress();
        RestClient.get().GetAllWorkers("Bearer " + ApiConstant.ACCESS_TOKEN)
                .enqueue(new retrofit2.Callback<MyResponse<List<Worker_Item>>>() {
                    @Override
                    public void onResponse(Call<MyResponse<List<Worker_Item>>> call, Response<MyResponse<List<Worker_Item>>> response) {
                        new Handler(android.os.Looper.getMainLooper()).post(() -> {
                            stopProgress();
                            isGoingIntoSuccess = "In Success";
                            if (response.isSuccessful()) {
                                if (response.code() == 200) {
                                    // On 200 the empty-state text is hidden and the list replaced.
                                    // A null body yields an empty list, so the screen shows no
                                    // rows with the text still hidden.
                                    binding.hideText.setVisibility(View.GONE);
                                    worker_items.clear();
                                    worker_items.addAll(response.body() != null ? response.body().getData() : new ArrayList<>());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // Other 2xx codes, non-2xx responses and failures show the
                                    // empty-state text but leave the previous rows in the list.
                                    binding.hideText.setVisibility(View.VISIBLE);
                                }
                            } else {
                                binding.hideText.setVisibility(View.VISIBLE);
                            }

                        });
                    }

                    @Override
                    public void onFailure(Call<MyResponse<List<Worker_Item>>> call, Throwable t) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            // The base failure handling runs, then the empty-state text is shown
                            // and the error logged.
                            apiOnFailureSetup();
                            binding.hideText.setVisibility(View.VISIBLE);
                            apiOnFailureLog("WORKER LIST", t);
                        });

                    }
                });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow takes the same route as the back button.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back goes to HomeActivity through IntentUtil's clear-previous helper instead of popping
        // this screen.
        IntentUtil.sendIntentClearPreviousActivity(activityContext, HomeActivity.class, 0);
    }

    /**
     * With credits left, adding a worker starts registration. At zero, the payment dialog for
     * Constants.PaymentPrice opens instead.
     */
    public void addNewWorkerOnClick(View view) {
        if (Constants.TotalCount>0) {
            IntentUtil.sendIntentNormal (activityContext, RegistrationStep1.class, false, 0 );
        }
        else {
            new VerificationDialog(WorkerListActivity.this,Constants.PaymentPrice, true).DialogPop().show();

        }


    }

    // This is used so we can re verify the worker
    public void ReVerifyWorker(HashMap hashMap) {
        // The map carries userPhoneNumber and a workerID array, as the adapter builds it. Loading
        // here uses LoadingUtil on the background and animation views rather than startProgress,
        // and it is stopped on every outcome.
        LoadingUtil.startAnim(this, binding.bgMain, binding.loadingAnim);
        RestClient.get().ReVerifyWorker("Bearer " + ApiConstant.ACCESS_TOKEN, hashMap).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body becomes a JSONObject only for logging. A JSONException here,
                        // for example from a null body read as "null", skips the credit decrement,
                        // the snackbar and the reload.
                        JSONObject js = new JSONObject(String.valueOf(response.body()));
                        Log.d("TAG", "onResponse: " + js);
                        if (response.isSuccessful()) {
                            // Lowers only the local credit count; the add and re-verify gates and
                            // the next badge read this lowered value.
                            Constants.TotalCount--;
                            SnackBarUtil.greenSnackBar(WorkerListActivity.this,
                                    "Worker Details Sent for Verification Successfully",0);
                            // Reopens this screen with its own intent, so the list and statuses
                            // load again from the server.
                            IntentUtil.sendIntentNormal(WorkerListActivity.this,getIntent(),true,
                                    0);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("TAG", "onResponse: " + e.getMessage());
                    }
                } else {
                    try {
                        // Error bodies are read as JSON and their message field is shown. A
                        // missing body, non-JSON text or a missing message field is only logged.
                        JSONObject js = new JSONObject(response.errorBody().string()); // get json from string
                        Toasty.info(WorkerListActivity.this, js.getString("message")).show();
                    } catch (Exception e) {
                        Log.d("TAG", "onResponse: " + e.getLocalizedMessage());

                    }
                }
                LoadingUtil.stopAnim(WorkerListActivity.this, binding.bgMain, binding.loadingAnim);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A failure stops the animation and logs the error; the user sees no message.
                LoadingUtil.stopAnim(WorkerListActivity.this, binding.bgMain, binding.loadingAnim);
                Log.d("TAG", "onFailure: " + t.getMessage());
            }
        });
    }

    // Builds the worker verification confirmation dialog
    public Dialog DialogCount(ButtonClick dialogClick) {
        // The dialog is not cancelable, so only the close icon dismisses it. Proceed does not
        // dismiss it itself, so the ButtonClick callback has to close it, as the adapter's
        // callback does.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_verification_worker);
        dialog.setCancelable(false);
        TextView tvMainLine = dialog.findViewById(R.id.tvMainLine);
        TextView textCountWorker = dialog.findViewById(R.id.tvCountWorker);
        Button cp_ProceedButton = dialog.findViewById(R.id.btnProceed);
        ImageView Close = dialog.findViewById(R.id.ivClose);
        // Shows the credits left before this verification uses one.
        textCountWorker.setText(Constants.TotalCount + "");
        Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cp_ProceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClick.OnButtonClick();
            }
        });
        // A transparent window background and full width let the layout's own shape show across
        // the screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        return dialog;
    }

    /**
     * Rows bind directly to the activity's worker_items list, and each click handler captures the
     * position given at bind time.
     */
    public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        List<Worker_Item> worker_itemList;
        Dialog countDialog;
        SharedPreferences sharedPreferences;


        public Adapter(List<Worker_Item> worker_items) {
            this.worker_itemList = worker_items;
            // The "Info" preferences give the user's phone number under "Mobile" for
            // re-verification requests; an absent value is sent as an empty string.
            sharedPreferences = getSharedPreferences("Info", MODE_PRIVATE);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_worker_list_item, parent, false);

            return new ViewHolder(view);
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            holder.WorkerName.setText(worker_itemList.get(position).getName());
            holder.WorkerRegistrationDate.setText("Registration Date:" + worker_itemList.get(position).getRegistrationDate());
            holder.WorkerBusinessType.setText(worker_itemList.get(position).getWorkerCategory());
            // The verification date is parsed as a long and formatted as dd/MM/yyyy. An empty
            // value clears the text so a recycled row keeps no old date.
            if (!TextUtils.isEmpty(worker_itemList.get(position).getVerificationDate())){
                holder.tvLastVerify.setText(activityContext.getString(R.string.lastVerify)+" "
                        + Utils.getDate(Long.parseLong(worker_itemList.get(position).getVerificationDate()),"dd/MM/yyyy"));
            }else{
                holder.tvLastVerify.setText("");
            }
            String imageUrl = worker_itemList.get(position).getImageUrl();
            // ImageUtil gets the shimmer view together with the image target and URL.
            ImageUtil.roundImageCorner(activityContext,holder.WorkerImage,imageUrl,holder.shimmer);

            // Statuses are matched case-insensitively against pending, rejected and approved, and
            // each sets the text and tint. Any other value leaves whatever a recycled row showed
            // last.
            Log.d("TAG", "onBindViewHolder: " + worker_itemList.get(position).getId()+"_ "+worker_itemList.get(position).getVerificationStatus());
            // This is used when user Verify the worker and the status of workers view
            if (worker_itemList.get(position).getVerificationStatus().toLowerCase().equals("pending")) {
                holder.verficationStatus.setText("Under Process");
                holder.verficationStatus.setBackgroundTintList(ContextCompat.getColorStateList(activityContext, R.color.TasdeeqYellow));
            }
            else if (worker_itemList.get(position).getVerificationStatus().toLowerCase().equals("rejected")) {
                holder.verficationStatus.setText("Record May Exist");
                holder.verficationStatus.setBackgroundTintList(ContextCompat.getColorStateList(activityContext, R.color.TasdeeqRed));
            }
           else if (worker_itemList.get(position).getVerificationStatus().toLowerCase().equals("approved")) {
                holder.verficationStatus.setText("No Record Found");
                holder.verficationStatus.setBackgroundTintList(ContextCompat.getColorStateList(activityContext, R.color.TasdeepButton));
            }
            boolean isSelfCheckedIn = worker_itemList.get(position).getSelfInsured();
            boolean isFamilyCheckedIn= worker_itemList.get(position).getFamilyInsured();

           // The history button appears only when historyExists is true. Its click stores this
           // worker's id, which WorkerHistory reads when it starts.
           if (!worker_itemList.get(position).getHistoryExists()) {
                holder.ViewWorkerHistory.setVisibility(View.GONE);
            }else{
                holder.ViewWorkerHistory.setVisibility(View.VISIBLE);
                holder.ViewWorkerHistory.setOnClickListener(v -> {
                    AppConstant.workerIDForINsurance = worker_itemList.get(position).getId();
                    IntentUtil.sendIntentNormal(activityContext, WorkerHistory.class, false, 0);
                });
            }
           // The verified icon follows the worker's verified flag, so recycled rows are reset
           // either way.
           if (worker_itemList.get(position).getVerified())
               holder.TasdeeqImage.setVisibility(View.VISIBLE);
           else
               holder.TasdeeqImage.setVisibility(View.GONE);
            holder.TasdeeqB.setOnClickListener(v -> {

                if (Constants.TotalCount>0) {
                    // countDialog is kept in a field so the callback can dismiss it; each tap
                    // builds a new dialog.
                    countDialog=DialogCount(new ButtonClick() {
                        @Override
                        public void OnButtonClick() {
                            // The id is turned into an Integer through its string form and wrapped
                            // in a one-element array sent as workerID, so id 42 becomes [42].
                            Integer ppp[] = {Integer.parseInt(String.valueOf(worker_itemList.get(position).getId()))};
                            Log.d ( "TAG", "onDialogClick: " + worker_itemList.get ( position ).getId () );
                            HashMap paramObject = new HashMap();
                            paramObject.put("userPhoneNumber", sharedPreferences.getString("Mobile", ""));
                            paramObject.put("workerID", ppp);
                            // The dialog closes before the request starts, since tapping outside
                            // cannot close it.
                            countDialog.dismiss();
                            ReVerifyWorker(paramObject);
                        }
                    });
                    countDialog.show();
                } else {
                    new VerificationDialog(WorkerListActivity.this,Constants.PaymentPrice, true).DialogPop().show();

                }
            });
            holder.linear.setOnClickListener(v -> {
                // Tapping the whole row opens WorkerDetails for this worker through the same
                // shared id.
                AppConstant.workerIDForINsurance = worker_itemList.get(position).getId();
                IntentUtil.sendIntentNormal(activityContext, WorkerDetails.class,
                        false, 0);
            });

        }

        @Override
        public int getItemCount() {

            return worker_itemList.size();
        }

        /**
         * Looks up each row's views once per inflated row; the status shows on a Button whose tint
         * marks the status.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView WorkerName, WorkerRegistrationDate, WorkerBusinessType,tvLastVerify;
            ImageView WorkerImage,ViewWorkerHistory ;
            Button verficationStatus;
            LinearLayout TasdeeqB;
            ImageView TasdeeqImage;
            LinearLayout linear;
            ShimmerFrameLayout shimmer;

            public ViewHolder(View view) {
                super(view);

                shimmer = view.findViewById(R.id.shimmer);
                tvLastVerify =view.findViewById(R.id.tvLastVerify);
                verficationStatus = view.findViewById(R.id.verficationStatus_);
                WorkerName = view.findViewById(R.id.workerName);
                WorkerRegistrationDate = view.findViewById(R.id.workerRegistrationDate);
                WorkerBusinessType = view.findViewById(R.id.workerBusinessType);
                WorkerImage = view.findViewById(R.id.workerImage);
                ViewWorkerHistory = view.findViewById(R.id.viewWorkerHistory);
                TasdeeqB = view.findViewById(R.id.workerTasdeeqButton);
                linear = view.findViewById(R.id.linearlayout_worker_1);
                TasdeeqImage=view.findViewById ( R.id.workerTasdeeqicon );

            }
        }
    }


}
