/*
 * Shows the signed-in user's profile from stored preferences first, then refreshes it through
 * three requests started together on every resume or swipe. The profile request writes the
 * server's user record into SharedPref, the status request sets VerificationStatus, and the
 * professions request rebuilds MainActivity's shared profession list. Each of them ends by calling
 * ShowStored, which redraws every view from those three sources, so the screen is right whichever
 * answer arrives last. Editing a name reuses the profile request with one extra form field, and
 * the same redraw then shows what the server stored.
 */
package us.symevo.tasdeeq.Activities.UserProfile;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Activities.FindWork.SignUpForTasdeeqCard.TasdeeqCardIntroActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.MainActivity;
import us.symevo.tasdeeq.Model.ProfessionModel;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.WebAPI.RestClient;
import us.symevo.tasdeeq.databinding.ActivityProfileBinding;

/**
 * The user's profile: name, father name, phone, rating, card status, professions and the Tasdeeq
 * card view. Name and father name can be edited until the card is approved. The header opens
 * MoreDetailActivity, the profession count MySelectedProfessionActivity and the rating
 * MyWorkHistoryActivity. The CNIC expiry and date of birth are kept in the statics below for
 * MoreDetailActivity.
 */
public class ProfileActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set from the raw server strings on each successful profile response, without GetData, so
     * they can hold "null" while the pref copies hold DEFAULT; they stay null until the first such
     * response in the process.
     */
    public static String cnicExpiryDate, DateOfBirth;

    private ActivityProfileBinding binding;
    private SharedPref pref;
    /**
     * One progress dialog for the whole screen; only UpdateUserProfile shows and dismisses it, so
     * the other two requests run without it.
     */
    private Dialog dialog;
    // 1 approved, 0 under process, 2 rejected, -1 no card (MoreDetailActivity locks edits on 1).
    private int VerificationStatus = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Utils.StatusColorChanger(this, R.color.colorPrimaryDark);
        }
        pref = new SharedPref(this);
        dialog = UtilsDialog.progressDialog(this);
        // All these views go to onClick, which tells them apart by identity.
        for (View v : new View[]{binding.ivBack, binding.ivEditName, binding.ivEditFName, binding.cvStatus, binding.head,
                binding.professionCount, binding.ratingBar, binding.tcLayout.sharebtn}) {
            v.setOnClickListener(this);
        }
        // The keys passed here are the form field names sent with the edited value.
        SetEditor(binding.etName, "name");
        SetEditor(binding.etFname, "fatherName");
        binding.tcLayout.policeLayout.setVisibility(View.GONE);
        // Pull-to-refresh runs the same requests as onResume; the spinner is stopped by the
        // profile request's callbacks or by LoadProfile's network check.
        binding.SwipeToRefresh.setOnRefreshListener(this::LoadProfile);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cached values are drawn before the requests, so the screen fills at once and stays
        // filled if they fail; running on every resume also picks up changes made in the screens
        // opened from here.
        ShowStored();
        LoadProfile();
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.ivBack) {
            onBackPressed();
        } else if (v == binding.ivEditName) {
            StartEdit(binding.etName);
        } else if (v == binding.ivEditFName) {
            StartEdit(binding.etFname);
        } else if (v == binding.head) {
            Open(new Intent(this, MoreDetailActivity.class).putExtra("VerificationStatus", VerificationStatus));
        } else if (v == binding.professionCount) {
            Open(new Intent(this, MySelectedProfessionActivity.class));
        } else if (v == binding.ratingBar) {
            Open(new Intent(this, MyWorkHistoryActivity.class));
        } else if (v == binding.cvStatus) {
            // Status 0 only warns and status 1 does nothing; 2 (rejected) and -1 (no card) both
            // lead to the card sign-up.
            if (VerificationStatus == 0) {
                CustomSnackBar.WarningSnackBar(this, "Your Tasdeeq Card is Under Process");
            } else if (VerificationStatus != 1) {
                Open(new Intent(this, TasdeeqCardIntroActivity.class));
            }
        } else if (v == binding.tcLayout.sharebtn) {
            ShareCard();
        }
    }

    /**
     * Forward navigation slides in from the left, and onBackPressed reverses it with the
     * right-hand slide.
     */
    private void Open(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
    }

    /**
     * Turns every "absent" marker into an empty field: a missing pref key yields DEFAULT, so an
     * unset phone shows as "" rather than "N/A"; "null" and "" give "" too.
     */
    private static String Shown(String value) {
        return (TextUtils.isEmpty(value) || value.equalsIgnoreCase("null") || value.equals(Constants.DEFAULT)) ? "" : value;
    }

    /** Fills every view from SharedPref and the last known professions and status. */
    private void ShowStored() {
        String name = Shown(pref.SharedGetString(Constants.NAME));
        binding.etName.setText(name);
        binding.etFname.setText(Shown(pref.SharedGetString(Constants.F_NAME)));
        binding.tvPhone.setText(Shown(pref.SharedGetString(Constants.PHONE)));
        binding.tcLayout.tvName.setText(name);
        binding.tcLayout.tvNIC.setText(Shown(pref.SharedGetString(Constants.CNIC)));
        binding.tcLayout.tvLocation.setText(Shown(pref.SharedGetString(Constants.CNIC_CITY)));
        Glide.with(this).load(pref.SharedGetString(Constants.PROFILE))
                .placeholder(ContextCompat.getDrawable(this, R.drawable.profile_dummy)).into(binding.tcLayout.ivUserCard);

        // The list is MainActivity's static, so another screen may already have filled it before
        // GetProfessions answers here.
        int count = MainActivity.FilteredSelectedProfessionList.size();
        binding.professionCount.setText(String.valueOf(count));
        binding.tcLayout.tvProfession.setText(count > 0 ? MainActivity.FilteredSelectedProfessionList.get(0).getProfessionTitleEn() : "");
        binding.tcLayout.tvMoreProfession.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        // The text is set even when the view is hidden: with 3 professions the card shows the
        // first title and "+2 More", with 0 or 1 the view is gone.
        binding.tcLayout.tvMoreProfession.setText("+" + (count - 1) + " More");

        String[] status;
        switch (VerificationStatus) {
            case 1: status = new String[]{"Verified", "تصدیق شدہ"}; break;
            case 0: status = new String[]{"Under Process", "زیر عمل"}; break;
            case 2: status = new String[]{"Rejected", "مسترد"}; break;
            default: status = new String[]{"Not Verified", "غیر تصدیق شدہ"};
        }
        binding.tvStatusEn.setText(status[0]);
        binding.tvStatusUr.setText(status[1]);
        // A verified card fixes the name and father name.
        binding.ivEditName.setVisibility(VerificationStatus == 1 ? View.GONE : View.VISIBLE);
        binding.ivEditFName.setVisibility(VerificationStatus == 1 ? View.GONE : View.VISIBLE);
        // Both fields are locked on every redraw, so a redraw caused by a late response also ends
        // an edit the user had started.
        binding.etName.setEnabled(false);
        binding.etFname.setEnabled(false);
    }

    /**
     * Unlocks one field with the cursor after its last character; it stays enabled until Done or
     * the next ShowStored.
     */
    private void StartEdit(EditText field) {
        field.setEnabled(true);
        field.requestFocus();
        field.setSelection(field.getText().length());
        Utils.showKeyboard(field, this);
    }

    /** Done on the keyboard saves the field under the given form key; an empty value is discarded. */
    private void SetEditor(EditText field, String key) {
        field.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String value = field.getText().toString().trim();
                // Locked before the request so no further typing happens while it runs.
                field.setEnabled(false);
                // Utils.isValidName decides which characters are allowed; a rejected value is
                // thrown away and ShowStored puts the stored text back.
                if (!TextUtils.isEmpty(value) && Utils.isValidName(value)) {
                    UpdateUserProfile(key, value);
                } else {
                    CustomSnackBar.WarningSnackBar(this, "Invalid Characters found");
                    ShowStored();
                }
            }
            // Returning false leaves Done to the default handling as well.
            return false;
        });
    }

    private String Auth() {
        // The two stored strings are joined as they are, so any separator must be part of the
        // stored token type.
        return pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN);
    }

    private void LoadProfile() {
        // Without a network none of the requests starts, so the spinner has to be stopped here.
        if (!Utils.isNetworkAvailable(this)) {
            binding.SwipeToRefresh.setRefreshing(false);
            CustomSnackBar.FailedSnackBar(this, "Network Connectivity Error");
            return;
        }
        // A form with only the phone number changes nothing and returns the full profile.
        UpdateUserProfile(null, null);
        // The requests are not chained: their answers can come in any order and each redraws on
        // its own.
        GetVerificationStatus();
        GetProfessions();
    }

    /**
     * Sends phoneNumber plus one optional field to UpdateUserProfile and stores the profile it
     * returns, as MoreDetailActivity does.
     */
    private void UpdateUserProfile(String key, String value) {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("phoneNumber", pref.SharedGetString(Constants.PHONE));
        if (key != null) form.addFormDataPart(key, value);
        RequestBody body = form.build();
        UtilsDialog.showDialog(dialog);
        RestClient.get().UpdateUserProfile(Auth(), body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                UtilsDialog.dismissDialog(dialog);
                binding.SwipeToRefresh.setRefreshing(false);
                if (response.isSuccessful()) {
                    try {
                        // The Gson body is printed back to text and reparsed with org.json; a
                        // missing body becomes "null", which fails to parse and lands in the
                        // catch.
                        JSONObject data = new JSONObject(String.valueOf(response.body())).getJSONObject("data");
                        JSONObject user = data.getJSONObject("user");
                        // Each getString throws if its key is absent, so a missing field stops the
                        // writes after those already done and skips the rating and the success
                        // message.
                        pref.SharedSetString(Constants.NAME, Constants.GetData(user.getString("name")));
                        pref.SharedSetString(Constants.F_NAME, Constants.GetData(user.getString("fatherName")));
                        pref.SharedSetString(Constants.EMAIL, Constants.GetData(user.getString("email")));
                        pref.SharedSetString(Constants.CNIC, Constants.GetData(user.getString("cnic")));
                        pref.SharedSetString(Constants.PROFILE, Constants.GetData(user.getString("pictureLink")));
                        // The parts are joined before GetData, so one JSON null coordinate gives
                        // e.g. "31.5,null" rather than DEFAULT.
                        pref.SharedSetString(Constants.LAST_LOGIN_LOCATION, Constants.GetData(user.getString("latitude") + "," + user.getString("longitude")));
                        pref.SharedSetString(Constants.CNIC_ISSUE_DATE, Constants.GetData(data.getString("dateOfIssuance")));
                        pref.SharedSetString(Constants.CNIC_EXPIRY_DATE, Constants.GetData(data.getString("cnicExpiryDate")));
                        pref.SharedSetString(Constants.DOB, Constants.GetData(data.getString("dob")));
                        pref.SharedSetString(Constants.CNIC_CITY, Constants.GetData(data.getString("cityName")));
                        cnicExpiryDate = data.getString("cnicExpiryDate");
                        DateOfBirth = data.getString("dob");
                        // optDouble falls back to 0, so a missing or non-numeric rating shows
                        // "0.0".
                        binding.ratingBar.setText(String.valueOf(user.optDouble("rating", 0)));
                        // Only an edit announces success; the refresh from LoadProfile (key null)
                        // stays silent, and so does its failure below.
                        if (key != null) CustomSnackBar.AccessSnackBar(ProfileActivity.this, "Profile Updated Successfully");
                    } catch (Exception e) {
                        Log.d("TAG", "UpdateUserProfile: " + e.getLocalizedMessage());
                    }
                } else if (key != null) {
                    CustomSnackBar.FailedSnackBar(ProfileActivity.this, "Profile not Updated, Please try again");
                }
                // Runs on every outcome; after a failed edit it puts the stored text back in the
                // field.
                ShowStored();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("TAG", "onFailure: " + t.getMessage());
                UtilsDialog.dismissDialog(dialog);
                binding.SwipeToRefresh.setRefreshing(false);
                // Redrawing from the stored values puts an edited field back to what is saved.
                ShowStored();
                CustomSnackBar.FailedSnackBar(ProfileActivity.this, "Network Connectivity Error");
            }
        });
    }

    /** The card status as MainActivity.CardStatus reads it. */
    private void GetVerificationStatus() {
        RestClient.get().GetUserVerifiedDocuments(Auth(), pref.SharedGetString(Constants.PHONE)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // No success check here: an error response has no body, the parse fails and
                // VerificationStatus keeps its last value.
                try {
                    VerificationStatus = MainActivity.CardStatus(new JSONObject(String.valueOf(response.body())).getJSONObject("data"));
                    ShowStored();
                } catch (Exception e) {
                    Log.d("TAG", "GetVerificationStatus: " + e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Only logged; the screen keeps the previous status.
                Log.d("TAG", "onFailure: " + t.getMessage());
            }
        });
    }

    private void GetProfessions() {
        RestClient.get().GetSelectedProfessionStatus(Auth(), pref.SharedGetString(Constants.PHONE)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Any code other than 200 keeps the current list.
                if (response.code() != 200) return;
                try {
                    JSONArray array = new JSONObject(String.valueOf(response.body())).getJSONArray("data");
                    // Clearing the shared list also changes what MainActivity and other readers
                    // see; each item is built with true where GetProfessionList passes false.
                    MainActivity.FilteredSelectedProfessionList.clear();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject p = array.getJSONObject(i);
                        MainActivity.FilteredSelectedProfessionList.add(new ProfessionModel(p.getInt("id"),
                                p.getString("englishTitle"), p.getString("urduTitle"), p.getString("image"), true));
                    }
                    ShowStored();
                } catch (Exception e) {
                    Log.d("TAG", "GetProfessions: " + e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("TAG", "onFailure: " + t.getMessage());
            }
        });
    }

    /** Shares a snapshot of the card view as an image. */
    private void ShareCard() {
        try {
            View card = binding.tcLayout.TasdeeqCard;
            // The bitmap takes the card's current size; before layout that size is 0, createBitmap
            // throws and the catch reports it.
            Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
            // The share button is hidden only while drawing so it is not in the image.
            binding.tcLayout.sharebtn.setVisibility(View.INVISIBLE);
            card.draw(new Canvas(bitmap));
            binding.tcLayout.sharebtn.setVisibility(View.VISIBLE);
            // insertImage adds the image to the MediaStore image collection to get a shareable
            // URI, so each share leaves an entry there.
            Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Tasdeeq_Card", null));
            Intent share = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(share, "Share Tasdeeq Card"));
        } catch (Exception e) {
            Log.d("TAG", "ShareCard: " + e.getLocalizedMessage());
            CustomSnackBar.FailedSnackBar(this, "Card can't be shared right now");
        }
    }
}
