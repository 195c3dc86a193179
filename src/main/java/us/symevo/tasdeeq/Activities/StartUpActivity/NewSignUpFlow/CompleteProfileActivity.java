/*
 * Collects a profile in two steps: a camera photo of the user with name, father's name and gender,
 * then a photo of the NIC front with its number. Each capture is written to a file in the app's
 * pictures folder, decoded, resized, rotated and written back. It is then kept both as a bitmap,
 * for checking and preview, and as a multipart part. PictureType, set before the camera opens,
 * decides which slot the result fills. Submitting makes two chained server calls: the text fields
 * go first, and only after that succeeds is the user photo uploaded, the returned user fields
 * stored in SharedPref and TrustedDeviceActivity started.
 */
package us.symevo.tasdeeq.Activities.StartUpActivity.NewSignUpFlow;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Activities.StartUpActivity.TrustedDeviceActivity;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.ImageUtil;
import us.symevo.tasdeeq.Utils.PermissionManager;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.WebAPI.RestClient;
import us.symevo.tasdeeq.databinding.ActivityCompleteProfileBinding;

public class CompleteProfileActivity extends AppCompatActivity {

    private ActivityCompleteProfileBinding binding;

    /**
     * UserImage and NicImage hold the processed capture for each step and double as the "photo
     * taken" flags the validators test; bitmap is scratch space for the latest capture until
     * PictureTypeBitmap copies it into one of them.
     */
    private Bitmap UserImage, NicImage, bitmap;

    /**
     * gender stays empty until a radio button is checked, which ValidationForm1 treats as no
     * choice; PictureType is "userImage" or "cnicFront" and must be set before openCamera, because
     * onActivityResult reads it to know where the result goes.
     */
    private String gender ="", PictureType = "userImage";
    private Dialog dialog;
    /**
     * profile accumulates the values of both steps, and SaveProfile and SaveProfilePicture read
     * the request data from it.
     */
    private ProfileModel profile;
    private MultipartBody.Part multiUserImage,multiNicImage;
    private PermissionManager manager;
    private SharedPref pref;
    /**
     * Path of the capture in progress, set by openCamera and read back in onActivityResult, so
     * only one capture is tracked at a time.
     */
    File imageFile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompleteProfileBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        profile = new ProfileModel();
        pref = new SharedPref(this);

        dialog = UtilsDialog.progressDialog(this);
        manager = new PermissionManager(this, Utils.Permissions);

