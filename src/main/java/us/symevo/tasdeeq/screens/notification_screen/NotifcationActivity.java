/*
 * Fetches the signed-in user's notifications and lists them newest first in a RecyclerView.
 * getData() sends the request with the bearer token from ApiConstant and the mobile number saved
 * in the "Info" preferences. On the main thread it turns each item of the response's "data" array
 * into a WorkerNotificationItemDTO, sorts the list and hands it to the inner Adapter. The Adapter
 * colours unread rows and hides any text field that is empty or holds the literal "null". An error
 * status or a failed request shows textHide instead of the list.
 */
package us.symevo.tasdeeq.screens.notification_screen;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.constant.ApiConstant;
import us.symevo.tasdeeq.constant.AppConstant;
import us.symevo.tasdeeq.databinding.ActivityNotificationBinding;
import us.symevo.tasdeeq.model.worker.WorkerNotificationItemDTO;
import us.symevo.tasdeeq.screens._base.BaseActivity;
import us.symevo.tasdeeq.webapi.RestClient;

public class NotifcationActivity extends BaseActivity<ActivityNotificationBinding> {

    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(false, "Notifications",
                binding.bgMain, binding.loadingAnim);

        // Must be assigned before getData(), which reads the saved "Mobile" value from these
        // preferences.
        sharedPreferences = getSharedPreferences("Info", Context.MODE_PRIVATE);
        getData();
    }

    public void getData() {

        isGoingIntoSuccess = "Not in Success";
        startProgress();
        List<WorkerNotificationItemDTO> list = new ArrayList<>();
        // A missing "Mobile" entry is sent as an empty string.
        RestClient.get().Notification("Bearer " + ApiConstant.ACCESS_TOKEN,
                sharedPreferences.getString("Mobile", "")).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Only exactly 200 fills the list; another success code such as 204 takes the
                    // else branch and shows textHide.
                    if (response.isSuccessful() && response.code() == 200) {
                        list.clear();

                        Log.d("TAG", "onResponse123: " + response.body());
                        JSONArray dataArry = null;
                        try {
                            // The Gson body is turned back into text and reparsed with org.json. A
                            // missing "data" array throws JSONException, so no adapter is set and
                            // the list stays empty.
                            dataArry = new JSONObject(String.valueOf(response.body())).getJSONArray("data");

                            // If any item lacks a field or has the wrong type, the exception
                            // aborts the whole loop, so no item is shown. An empty array gives an
                            // empty adapter, and textHide stays hidden.
                            for (int i = 0; i < dataArry.length(); i++) {
                                WorkerNotificationItemDTO item = new WorkerNotificationItemDTO();
                                item.setMessage(dataArry.getJSONObject(i).getString("heading"));
                                // The "description" value is stored in the date field, and the
                                // adapter shows it in the date view.
                                item.setDate(dataArry.getJSONObject(i).getString("description"));
                                item.setRead(dataArry.getJSONObject(i).getBoolean("isRead"));
                                // The numeric notificationDate is kept as decimal text; the sort
                                // and the adapter parse it back with Long.
                                item.setTime(String.valueOf(dataArry.getJSONObject(i).getLong("notificationDate")));
                                list.add(item);
                            }
                            // sort by time, newest first
                            Collections.sort(list, new Comparator<WorkerNotificationItemDTO>() {
                                public int compare(WorkerNotificationItemDTO o1,
                                                   WorkerNotificationItemDTO o2) {
                                    // The strings are parsed as numbers before comparing, so the
                                    // order is numeric, not alphabetical. For example, 2000 and
                                    // 1000 give o2 compared with o1, which puts 2000 first.
                                    return new Long(o2.getTime()).compareTo(new Long(o1.getTime()));
                                }
                            });
                            Adapter adapter = new Adapter(list);

                            // A new layout manager and adapter are attached on every successful
                            // response.
                            binding.recyclerView.setLayoutManager(new LinearLayoutManager(activityContext));
                            binding.recyclerView.setAdapter(adapter);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // This sits outside the try, so progress also stops after a JSONException.
                        stopProgress();
                    } else {
                        binding.textHide.setVisibility(View.VISIBLE);
                        stopProgress();
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    // textHide is shown when the request fails or answers with an error.
                    binding.textHide.setVisibility(View.VISIBLE);
                    apiOnFailureSetup();
                    apiOnFailureLog("Notification", t);
                });
            }
        });
    }

    /**
     * Non-static inner class, so onBindViewHolder can call the activity's getApplicationContext().
     * It keeps the list it is given rather than a copy.
     */
    public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        List<WorkerNotificationItemDTO> workerNotificationItemDTOS;

        public Adapter(List<WorkerNotificationItemDTO> item_list) {
            this.workerNotificationItemDTOS = item_list;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView workerNotifications;
            TextView workerDate;
            TextView workerTime;
            LinearLayout notifyClick;

            public ViewHolder(View view) {
                super(view);

                notifyClick = view.findViewById(R.id.notifyClick);
                workerNotifications = view.findViewById(R.id.workerNotifications);
                workerDate = view.findViewById(R.id.date);
                workerTime = view.findViewById(R.id.time);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            // Both branches set a colour because holders are recycled; otherwise a read row could
            // keep the light-blue background of an earlier unread one.
            if (workerNotificationItemDTOS.get(position).isRead() != true) {
                holder.notifyClick.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.background_light_blue));
            } else {
                holder.notifyClick.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            }
            // The literal text "null" is treated the same as empty. The else branch sets VISIBLE
            // again because a recycled holder may have been hidden before.
            if (workerNotificationItemDTOS.get(position).getMessage().equals("null") ||
                    TextUtils.isEmpty(workerNotificationItemDTOS.get(position).getMessage())){
                holder.workerNotifications.setVisibility(View.GONE);
            }
            else {
                holder.workerNotifications.setVisibility(View.VISIBLE);
                holder.workerNotifications.setText(workerNotificationItemDTOS.get(position).getMessage());
            }
            if (workerNotificationItemDTOS.get(position).getDate().equals("null") ||
                    TextUtils.isEmpty(workerNotificationItemDTOS.get(position).getDate())){
                holder.workerDate.setVisibility(View.GONE);
            }
            else {
                holder.workerDate.setVisibility(View.VISIBLE);
                holder.workerDate.setText(workerNotificationItemDTOS.get(position).getDate());
            }
            if (workerNotificationItemDTOS.get(position).getTime().equals("null") ||
                    TextUtils.isEmpty(workerNotificationItemDTOS.get(position).getTime())){
                holder.workerTime.setVisibility(View.GONE);
            }
            else {
                holder.workerTime.setVisibility(View.VISIBLE);
                try {
                    // The stored number is turned into relative text by AppConstant.GetTimeAgo. On
                    // ParseException only the stack trace is printed and the text is not set.
                    holder.workerTime.setText(AppConstant.GetTimeAgo(Long.parseLong(workerNotificationItemDTOS.get(position).getTime()), true));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public int getItemCount() {
            return workerNotificationItemDTOS.size();
        }
    }
}
