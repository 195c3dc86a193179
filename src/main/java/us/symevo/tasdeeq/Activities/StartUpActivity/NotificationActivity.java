/*
 * Fetches the signed-in user's notifications and lists them newest first. onCreate binds the
 * RecyclerView to the shared list field, shows the progress dialog and calls GetNotifications;
 * pull-to-refresh calls it again. GetNotifications sends the stored credentials, refills the list
 * in place from the response and notifies the adapter. Every outcome goes through StopLoading, so
 * both loading indicators end.
 */
package us.symevo.tasdeeq.Activities.StartUpActivity;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Adapter.NotificationAdapter;
import us.symevo.tasdeeq.Model.NotificationModel;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.WebAPI.RestClient;
import us.symevo.tasdeeq.databinding.ActivityNotificationBinding;

/**
 * Lists the user's notifications, newest first. Swipe-to-refresh reloads the list.
 */
public class NotificationActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityNotificationBinding binding;
    private SharedPref pref;
    private Dialog dialog;
    /**
     * One list for the activity's whole life: the adapter holds this reference, so responses clear
     * and refill it rather than replace it.
     */
    private final ArrayList<NotificationModel> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Utils.StatusColorChanger(this, R.color.colorPrimaryDark);
        }
        pref = new SharedPref(this);
        dialog = UtilsDialog.progressDialog(this);
        binding.ivBack.setOnClickListener(this);
        binding.NotificationRV.setLayoutManager(new LinearLayoutManager(this));
        binding.NotificationRV.setAdapter(new NotificationAdapter(list, this));
        binding.SwipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetNotifications();
            }
        });
        // The dialog is shown only for the first load; a swipe refresh relies on the
        // SwipeRefreshLayout's own spinner.
        UtilsDialog.showDialog(dialog);
        GetNotifications();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.ivBack) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    /**
     * Ends both indicators at once, because callers don't track whether the first load or a
     * refresh started them.
     */
    private void StopLoading() {
        UtilsDialog.dismissDialog(dialog);
        binding.SwipeToRefresh.setRefreshing(false);
    }

    private void GetNotifications() {
        // With no network the request is never sent, and the current list stays on screen
        // unchanged.
        if (!Utils.isNetworkAvailable(this)) {
            StopLoading();
            CustomSnackBar.FailedSnackBar(this, "Network Connectivity Error");
            return;
        }
        // The Authorization value is the stored token type and access token joined with nothing
        // between them; the phone number goes as the second argument.
        RestClient.get().Notification(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN),
                pref.SharedGetString(Constants.PHONE)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Loading stops before the status check, so the dialog and spinner also end on an
                // error response.
                StopLoading();
                if (!response.isSuccessful()) {
                    CustomSnackBar.FailedSnackBar(NotificationActivity.this, "Network Connectivity Error");
                    return;
                }
                try {
                    // data[]: heading (English title), description (second line), isRead,
                    // notificationDate (epoch ms), optional notificationType (1 = service icon).
                    JSONArray data = new JSONObject(String.valueOf(response.body())).getJSONArray("data");
                    // Cleared only after the body has parsed into an array, so a response without
                    // "data" keeps the old items.
                    list.clear();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject item = data.getJSONObject(i);
                        // heading, description and notificationDate are required, and a missing
                        // one throws into the catch; notificationType defaults to 0 and isRead to
                        // false when absent.
                        list.add(new NotificationModel(item.getString("heading"), item.getString("description"),
                                0, item.getLong("notificationDate"), item.optInt("notificationType", 0),
                                item.optBoolean("isRead", false)));
                    }
                    Collections.sort(list, new Comparator<NotificationModel>() {
                        @Override
                        public int compare(NotificationModel o1, NotificationModel o2) {
                            // The arguments are reversed for descending order: dates 1000 and 2000
                            // put the 2000 item first.
                            return Long.compare(o2.getNotificationDate(), o1.getNotificationDate());
                        }
                    });
                    binding.NotificationRV.getAdapter().notifyDataSetChanged();
                    // An empty array counts as success: the list is emptied and a warning shows
                    // instead of a failure.
                    if (list.isEmpty()) {
                        CustomSnackBar.WarningSnackBar(NotificationActivity.this, "No Notifications Yet");
                    }
                } catch (JSONException e) {
                    Log.d("TAG", "onResponse: " + e.getMessage());
                    CustomSnackBar.FailedSnackBar(NotificationActivity.this, "Network Connectivity Error");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("TAG", "onFailure: " + t.getMessage());
                StopLoading();
                CustomSnackBar.FailedSnackBar(NotificationActivity.this, "Network Connectivity Error");
            }
        });
    }
}
