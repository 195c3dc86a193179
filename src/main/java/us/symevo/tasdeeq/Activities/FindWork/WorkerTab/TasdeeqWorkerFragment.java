/*
 * Shows the workers returned for the stored access token and lets the user open a worker's details
 * or send a worker for re-verification, which spends one unit of the static Constants.TotalCount.
 * onCreateView creates the shared progress dialog, preferences and list, then Initialization
 * starts GetWorkerList and paints the remaining-count badge. GetWorkerList parses the response's
 * "data" array into Worker_Item objects and hands them to SetAdapter, which sorts them and binds
 * the RecyclerView. A verify tap opens DialogCount, whose proceed button builds the request for
 * ReVerifyWorker; on success that decrements TotalCount and reruns Initialization to reload both
 * list and badge.
 */
package us.symevo.tasdeeq.Activities.FindWork.WorkerTab;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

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

import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.LevelTwoVerificationActivity;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.TasdeeqWorkerDetail;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.VerificationDialog;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.WorkerClick;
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
import us.symevo.tasdeeq.databinding.FragmentTasdeeqWorkerBinding;

public class TasdeeqWorkerFragment extends Fragment {

    /**
     * View binding created in onCreateView; every view in this fragment is reached through it.
     */
    private FragmentTasdeeqWorkerBinding binding;
    private SharedPref pref;
    /**
     * Progress dialog shared by both network calls: shown before each request and dismissed at the
     * end of each callback.
     */
    private Dialog dialog;
    /**
     * Kept as a field so the proceed callback can dismiss it; replaced on every verify tap.
     */
    Dialog countDialog;
    /**
     * Backing list handed to the adapter; cleared and refilled by GetWorkerList, and the positions
     * reported by the adapter callbacks index into it after sorting.
     */
    private List<Worker_Item> worker_items;
    private TasdeeqWorkerListAdapter adapter;

    public TasdeeqWorkerFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentTasdeeqWorkerBinding.inflate(inflater,container,false);

        // dialog and pref must exist before Initialization runs, because GetWorkerList uses both.
        dialog = UtilsDialog.progressDialog(getContext());
        pref = new SharedPref(getContext());
        worker_items = new ArrayList<>();

        Initialization();

