/*
 * Home dashboard that wires cards, header views and a drawer menu built in code to other screens.
 * On every resume it redraws the user from SharedPref and, when online, makes three independent
 * Retrofit calls: selected professions, card status and notification count.
 * FilteredSelectedProfessionList is static and shared with the job screens. GetSelectedProfessions
 * refills it in the background, and the find-job action waits for it while it is empty. Log out
 * clears the preferences and both static lists before restarting at LoginActivity.
 */
package us.symevo.tasdeeq.Activities.StartUpActivity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Activities.FindWork.FindJobFlow.AppliedJobActivity;
import us.symevo.tasdeeq.Activities.FindWork.FindJobFlow.JobMainActivity;
import us.symevo.tasdeeq.Activities.FindWork.JobDashboardActivity;
import us.symevo.tasdeeq.Activities.FindWork.SignUpForTasdeeqCard.TasdeeqCardIntroActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.NewSignUpFlow.CreateProfileIntroActivity;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.TasdeeqActivity;
import us.symevo.tasdeeq.Activities.UserProfile.MySelectedProfessionActivity;
import us.symevo.tasdeeq.Activities.UserProfile.ProfileActivity;
import us.symevo.tasdeeq.Model.ProfessionModel;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.WebAPI.RestClient;
import us.symevo.tasdeeq.databinding.ActivityMainBinding;
import us.symevo.tasdeeq.databinding.NavHeaderBinding;
import us.symevo.tasdeeq.databinding.NokriDialogBinding;