        binding.genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // i is the id of the checked button, and its visible text is stored and later sent
                // unchanged as the gender field.
                RadioButton radioButton = findViewById(i);
               gender = radioButton.getText().toString();
            }
        });
    }

    public void onClick(View v){
        ImageButton madad_but = binding.includedLayout.btnMadad;
        if (v == binding.btnNext){
           ValidationForm1();
        }
        if (v == binding.btnSubmit){
           ValidationForm2();
        }

        if (v == binding.UserImage){
            PictureType = "userImage";
            // The camera opens only when SetPermission returns true; the millisecond suffix gives
            // every capture a new file name.
            if (manager.SetPermission())
                openCamera("TApp" + "_" + System.currentTimeMillis());
        }

        if (v == binding.NicImage){
            PictureType = "cnicFront";
            if (manager.SetPermission())
                openCamera("TApp" + "_" + System.currentTimeMillis());
        }
    }

    /**
     * Checks run in order (photo, name, father's name, gender), and the first one that fails shows
     * its message and stops; text is not trimmed, so a lone space passes.
     */
    private void ValidationForm1(){
        String name = binding.etName.getText().toString();
        String fName = binding.etFatherName.getText().toString();

        if (UserImage == null){
            CustomSnackBar.FailedSnackBar(this, "Please Take your Picture");
        }else if (TextUtils.isEmpty(name)){
            CustomSnackBar.FailedSnackBar(this, "Enter your name");
        }else if (TextUtils.isEmpty(fName)){
            CustomSnackBar.FailedSnackBar(this, "Enter your Father name");
        }else if (TextUtils.isEmpty(gender)){
            CustomSnackBar.FailedSnackBar(this, "Please Select Gender");
        }else {
            profile.setName(name);
            profile.setFatherName(fName);
            profile.setGender(gender);
            profile.setUserImage(UserImage);
            // Moves from step one to step two by hiding layout1, sliding in layout2 and advancing
            // the step view by one; onBackPressed undoes exactly these changes.
            binding.layout1.setVisibility(View.GONE);
            AnimVisibility(true, binding.layout2);
            binding.stepView.go(binding.stepView.getCurrentStep() + 1, true);
            binding.layout2.setVisibility(View.VISIBLE);
        }
    }

    private void ValidationForm2(){
        String NICNo = binding.etNIC.getText().toString();

        if (NicImage == null){
            CustomSnackBar.FailedSnackBar(this, "Please Take your NIC Front Picture");
        }else if (TextUtils.isEmpty(NICNo)){
            CustomSnackBar.FailedSnackBar(this, "Please Enter NIC no");
        }else if (NICNo.length() < 15){
            CustomSnackBar.FailedSnackBar(this, "Please Enter Valid NIC no");
        }else {
            // The dialog opened here is closed only by NotSaved or by the success path in
            // SaveProfilePicture.
            UtilsDialog.showDialog(dialog);
            profile.setNIC(NICNo);
            profile.setNicImage(NicImage);
            SaveProfile();
        }
    }

    /**
     * Sends the form's fields through UpdateUserProfile, as MoreDetailActivity does, then the photo.
     * The progress dialog shows while they run.
     */
    private void SaveProfile() {
        // The phone comes from SharedPref rather than the form, and the CNIC is sent with its
        // dashes removed, so "12345-1234567-1" goes up as 13 digits.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("phoneNumber", pref.SharedGetString(Constants.PHONE))
                .addFormDataPart("name", profile.getName())
                .addFormDataPart("fatherName", profile.getFatherName())
                .addFormDataPart("gender", profile.getGender())
                .addFormDataPart("cnicNumber", profile.getNIC().replace("-", ""))
                .build();
        // A non-2xx reply goes to NotSaved with its status code, so the picture upload never
        // starts unless the fields were accepted.
        RestClient.get().UpdateUserProfile(Auth(), body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    SaveProfilePicture();
                } else {
                    NotSaved("HTTP " + response.code());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                NotSaved(t.getMessage());
            }
        });
    }

    /**
     * Uploads the photo part and stores the profile the answer holds, as MoreDetailActivity does.
     * Then TrustedDeviceActivity starts in a new, cleared task, so back cannot return to this form.
     */
    private void SaveProfilePicture() {
        RestClient.get().UpdateUserProfilePicture(Auth(), pref.SharedGetString(Constants.PHONE), profile.getMultiUserImage()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (!response.isSuccessful()) {
                    NotSaved("HTTP " + response.code());
                    return;
                }
                try {
                    // Reads data.user from the reply; if any key is missing the exception is only
                    // logged, and the dialog still closes and navigation still happens, leaving
                    // those preferences unchanged.
                    JSONObject user = new JSONObject(response.body().toString()).getJSONObject("data").getJSONObject("user");
                    pref.SharedSetString(Constants.NAME, Constants.GetData(user.getString("name")));
                    pref.SharedSetString(Constants.F_NAME, Constants.GetData(user.getString("fatherName")));
                    pref.SharedSetString(Constants.CNIC, Constants.GetData(user.getString("cnic")));
                    pref.SharedSetString(Constants.PROFILE, Constants.GetData(user.getString("pictureLink")));
                } catch (Exception e) {
                    Log.d("TAG", "SaveProfilePicture: " + e.getLocalizedMessage());
                }
                UtilsDialog.dismissDialog(dialog);
                startActivity(new Intent(CompleteProfileActivity.this, TrustedDeviceActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                NotSaved(t.getMessage());
            }
        });
    }

    /**
     * Shared failure path for both calls: logs the reason, closes the progress dialog and shows
     * one generic retry message whatever went wrong.
     */
    private void NotSaved(String why) {
        Log.d("TAG", "SaveProfile: " + why);
        UtilsDialog.dismissDialog(dialog);
        CustomSnackBar.FailedSnackBar(this, "Profile not Updated, Please try again");
    }

    /**
     * The header value is the stored token type and access token joined directly, with nothing
     * inserted between them.
     */
    private String Auth() {
        return pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN);
    }

    @Override
    public void onBackPressed() {
        // Back on step one leaves the screen; back on step two returns to step one and moves the
        // step view back by one.
        if (binding.layout1.getVisibility() == View.VISIBLE){
            finish(); overridePendingTransition(R.anim.anim_slide_in_right,R.anim.anim_slide_out_right);
        }else if (binding.layout2.getVisibility() == View.VISIBLE){
            binding.layout1.setVisibility(View.VISIBLE);
            binding.stepView.go(binding.stepView.getCurrentStep() - 1, true);
            binding.layout2.setVisibility(View.GONE);
            AnimVisibility(false, binding.layout1);
        }
    }

    // Capture image from camera
    public void openCamera(String filename) {
        // Uses the app-specific external pictures folder and creates it if it is missing.
        File file = new File(String.valueOf(getExternalFilesDir(Environment.DIRECTORY_PICTURES)));
        if (!file.exists()) {
            file.mkdir();
        }
        imageFile = new File(file, filename+".jpg");
        Log.d("TAG", "openCamera: "+ imageFile.getAbsolutePath());
        try {
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera app writes the full-size image to this FileProvider URI; if the authority
            // is not configured, getUriForFile throws and the catch below shows the retry message.
            i.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                    this,
                    "us.symevo.tasdeeq.fileprovider",
                    imageFile));
            startActivityForResult(i, Constants.PICK_IMAGE_CAMERA);
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        } catch (Exception e) {
            e.printStackTrace();
            CustomSnackBar.FailedSnackBar(this,"Error try again click photo");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful camera result is handled, so a cancelled capture keeps the previous
        // photo and part.
        if (requestCode == Constants.PICK_IMAGE_CAMERA && resultCode == RESULT_OK) {
            try {
                if (imageFile != null) {
                    String imagePath = imageFile.getPath();
                    if (!imagePath.equals("")) {
                        File file = new File(imagePath);
                        // Decodes the full capture, then scales it through ImageUtil.ResizeImage
                        // with 1024 before rotating it.
                        bitmap = BitmapFactory.decodeStream(new FileInputStream(file));
                        bitmap = ImageUtil.ResizeImage(bitmap, 1024.0F, true);
                        try {
                            // If rotation throws, PictureTypeBitmap is skipped, so the preview and
                            // bitmap slot stay as they were even though the file and part below
                            // are still updated.
                            bitmap = ImageUtil.rotateImageIfRequiredByRotation(bitmap, imageFile.getPath());

                            PictureTypeBitmap(PictureType);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Overwrites the capture with the processed bitmap, so the multipart part
                        // built next carries the resized, rotated image.
                        ImageUtil.BitmapToFile(file, bitmap);
                        SetImageToMultiPart(PictureType, file);
                    }
                }else {
                    CustomSnackBar.WarningSnackBar(this,"Please take Picture Again");
                }
            } catch (FileNotFoundException e) {
                Log.e("TAG ERROR", "onActivityResult: while taking photo " + e.getMessage());
                CustomSnackBar.WarningSnackBar(this,"Photo file can't be created, please try again");
            }
        }
    }

    /**
     * Copies the scratch bitmap into the slot named by PictureType, shows it and clears the
     * placeholder padding; any other value changes nothing.
     */
    private void PictureTypeBitmap(String PictureType){
        switch (PictureType){
            case "userImage":
                UserImage = bitmap;
                binding.UserImage.setImageBitmap(UserImage);
                binding.UserImage.setPadding(0,0,0,0);
                break;
            case "cnicFront":
                NicImage = bitmap;
                binding.NicImage.setImageBitmap(NicImage);
                binding.NicImage.setPadding(0,0,0,0);
                break;
        }
    }

    /**
     * Builds a part from the rewritten file with PictureType as its name argument and stores it on
     * the field and the profile; on an exception only a log line is written and the previous part
     * stays.
     */
    private void SetImageToMultiPart(String PictureType, File file){
        try {
            switch (PictureType){
                case "userImage":
                    multiUserImage = ImageUtil.CreateFileToMultiPart(file, PictureType);
                    profile.setMultiUserImage(multiUserImage);
                    break;
                case "cnicFront":
                    multiNicImage = ImageUtil.CreateFileToMultiPart(file, PictureType);
                    profile.setMultiNIC(multiNicImage);
                    break;
                default:
                    Log.d("TAG", "SetImageToMultiPart: Not Required");
                    break;
            }
        }catch (Exception e){
            Log.d("TAG", "SetImageToMultiPart: "+e);
        }
    }

    /**
     * true plays the slide-in-from-left used when moving forward, and false the
     * slide-in-from-right used when going back.
     */
    private void AnimVisibility(Boolean AnimType, View view){
        Animation animation;
        if (AnimType)
            animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.anim_slide_in_left);
        else
            animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.anim_slide_in_right);

        view.startAnimation(animation);
    }
}