        binding.BtnAddNewWorker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With at least one verification left the user goes to the new-worker screen; at
                // zero, the payment dialog priced with Constants.PaymentPrice is shown instead.
                if (Constants.TotalCount > 0) {

                    startActivity(new Intent(getContext(), LevelTwoVerificationActivity.class));
                    ((Activity) getContext()).overridePendingTransition(R.anim.anim_slide_in_left,
                            R.anim.anim_slide_out_left);

                } else {

                    new VerificationDialog(getContext(), Constants.PaymentPrice, true, null).DialogPop().show();
                }

            }
        });

        return binding.getRoot();
    }

    private void SetAdapter() {

        ShowResultCount(worker_items.size());

        // Dates are compared as strings, character by character, so the order is chronological
        // only if the server sends them in one sortable format; a list with dates "b" and "a"
        // becomes ["a", "b"].
        Collections.sort(worker_items, new Comparator<Worker_Item>() {
            @Override
            public int compare(Worker_Item t1, Worker_Item t2) {
                return t1.getVerificationDate().compareTo(t2.getVerificationDate());
            }
        });

        // A new adapter is built on every load, so it always sees the list just sorted above.
        adapter = new TasdeeqWorkerListAdapter(worker_items, getContext(), new WorkerClick() {
            @Override
            public void OnWorkerVerify(int position) {

                // Same gate as the add button: re-verifying costs one verification, so with none
                // left the payment dialog opens.
                if (Constants.TotalCount > 0) {

                    countDialog = DialogCount(new ButtonClick() {
                        @Override
                        public void OnButtonClick() {

                            // The server takes an array of IDs, so the single ID is wrapped in a
                            // one-element array; the long ID goes through a string parse, which
                            // throws NumberFormatException if it lies outside the int range.
                            Integer[] WorkerID = new Integer[]{Integer.parseInt(String.valueOf(worker_items.get(position).getId()))};

                            Log.d("TAG", "onDialogClick: " + worker_items.get(position).getId());

                            HashMap<String, Object> data = new HashMap<>();
                            data.put("userPhoneNumber", pref.SharedGetString(Constants.PHONE));
                            data.put("workerID", WorkerID);

                            // Closed before the request so only the progress dialog is on screen
                            // while it runs.
                            countDialog.dismiss();

                            ReVerifyWorker(data);
                        }
                    });

                    countDialog.show();

                } else {

                    new VerificationDialog(getContext(), Constants.PaymentPrice, true, null).DialogPop().show();
                }


            }

            @Override
            public void OnWorkerDetail(int position) {

                // The cast relies on Worker_Item implementing Serializable; otherwise it throws
                // ClassCastException here.
                startActivity(new Intent(getContext(), TasdeeqWorkerDetail.class).putExtra("worker", (Serializable) worker_items.get(position)));
                ((Activity) getContext()).overridePendingTransition(R.anim.anim_slide_in_left,
                        R.anim.anim_slide_out_left);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Reverse layout draws the last list element first, so after the ascending sort the
        // greatest date string appears at the top; "b" sits above "a".
        layoutManager.setReverseLayout(true);
        // Paired with reverse layout, this keeps the rows anchored at the top edge rather than the
        // bottom.
        layoutManager.setStackFromEnd(true);
        binding.TasdeeqWorkerRV.setLayoutManager(layoutManager);
        binding.TasdeeqWorkerRV.setAdapter(adapter);

    }

    /**
     * Runs on view creation and again after each successful re-verification, reloading the list
     * and repainting the badge.
     */
    private void Initialization() {

        // Any exception from the network check or from starting the request is only printed; the
        // badge below is still updated.
        try {
            if (Utils.isNetworkAvailable(getContext())) {
                //Network is available
                GetWorkerList();

            } else {
                //Network is not available
                CustomSnackBar.FailedSnackBar(getActivity(), "Network Connectivity Error");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Badge rules: 0 shows "0" on red; 1 to 99 shows the number on blue; 100 or more shows
        // "99+" on blue, so 7 gives "7" and 150 gives "99+".
        if (Constants.TotalCount == 0) {
            binding.tvVerificationsCounts.setText(String.valueOf(Constants.TotalCount));
            binding.tvVerificationsCounts.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.TasdeeqRed)));
        } else {
            if (Constants.TotalCount >= 100) {
                binding.tvVerificationsCounts.setText("99+");
            } else {
                binding.tvVerificationsCounts.setText(String.valueOf(Constants.TotalCount));
            }
            binding.tvVerificationsCounts.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.TasdeeqBlue)));
        }

    }

    public void GetWorkerList() {

        UtilsDialog.showDialog(dialog);

        // Token type and access token are joined with no separator added here, so any space must
        // already be part of the stored token type.
        RestClient.get().GetAllWorkers(pref.SharedGetString(Constants.TOKEN_TYPE)
                        + pref.SharedGetString(Constants.ACCESS_TOKEN))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            // The list is cleared only on a successful response; after a failed
                            // request the previous rows stay.
                            worker_items.clear();
                            try {
                                // The Gson body is turned back into text so org.json can parse it.
                                JSONObject myResponse = new JSONObject(response.body().toString());

                                JSONArray myArray = myResponse.getJSONArray("data");

                                // With an empty "data" array, SetAdapter still runs, so no row
                                // is left over from the last list.
                                if (myArray.length() > 0) {

                                    for (int i = 0; i < myArray.length(); i++) {

                                        Worker_Item item = new Worker_Item();

                                        JSONObject object = myArray.getJSONObject(i);

                                        // Every field is read with a strict getter, so a missing
                                        // key or wrong type throws JSONException, which skips
                                        // SetAdapter; the dialog is still dismissed below.
                                        item.setId(object.getLong("id"));
                                        item.setName(object.getString("name"));
                                        item.setImageUrl(object.getString("imageUrl"));
                                        item.setCnic(object.getString("cnic"));
                                        item.setRegistrationDate(object.getString("registrationDate"));
                                        item.setVerificationStatus(object.getString("verificationStatus"));
                                        item.setWorkerCategory(object.getString("workerCategory"));
                                        item.setWorkerFatherName(object.getString("workerFatherName"));
                                        item.setWorkerPhoneNumber(object.getString("workerPhoneNumber"));
                                        item.setWorkerCity(object.getString("workerCity"));
                                        item.setWorkerAddress(object.getString("workerAddress"));
                                        item.setWorkerType(object.getString("workerType"));
                                        item.setVerificationDate(object.getString("verificationDate"));
                                        item.setVerified(object.getBoolean("verified"));

                                        worker_items.add(item);

                                    }

                                }
                                SetAdapter();


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                        // Reached for successful and unsuccessful HTTP statuses alike.
                        UtilsDialog.dismissDialog(dialog);
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // On a network failure no message is shown and the list is left unchanged.
                        UtilsDialog.dismissDialog(dialog);
                    }
                });

    }

    /**
     * Builds the dialog without showing it; the caller calls show(). It cannot be cancelled by
     * back or outside taps, so it closes only through ivClose or through the callback, since the
     * proceed button does not dismiss it itself.
     */
    public Dialog DialogCount(ButtonClick dialogClick) {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_verification_worker);
        dialog.setCancelable(false);

        TextView tvMainLine = (TextView) dialog.findViewById(R.id.tvMainLine);
        TextView tvCountWorker = (TextView) dialog.findViewById(R.id.tvCountWorker);
        Button btnProceed = (Button) dialog.findViewById(R.id.btnProceed);
        ImageView ivClose = (ImageView) dialog.findViewById(R.id.ivClose);

        btnProceed.setText("Proceed to add worker");

        // The main line is hidden, leaving the count of remaining verifications as the dialog's
        // message.
        tvMainLine.setVisibility(View.GONE);

        tvCountWorker.setText(Constants.TotalCount + "");

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogClick.OnButtonClick();
            }
        });


        // A transparent window background lets the layout's own shape show; the width fills the
        // screen while the height wraps the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Singular wording is used for 0 and 1 ("0 result", "1 result") and plural above that; API 24
     * and later use the flag-taking overload of Html.fromHtml, older versions use the one-argument
     * form.
     */
    private void ShowResultCount(int count) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            if (count <= 1) {
                binding.tvResult.setText(Html.fromHtml("<p>Showing <strong>" + count + " result</strong></p>",
                        Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.tvResult.setText(Html.fromHtml("<p>Showing <strong>" + count + " results</strong></p>",
                        Html.FROM_HTML_MODE_COMPACT));
            }

        } else {
            if (count <= 1) {
                binding.tvResult.setText(Html.fromHtml("<p>Showing <strong>" + count + " result</strong></p>"));
            } else {
                binding.tvResult.setText(Html.fromHtml("<p>Showing <strong>" + count + " results</strong></p>"));
            }

        }

    }

    /**
     * The raw map, holding the phone number and the ID array, is sent as the request body.
     */
    public void ReVerifyWorker(HashMap WorkerData) {

        UtilsDialog.showDialog(dialog);

        RestClient.get().ReVerifyWorker(pref.SharedGetString(Constants.TOKEN_TYPE)
                        + pref.SharedGetString(Constants.ACCESS_TOKEN)
                , WorkerData).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {

                    try {
                        // A null body becomes the text "null", which JSONObject rejects, so the
                        // catch below runs and the count is left unchanged.
                        JSONObject myResponse = new JSONObject(String.valueOf(response.body()));
                        Log.d("TAG", "onResponse: " + myResponse);

                        // Repeats the outer check, so it always holds here.
                        if (response.isSuccessful()) {
                            // The count is lowered only in this static field; it is not re-read
                            // from the server here.
                            Constants.TotalCount--;
                            CustomSnackBar.AccessSnackBar(getActivity(), "Worker Details Sent for Verification Successfully");
                            // The callback can arrive after the fragment has been detached, and
                            // Initialization needs a context and the binding, so it runs only
                            // while the fragment is added.
                            if (isAdded()) Initialization();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("TAG", "onResponse: " + e.getMessage());
                    }

                } else {

                    try {
                        // The error body is expected to be JSON with a "message" field; if reading
                        // or parsing it fails, the error is only logged and no snackbar appears.
                        JSONObject error = new JSONObject(response.errorBody().string());
                        CustomSnackBar.FailedSnackBar(getActivity(), error.getString("message"));
                    } catch (Exception e) {
                        Log.d("TAG", "onResponse: " + e.getLocalizedMessage());
                    }

                }

                UtilsDialog.dismissDialog(dialog);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure is only logged; the user sees no message and the count is
                // unchanged.
                UtilsDialog.dismissDialog(dialog);
                Log.d("TAG", "onFailure: " + t.getMessage());
            }
        });

    }


}