/**
 * Home screen after sign-in. Cards lead to jobs (Nokri: find a job or find a worker) and to
 * Tasdeeq verification; the bell to notifications; the header and drawer to the profile, my
 * professions, applied jobs and log out. It keeps the shared profession lists: the user's
 * selected professions are loaded on every resume, since the job screens read them from here.
 * "ShowReview" (boolean) asks Play for an in-app review once a worker registration has succeeded.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /** Every profession, as filled by the profession picker (Fragment_ProfessionSelection). */
    public static ArrayList<ProfessionModel> AllProfessionsList = new ArrayList<>();
    /** The user's selected professions (at most 5). */
    public static ArrayList<ProfessionModel> FilteredSelectedProfessionList = new ArrayList<>();

    /**
     * Item ids for the drawer menu built in SetDrawer; the switch in its listener maps each one
     * back to a screen.
     */
    private static final int MENU_PROFILE = 1, MENU_PROFESSIONS = 2, MENU_APPLIED = 3, MENU_NOTIFICATIONS = 4, MENU_LOGOUT = 5;

    private ActivityMainBinding binding;
    private NavHeaderBinding header;
    private SharedPref pref;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The status bar colour is changed only from API 21 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Utils.StatusColorChanger(this, R.color.colorPrimaryDark);
        }
        pref = new SharedPref(this);
        dialog = UtilsDialog.progressDialog(this);

        // All these views share onClick, which tells them apart by identity.
        for (View v : new View[]{binding.cvNokri, binding.cvTasdeeq, binding.notificationRL, binding.CompleteProfileLL,
                binding.btnResubmit, binding.HeadCv, binding.NameLL, binding.ivProfile}) {
            v.setOnClickListener(this);
        }
        SetDrawer();

        // The review flow is requested only when the starting intent sets ShowReview to true.
        if (getIntent().getBooleanExtra("ShowReview", false)) {
            ShowReview();
        }
    }

    private void SetDrawer() {
        binding.toolbar.setNavigationIcon(new DrawerArrowDrawable(this));
        binding.toolbar.setNavigationContentDescription("Menu");
        binding.toolbar.setNavigationOnClickListener(v -> binding.drawer.openDrawer(GravityCompat.START));

        NavigationView nav = binding.navigationView;
        // Reuses a header already in the NavigationView layout, or inflates one and adds it, so
        // the drawer always has exactly one bound header.
        header = nav.getHeaderCount() > 0 ? NavHeaderBinding.bind(nav.getHeaderView(0)) : NavHeaderBinding.inflate(getLayoutInflater());
        if (nav.getHeaderCount() == 0) nav.addHeaderView(header.getRoot());

        Menu menu = nav.getMenu();
        // Cleared first so the five items appear once, in the order given by the third argument.
        menu.clear();
        menu.add(Menu.NONE, MENU_PROFILE, 1, "My Profile");
        menu.add(Menu.NONE, MENU_PROFESSIONS, 2, "My Professions");
        menu.add(Menu.NONE, MENU_APPLIED, 3, "Applied Jobs");
        menu.add(Menu.NONE, MENU_NOTIFICATIONS, 4, "Notifications");
        menu.add(Menu.NONE, MENU_LOGOUT, 5, "Log Out");
        nav.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // The drawer closes before navigating, so it is shut when the user comes back.
                binding.drawer.closeDrawer(GravityCompat.START);
                switch (item.getItemId()) {
                    case MENU_PROFILE: Open(ProfileActivity.class); break;
                    case MENU_PROFESSIONS: Open(MySelectedProfessionActivity.class); break;
                    case MENU_APPLIED: Open(AppliedJobActivity.class); break;
                    case MENU_NOTIFICATIONS: Open(NotificationActivity.class); break;
                    case MENU_LOGOUT: Logout(); break;
                }
                // Returning true marks the item as handled.
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so name, picture and the profile prompt reflect
        // changes made elsewhere.
        ShowUser();
        // Connectivity is checked once. Offline, none of the three calls starts and only the
        // warning shows.
        if (Utils.isNetworkAvailable(this)) {
            GetSelectedProfessions(false);
            GetVerificationStatus();
            GetNotificationCount();
        } else {
            CustomSnackBar.FailedSnackBar(this, "Network Connectivity Error");
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and leaves only when the drawer is already closed.
        if (binding.drawer.isDrawerOpen(GravityCompat.START)) {
            binding.drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.cvNokri) {
            NokriDialog().show();
        } else if (v == binding.cvTasdeeq) {
            Open(TasdeeqActivity.class);
        } else if (v == binding.notificationRL) {
            Open(NotificationActivity.class);
        } else if (v == binding.CompleteProfileLL) {
            Open(CreateProfileIntroActivity.class);
        } else if (v == binding.btnResubmit) {
            Open(TasdeeqCardIntroActivity.class);
        } else if (v == binding.HeadCv || v == binding.NameLL || v == binding.ivProfile) {
            Open(ProfileActivity.class);
        }
    }

    private void Open(Class<?> cls) {
        startActivity(new Intent(this, cls));
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
    }

    private static boolean IsEmpty(String value) {
        // Empty text, "null" in any case and Constants.DEFAULT all count as missing.
        return TextUtils.isEmpty(value) || value.equalsIgnoreCase("null") || value.equals(Constants.DEFAULT);
    }

    private void ShowUser() {
        String name = pref.SharedGetString(Constants.NAME);
        String phone = pref.SharedGetString(Constants.PHONE);
        // With no name, the main title shows the phone number, while the drawer header shows
        // blanks.
        binding.tvName.setText(IsEmpty(name) ? phone : name);
        header.tvHeaderName.setText(IsEmpty(name) ? "" : name);
        header.tvHeaderphone.setText(IsEmpty(phone) ? "" : phone);
        // The same stored picture goes into the main screen and the drawer header; profile_dummy
        // shows while loading or when nothing loads.
        Glide.with(this).load(pref.SharedGetString(Constants.PROFILE))
                .placeholder(ContextCompat.getDrawable(this, R.drawable.profile_dummy)).into(binding.ivProfile);
        Glide.with(this).load(pref.SharedGetString(Constants.PROFILE))
                .placeholder(ContextCompat.getDrawable(this, R.drawable.profile_dummy)).into(header.profileIv);
        // A profile without a name or CNIC still has to be completed.
        binding.CompleteProfileLL.setVisibility(IsEmpty(name) || IsEmpty(pref.SharedGetString(Constants.CNIC)) ? View.VISIBLE : View.GONE);
    }

    /** Find a job (worker side) or find a worker (employer side). */
    private Dialog NokriDialog() {
        // A new dialog is built on each tap, with a transparent window background and full width
        // at content height.
        Dialog nokri = new Dialog(this);
        nokri.requestWindowFeature(Window.FEATURE_NO_TITLE);
        NokriDialogBinding nb = NokriDialogBinding.inflate(getLayoutInflater());
        nokri.setContentView(nb.getRoot());
        nb.cvFindJob.setOnClickListener(v -> {
            nokri.dismiss();
            // The job screen shows nothing without the selected professions, so they are loaded first.
            if (FilteredSelectedProfessionList.isEmpty()) {
                GetSelectedProfessions(true);
            } else {
                Open(JobMainActivity.class);
            }
        });
        nb.cvFindWorker.setOnClickListener(v -> {
            nokri.dismiss();
            Open(JobDashboardActivity.class);
        });
        nokri.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        nokri.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return nokri;
    }

    /**
     * Authorization value for every call here: stored token type and access token, joined as
     * stored.
     */
    private String Auth() {
        return pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN);
    }

    /** Refills FilteredSelectedProfessionList; with openJobs, JobMainActivity opens afterwards. */
    private void GetSelectedProfessions(boolean openJobs) {
        // The progress dialog appears only when the user is waiting to open jobs; background
        // refreshes run silently.
        if (openJobs) UtilsDialog.showDialog(dialog);
        RestClient.get().GetSelectedProfessionStatus(Auth(), pref.SharedGetString(Constants.PHONE)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                UtilsDialog.dismissDialog(dialog);
                // Only HTTP 200 replaces the list. The clear happens after "data" is found, so a
                // body without it leaves the old entries.
                if (response.code() == 200) {
                    try {
                        JSONArray array = new JSONObject(String.valueOf(response.body())).getJSONArray("data");
                        FilteredSelectedProfessionList.clear();
                        for (int i = 0; i < array.length(); i++) {
                            // A malformed entry is logged and skipped; the other entries are still
                            // added.
                            try {
                                JSONObject p = array.getJSONObject(i);
                                FilteredSelectedProfessionList.add(new ProfessionModel(p.getInt("id"), p.getString("englishTitle"),
                                        p.getString("urduTitle"), p.getString("image"), true));
                            } catch (Exception e) {
                                Log.d("TAG", "GetSelectedProfessions: " + e.getLocalizedMessage());
                            }
                        }
                    } catch (Exception e) {
                        Log.d("TAG", "GetSelectedProfessions: " + e.getLocalizedMessage());
                    }
                }
                // With no professions yet the job screen lists no jobs; My Professions adds the first.
                if (openJobs) Open(JobMainActivity.class);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("TAG", "onFailure: " + t.getMessage());
                UtilsDialog.dismissDialog(dialog);
                // A failed background refresh is only logged. When jobs were requested, the
                // warning shows and JobMainActivity does not open.
                if (openJobs) CustomSnackBar.FailedSnackBar(MainActivity.this, "Network Connectivity Error");
            }
        });
    }

    /**
     * Shows the card status badge: CNIC Front/Back both 1 approved, any 2 rejected (with the
     * re-submit panel), otherwise pending; no keys means no card and no badge.
     */
    private void GetVerificationStatus() {
        RestClient.get().GetUserVerifiedDocuments(Auth(), pref.SharedGetString(Constants.PHONE)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Badge visibility, icon and resubmit panel all follow CardStatus: -1 hides
                    // the badge, 0 shows the pending icon.
                    int status = CardStatus(new JSONObject(String.valueOf(response.body())).getJSONObject("data"));
                    binding.ivStatus.setVisibility(status != -1 ? View.VISIBLE : View.GONE);
                    binding.ivStatus.setImageResource(status == 1 ? R.drawable.ic_approved : status == 2 ? R.drawable.ic_cancel : R.drawable.ic_pending);
                    binding.expandableLayout.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    // Any parse error, including a null body, leaves the badge as it was.
                    Log.d("TAG", "GetVerificationStatus: " + e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("TAG", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Card status from GetUserVerifiedDocuments' data: -1 no card (no CNIC Front/Back keys),
     * 1 approved (both 1), 2 rejected (either 2), otherwise 0 under process.
     */
    public static int CardStatus(JSONObject data) throws JSONException {
        if (!data.has("CNIC Front") || !data.has("CNIC Back")) return -1;
        int front = data.getInt("CNIC Front"), back = data.getInt("CNIC Back");
        // Front 1 and back 1 give 1; front 1 and back 2 give 2; front 1 and back 0 give 0.
        return (front == 1 && back == 1) ? 1 : (front == 2 || back == 2) ? 2 : 0;
    }

    /** Unread notifications on the bell: hidden at 0, "9+" above 9. */
    private void GetNotificationCount() {
        RestClient.get().NotificationCount(Auth(), pref.SharedGetString(Constants.PHONE)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // A count of 12 shows "9+", 3 shows "3", and 0 hides the badge; a body without
                    // data or Notifications also hides it.
                    int count = new JSONObject(String.valueOf(response.body())).getJSONObject("data").getInt("Notifications");
                    binding.tvNotificationCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                    binding.tvNotificationCount.setText(count > 9 ? "9+" : String.valueOf(count));
                } catch (Exception e) {
                    binding.tvNotificationCount.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                binding.tvNotificationCount.setVisibility(View.GONE);
            }
        });
    }

    /** Play's in-app review: the store shows its own review flow over this screen. */
    private void ShowReview() {
        // Asks for a review request first and launches the flow only when that succeeds; a failure
        // is logged and the screen is unaffected.
        ReviewManager manager = ReviewManagerFactory.create(this);
        manager.requestReviewFlow().addOnCompleteListener(request -> {
            if (request.isSuccessful()) {
                manager.launchReviewFlow(this, request.getResult());
            } else {
                Log.d("TAG", "ShowReview: " + request.getException());
            }
        });
    }

    private void Logout() {
        new AlertDialog.Builder(this)
                .setMessage("Are you sure, You want to log out?")
                .setPositiveButton("Yes", (d, i) -> {
                    // Clears all stored preferences, tokens included, and both static lists, so
                    // the next user sees no stale professions.
                    pref.RemoveAllShared();
                    AllProfessionsList.clear();
                    FilteredSelectedProfessionList.clear();
                    // A new task with the stack cleared leaves only LoginActivity, so Back cannot
                    // return to this screen.
                    startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                })
                .setNegativeButton("No", (d, i) -> d.dismiss())
                .show();
    }
}
