/*
 * Shows two horizontal job rows, each built from a list passed in by the host and sorted by job
 * distance, and decides what a tap on a job does. A tap on the last item of a row opens a full
 * listing of that row's whole list, sent as JSON. Any other tap first fetches the user's verified
 * document statuses from the server, then opens the job details screen, the card sign-up intro, or
 * the login screen after clearing stored session data. The SharedPref and progress dialog are
 * created in onCreateView and read by the network callback, so the view must be created before any
 * tap is handled.
 */
package us.symevo.tasdeeq.Activities.FindWork.FindJobFlow.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Activities.FindWork.FindJobFlow.JobDescriptionActivity;
import us.symevo.tasdeeq.Activities.FindWork.FindJobFlow.ViewAllJobActivity;
import us.symevo.tasdeeq.Activities.FindWork.SignUpForTasdeeqCard.TasdeeqCardIntroActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.LoginActivity;
import us.symevo.tasdeeq.Adapter.ViewJobAdapter;
import us.symevo.tasdeeq.Interfaces.ButtonPostion;
import us.symevo.tasdeeq.Model.ScheduleModel;
import us.symevo.tasdeeq.Model.ViewJobModel;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.WebAPI.RestClient;

/**
 * Holds the lists by reference, so sorting here also reorders the caller's lists.
 */
public class ForJobs_Fragment extends Fragment {

    /**
     * Nearest jobs shown in the first row; sorted in place by SetAdapter.
     */
    private ArrayList<ViewJobModel> models;
    private View v;
    private RecyclerView NearestJobRV,MoreJobRV;
    private ViewJobAdapter adapter,MoreJobAdapter;
    /**
     * Other jobs shown in the second row; sorted in place the same way.
     */
    private ArrayList<ViewJobModel> MoreJobs;
    /**
     * Supplies the token type, access token and phone for the status request, and is cleared when
     * the server answers with a status other than 200.
     */
    SharedPref pref;
    /**
     * Progress dialog shown while the status request runs and dismissed in both callbacks.
     */
    Dialog dialog;
    /**
     * Stores the given lists without copying them.
     */
    public ForJobs_Fragment(ArrayList<ViewJobModel> models, ArrayList<ViewJobModel> moreJobs) {
        this.models = models;
        MoreJobs = moreJobs;
    }

    /**
     * Starts with two empty lists, which leaves both rows hidden. Android uses this constructor
     * when it re-creates the fragment, so both rows then come back empty.
     */
    public ForJobs_Fragment() {
        this(new ArrayList<>(), new ArrayList<>());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because UInit looks up the RecyclerViews from it.
        v=inflater.inflate(R.layout.fragment_for_jobs_, container, false);
        pref=new SharedPref(getContext());
        dialog= UtilsDialog.progressDialog(getContext());
        // UInit must run first because SetAdapter uses the two RecyclerViews it finds.
        UInit();
        SetAdapter();
        return v;
    }


    private void UInit(){
        NearestJobRV=v.findViewById(R.id.NearestJobRV);
        MoreJobRV=v.findViewById(R.id.MoreJobRV);

    }

    private void SetAdapter(){
        NearestJobRV.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        MoreJobRV.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        // Ascending order by the distance's own compareTo, so the closest job comes first; a null
        // distance on the left side throws.
        Collections.sort(models, new Comparator<ViewJobModel>() {
            @Override
            public int compare(ViewJobModel lhs, ViewJobModel rhs) {
                return lhs.getJobDistance().compareTo(rhs.getJobDistance());
            }
        });

       // Each row's callback passes its own adapter and list, so ViewAllJobs can tell which row
       // was tapped. The adapter field is read only when a tap happens, by which time it has been
       // assigned.
       adapter=new ViewJobAdapter(models, getContext(), new ButtonPostion() {
           @Override
           public void OnButtonPosition(int position, View v) {
               ViewAllJobs(position,v,adapter,models);

           }
       },false);

        // Sorted the same way as the first row.
        Collections.sort(MoreJobs, new Comparator<ViewJobModel>() {
            @Override
            public int compare(ViewJobModel lhs, ViewJobModel rhs) {
                return lhs.getJobDistance().compareTo(rhs.getJobDistance());
            }
        });

        // The same routing as the first row, but with the second row's adapter and list.
        MoreJobAdapter =new ViewJobAdapter(MoreJobs, getContext(), new ButtonPostion() {
            @Override
            public void OnButtonPosition(int position, View v) {
                ViewAllJobs(position,v,MoreJobAdapter,MoreJobs);

            }
        },false);



        // A size is never negative, so this is true only for an empty list, and the empty row
        // takes no space.
        if(models.size()<=0){
            NearestJobRV.setVisibility(View.GONE);
        }
        else NearestJobRV.setVisibility(View.VISIBLE);

        if(MoreJobs.size()<=0){
            MoreJobRV.setVisibility(View.GONE);
        }
        else MoreJobRV.setVisibility(View.VISIBLE);


       NearestJobRV.setAdapter(adapter);
       MoreJobRV.setAdapter(MoreJobAdapter);
    }

