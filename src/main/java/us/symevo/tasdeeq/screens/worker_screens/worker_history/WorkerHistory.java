/*
 * Shows one worker's employment history for the worker id held in
 * AppConstant.workerIDForINsurance, which must be set before this screen starts. getData fetches
 * that worker's record, fills the profile image, name and cnic header, then binds the timeline
 * entries to a RecyclerView through the inner Adapter. Another screen sets the static
 * isRegistration flag before launch, and onCreate reads it to decide whether the button back to
 * registration step 2 shows. Network callbacks post their UI work to the main looper, with
 * progress started before the request and stopped when any response arrives.
 */
package us.symevo.tasdeeq.screens.worker_screens.worker_history;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.constant.ApiConstant;
import us.symevo.tasdeeq.constant.AppConstant;
import us.symevo.tasdeeq.databinding.ActivityWorkerHistoryBinding;
import us.symevo.tasdeeq.model.MyResponse;
import us.symevo.tasdeeq.model.empolyment.EmploymentHistory;
import us.symevo.tasdeeq.model.empolyment.EmploymentTimelineDTO;
import us.symevo.tasdeeq.screens._base.BaseActivity;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.FullVerification.RegistrationStep2;
import us.symevo.tasdeeq.utils.IntentUtil;
import us.symevo.tasdeeq.webapi.RestClient;

public class WorkerHistory extends BaseActivity<ActivityWorkerHistoryBinding> {

    /**
     * Static and nullable. The registration flow sets it to show the way back to registration step
     * 2; the screen clears it once read.
     */
    public static Boolean isRegistration;
    /**
     * Filled only from a successful response, and stays null until then or when the server sends
     * no timeline.
     */
    private List<EmploymentTimelineDTO> employmentTimelineDTOList ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate ( savedInstanceState );
        // Hands the title and the background and loading views to the base class before any
        // request starts.
        super.init ( false,


                "Worker History",
                binding.bgMain,
                binding.loadingAnim );
        try {

            // If no screen set isRegistration, unboxing the null throws. The catch then takes over
            // and the reset below is skipped, so the field stays null.
            if (isRegistration) {
                binding.backtoRegistration.setVisibility ( View.VISIBLE );
            }
            // only this visit came from registration: histories opened later from the list don't
            isRegistration = false;
        } catch (Exception e) {
            e. printStackTrace ( );
        }
getData ();
    }


    /**
     * Click handler bound from the layout; it is reachable only when onCreate made the button
     * visible.
     */
    public void backtoRegistration(View view) {
        IntentUtil.sendIntentNormal(activityContext, RegistrationStep2.class, true, 0);

    }
    public void getData() {

        // This marker changes to "IN Success" as soon as any response arrives, whether or not that
        // response is usable.
        isGoingIntoSuccess = "Not IN Success";
        startProgress();
        // The list screen stores the worker id just before opening this one, and the access token
        // is sent as a Bearer header.
        RestClient.get().getEmploymentTimeline("Bearer " + ApiConstant.ACCESS_TOKEN, AppConstant.workerIDForINsurance)
                .enqueue ( new retrofit2.Callback<MyResponse<MyResponse<EmploymentHistory>>>() {
                    @Override
                    public void onResponse(Call<MyResponse<MyResponse<EmploymentHistory>>> call, Response<MyResponse<MyResponse<EmploymentHistory>>> response) {
                        // Posting to the main looper keeps all view updates on the main thread.
                        new Handler( Looper.getMainLooper())  .post(() -> {
                            stopProgress();
                            isGoingIntoSuccess="IN Success";
                            if (response.isSuccessful()) {
                                // isSuccessful accepts any 2xx code, so a 201 or 204 skips the
                                // data path and goes to apiMessageAlert with the body.
                                if (response.code()==200) {
                                    // The data sits two MyResponse levels deep. If any level is
                                    // null, nothing is shown and no alert is raised.
                                    if (response.body()!=null && response.body().getData()!=null && response.body().getData().getData()!=null){

                                        EmploymentHistory data =response.body().getData().getData();
                                        employmentTimelineDTOList = data.getEmploymentTimelineList();
                                        // The image is disk-cached in all forms, fitted inside the
                                        // view and given 12-pixel rounded corners.
                                        Glide.with((Activity) activityContext)
                                                .load(data.getWorkerImageLink())
                                                .apply(new RequestOptions()
                                                        .centerInside()
                                                        .diskCacheStrategy ( DiskCacheStrategy.ALL)
                                                        .transform(new RoundedCorners(12)))
                                                .into(binding.profileImage);
                                        ((TextView)findViewById(R.id.name)).setText(data.getName());
                                        ((TextView)findViewById(R.id.cnic)).setText(data.getCnic());


                                        // Without a timeline list the header still shows, but no
                                        // adapter is attached.
                                        if (employmentTimelineDTOList!=null) {

                                            RecyclerView recyclerView = (findViewById(R.id.RecyclerView));
                                            Adapter adapter = new Adapter(employmentTimelineDTOList);
                                            recyclerView.setLayoutManager(new LinearLayoutManager(activityContext));
                                            recyclerView.setAdapter(adapter);

                                        }

                                    }
                                }else {
                                    apiMessageAlert(response.body());

                                }
                            } else {
                                // Non-2xx responses go to the base class alert with the full
                                // response.
                                apiNotSuccessAlert(response);

                            }
                        });

                    }

                    @Override
                    public void onFailure(Call<MyResponse<MyResponse<EmploymentHistory>>> call, Throwable t) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            // On a network or conversion failure the base failure handling runs
                            // first, then the error is logged under this screen's tag.
                            apiOnFailureSetup();
                            apiOnFailureLog("Worker History", t);

                        });

                    }
                } );
    }

    /**
     * Read-only adapter that keeps the list it is given without copying it; each row shows one
     * timeline entry's city, from and to text.
     */
    public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        List<EmploymentTimelineDTO> listItem;

        public Adapter(List<EmploymentTimelineDTO> worker_items) {
            this.listItem = worker_items;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_worker_history, parent, false);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
           holder.city.setText(listItem.get(position).getCity());
            holder.fromDate.setText(listItem.get(position).getFrom());
            holder.toDate.setText(listItem.get(position).getTo());

        }

        @Override
        public int getItemCount() {

            return listItem.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView city,fromDate,toDate;

            public ViewHolder(View view) {
                super(view);
                city =  view.findViewById(R.id.city);
                fromDate = view.findViewById ( R.id.fromdate );
                toDate = view.findViewById ( R.id.todate );
            }
        }
    }
}