    /**
     * Asks the server for the user's document statuses before it opens a job, using the list and
     * position of the tapped row.
     */
    private void GetUserTasdeeqCardStatus(int position, ArrayList<ViewJobModel> models) {
        UtilsDialog.showDialog(dialog);
        // The auth value joins the stored token type and access token with nothing added between
        // them.
        RestClient.get().GetUserVerifiedDocuments(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN),
                pref.SharedGetString(Constants.PHONE)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Dismissed before the isAdded check, so the dialog closes even if the fragment
                // has been detached.
                UtilsDialog.dismissDialog(dialog);
                // A detached fragment has no context or activity for startActivity or getActivity,
                // so the response is ignored.
                if (!isAdded()) return;
                Log.d("TAG", "onResponse: " + response);
                Log.d("TAG", "onResponse:1 " + response.body());
                try {
                    // The Gson body is turned into text and parsed again with org.json. A null
                    // body becomes the text "null", which is not a JSON object, so it ends up in
                    // the JSONException branch.
                    JSONObject object = new JSONObject(String.valueOf(response.body()));
                    // Any status other than 200 is handled as a lost session in the else branch
                    // below.
                    if (object.getInt("status") == 200) {
                        JSONObject jsonObject = object.getJSONObject("data");
                        // An empty data object means there are no document statuses, so the card
                        // intro is shown.
                        if (jsonObject.length() > 0) {
                            // job details open only when neither CNIC side has status 2
                            int CNIC_Back_Status = jsonObject.getInt("CNIC Back");
                            // getInt throws JSONException if either key is missing, and that ends
                            // in the error snackbar.
                            int CNIC_Front_Status = jsonObject.getInt("CNIC Front");

                            // Example: back 1 and front 0 open the job details, while back 2 with
                            // any front value opens the card intro.
                            if(CNIC_Back_Status!=2 && CNIC_Front_Status!=2){
                                // A raw map of day names to time lists, turned into JSON by
                                // GetMapToList for the Schedule extra.
                                HashMap ScheduleMap =models.get(position).getScheduleMap();
                                startActivity(new Intent(getContext(), JobDescriptionActivity.class).
                                        putExtra("EnglishAddress",models.get(position).getAddressEn()).
                                        putExtra("UrduAddress",models.get(position).getAddressUr()).
                                        putExtra("JobDescription",models.get(position).getJobDescription()).
                                        putExtra("JobID", models.get(position).getJobId()).
                                        putExtra("JobStartDate",models.get(position).getJobStartDate()).
                                        putExtra("JobTimePeriod",models.get(position).getJobTimePeriod()).
                                        putExtra("JobType",models.get(position).getJobType()).
                                        putExtra("JobDistance",models.get(position).getJobDistance()).
                                        putExtra("ProfessionTitleEn",models.get(position).getProfessionModel().getProfessionTitleEn()).
                                        putExtra("ProfessionTitleUr",models.get(position).getProfessionModel().getProfessionTitleUr()).
                                        putExtra("ProfessionImage",models.get(position).getProfessionModel().getProfessionImage()).
                                        putExtra("isAudioAvailable",models.get(position).isHasAudio()).
                                        putExtra("Salary",models.get(position).getSalary()).
                                        putExtra("isApplied",models.get(position).isApplied()).
                                        putExtra("AudioUrl",models.get(position).getJobAudio()).
                                        putExtra("Schedule",GetMapToList(ScheduleMap,position,models)));
                            } else {
                                startActivity(new Intent(getContext(), TasdeeqCardIntroActivity.class));
                            }
                        } else {
                            startActivity(new Intent(getContext(), TasdeeqCardIntroActivity.class));
                        }
                    }  else {
                        // Clears the stored session, and the flags empty the task so Back cannot
                        // return to this screen.
                        Utils.ClearAll(pref);
                        startActivity(new Intent(getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }

                    // Applied after whichever of the three screens was started.
                    getActivity().overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The stack trace is printed twice, before and after the snackbar.
                    CustomSnackBar.FailedSnackBar(getActivity(), "Network Connectivity Error");
                    Log.d("Response", "onResponse: " + e.getMessage());
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("Response", "onFailure: " + t.getMessage());
                CustomSnackBar.FailedSnackBar(getActivity(), "Network Connection Error");
                UtilsDialog.dismissDialog(dialog);
            }
        });
    }

    /**
     * Builds a JSON array of seven ScheduleModel entries, Monday through Sunday, for part-time
     * jobs only, and returns null for any other job type. Each day present in the map has its
     * value's toString() parsed by Gson as a list of strings. Example: a Monday value whose text
     * is ["09:00","13:00"] gives Monday the times array {"09:00","13:00"}. A day missing from the
     * map gets the single entry "NotAssign".
     */
    public String GetMapToList(HashMap ScheduleMap,int position,ArrayList<ViewJobModel> models){

            // A null job type throws here, while an unmatched type falls through to return null.
            if(models.get(position).getJobType().equals("PartTimeJob")){
                ArrayList<ScheduleModel> scheduleModels =new ArrayList<>();
                if(ScheduleMap.containsKey("Monday")){
                    Gson gson = new Gson();
                    String json = ScheduleMap.get("Monday").toString();
                    Type type = new TypeToken<ArrayList<String>>() {}.getType();
                    // This empty list is replaced at once by Gson's result.
                    ArrayList<String> resultObj = new ArrayList<>();
                    resultObj  = gson.fromJson(json, type);
                    // Copied into an array because ScheduleModel takes a String array. An empty
                    // list yields an empty array, not the placeholder.
                    String[] times=new String[resultObj.size()];
                    for (int i=0;i<resultObj.size();i++){
                        times[i]=resultObj.get(i);
                    }

                    scheduleModels.add(new ScheduleModel("Monday",times));
                } else {
                    // Placeholder used only for days that are absent from the map.
                    String[] times=new String[1];
                    times[0] ="NotAssign";
                    scheduleModels.add(new ScheduleModel("Monday",times));
                }


                // Tuesday through Sunday repeat the Monday steps with their own key.
                if(ScheduleMap.containsKey("Tuesday")){
                    Gson gson = new Gson();
                    String json = ScheduleMap.get("Tuesday").toString();
                    Type type = new TypeToken<ArrayList<String>>() {}.getType();
                    ArrayList<String> resultObj = new ArrayList<>();
                    resultObj  = gson.fromJson(json, type);
                    String[] times=new String[resultObj.size()];
                    for (int i=0;i<resultObj.size();i++){
                        times[i]=resultObj.get(i);
                    }

                    scheduleModels.add(new ScheduleModel("Tuesday",times));
                } else {
                    String[] times=new String[1];
                    times[0] ="NotAssign";
                    scheduleModels.add(new ScheduleModel("Tuesday",times));
                }



                if(ScheduleMap.containsKey("Wednesday")){
                    Gson gson = new Gson();
                    String json = ScheduleMap.get("Wednesday").toString();
                    Type type = new TypeToken<ArrayList<String>>() {}.getType();
                    ArrayList<String> resultObj = new ArrayList<>();
                    resultObj  = gson.fromJson(json, type);
                    String[] times=new String[resultObj.size()];
                    for (int i=0;i<resultObj.size();i++){
                        times[i]=resultObj.get(i);
                    }

                    scheduleModels.add(new ScheduleModel("Wednesday",times));
                } else {
                    String[] times=new String[1];
                    times[0] ="NotAssign";
                    scheduleModels.add(new ScheduleModel("Wednesday",times));
                }





                if(ScheduleMap.containsKey("Thursday")){
                    Gson gson = new Gson();
                    String json = ScheduleMap.get("Thursday").toString();
                    Type type = new TypeToken<ArrayList<String>>() {}.getType();
                    ArrayList<String> resultObj = new ArrayList<>();
                    resultObj  = gson.fromJson(json, type);
                    String[] times=new String[resultObj.size()];
                    for (int i=0;i<resultObj.size();i++){
                        times[i]=resultObj.get(i);
                    }

                    scheduleModels.add(new ScheduleModel("Thursday",times));
                } else {
                    String[] times=new String[1];
                    times[0] ="NotAssign";
                    scheduleModels.add(new ScheduleModel("Thursday",times));
                }


                if(ScheduleMap.containsKey("Friday")){
                    Gson gson = new Gson();
                    String json = ScheduleMap.get("Friday").toString();
                    Type type = new TypeToken<ArrayList<String>>() {}.getType();
                    ArrayList<String> resultObj = new ArrayList<>();
                    resultObj  = gson.fromJson(json, type);
                    String[] times=new String[resultObj.size()];
                    for (int i=0;i<resultObj.size();i++){
                        times[i]=resultObj.get(i);
                    }

                    scheduleModels.add(new ScheduleModel("Friday",times));
                } else {
                    String[] times=new String[1];
                    times[0] ="NotAssign";
                    scheduleModels.add(new ScheduleModel("Friday",times));
                }


                if(ScheduleMap.containsKey("Saturday")){
                    Gson gson = new Gson();
                    String json = ScheduleMap.get("Saturday").toString();
                    Type type = new TypeToken<ArrayList<String>>() {}.getType();
                    ArrayList<String> resultObj = new ArrayList<>();
                    resultObj  = gson.fromJson(json, type);
                    String[] times=new String[resultObj.size()];
                    for (int i=0;i<resultObj.size();i++){
                        times[i]=resultObj.get(i);
                    }

                    scheduleModels.add(new ScheduleModel("Saturday",times));
                } else {
                    String[] times=new String[1];
                    times[0] ="NotAssign";
                    scheduleModels.add(new ScheduleModel("Saturday",times));
                }



                // Sunday is added last, keeping the Monday-first order of the array.
                if(ScheduleMap.containsKey("Sunday")){
                    Gson gson = new Gson();
                    String json = ScheduleMap.get("Sunday").toString();

                    Type type = new TypeToken<ArrayList<String>>() {}.getType();
                    ArrayList<String> resultObj = new ArrayList<>();
                    resultObj  = gson.fromJson(json, type);
                    String[] times=new String[resultObj.size()];
                    for (int i=0;i<resultObj.size();i++){
                        times[i]=resultObj.get(i);
                    }

                    scheduleModels.add(new ScheduleModel("Sunday",times));
                } else {
                    String[] times=new String[1];
                    times[0] ="NotAssign";
                    scheduleModels.add(new ScheduleModel("Sunday",times));
                }

                // The ArrayList keeps insertion order, so the JSON array always lists days Monday
                // to Sunday.
                return new Gson().toJson(scheduleModels);
            }

        // For full-time or other types the Schedule extra is put as null.
        return null;
    }

    /**
     * Tells the last item of a row apart from the rest by comparing the position with the
     * adapter's item count.
     */
    private void ViewAllJobs(int position,View v,ViewJobAdapter adapter, ArrayList<ViewJobModel> models){
        Log.d("TAG", "onClick 1: " + adapter.getItemCount());
        // Example: with an item count of 5, positions 0 to 3 start the status check and position 4
        // opens the full listing.
        if (adapter.getItemCount() != position + 1) {
            GetUserTasdeeqCardStatus(position, models);
        } else {
            // Disables the tapped view and both rows so repeated taps during the screen change
            // cannot start a second listing.
            v.setEnabled(false);
            NearestJobRV.setEnabled(false);
            MoreJobRV.setEnabled(false);
            // Sends the whole list of the tapped row, already sorted by distance, as a JSON
            // string.
            startActivity(new Intent(getContext(), ViewAllJobActivity.class).putExtra("JobModel", new Gson().toJson(models)));
            getActivity().overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            // Turns the views back on after 2000 ms, on the thread that created the Handler.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    v.setEnabled(true);
                    NearestJobRV.setEnabled(true);
                    MoreJobRV.setEnabled(true);
                }
            }, 2000);
        }
    }
}
