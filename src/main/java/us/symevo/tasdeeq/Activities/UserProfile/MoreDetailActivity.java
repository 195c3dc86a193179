/*
 * Shows and edits the user's extra profile details: picture, CNIC number and expiry, date of
 * birth, email and city. The values come from SharedPref and from static fields on
 * ProfileActivity. Email is edited through the keyboard's Done key, the city through a
 * LocationSelectionActivity result, and the picture through the camera or gallery followed by a
 * confirmation dialog. Each edit posts a multipart request through RestClient with the stored
 * token, and a successful reply writes the returned user fields back to SharedPref. GetUserDetails
 * then redraws the screen from storage, and it is also how invalid input, cancels and server
 * rejections undo an edit on screen.
 */
package us.symevo.tasdeeq.Activities.UserProfile;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Activities.FindWork.FindJobFlow.LocationSelectionActivity;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomEditText;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.ImageUtil;
import us.symevo.tasdeeq.Utils.PermissionManager;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.WebAPI.RestClient;
import us.symevo.tasdeeq.databinding.ActivityMoreDetailBinding;

/**
 * Edit controls are only shown when the screen is opened with a VerificationStatus other than 1.
 */
public class MoreDetailActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityMoreDetailBinding binding;
    private SharedPref pref;
    /**
     * A progress dialog shared by both upload calls; it is shown before each request is enqueued
     * and dismissed in both the success and failure callbacks.
     */
    private Dialog dialog;
    /**
     * The camera's output file, set in openCamera and read again in onActivityResult, so it must
     * keep its value until the camera returns.
     */
    private File imageFile;
    Bitmap bitmap;
    PermissionManager manager;
    /**
     * All three permissions are handed to PermissionManager together each time the picture chooser
     * is requested.
     */
    private String[] Permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Read from the intent, defaulting to -1 when the extra is absent; only the value 1 locks
     * editing in isEditable.
     */
    private int VerificationStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMoreDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        VerificationStatus = getIntent().getIntExtra("VerificationStatus", -1);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Utils.StatusColorChanger(this, R.color.colorPrimaryDark);
        }

        pref = new SharedPref(this);
        dialog = UtilsDialog.progressDialog(this);

        // Fills every field from storage before the listeners are attached, so the editors start
        // with the stored values.
        GetUserDetails();

        // On Done, a non-empty valid email is sent to the server. An invalid one is replaced by
        // the stored email and a warning is shown, and an empty one is just replaced by the stored
        // email. The field is disabled in every Done case, and returning false lets the default
        // IME handling run too.
        binding.etEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String etEmailText = binding.etEmail.getText().toString();
                    if (!TextUtils.isEmpty(etEmailText)) {
                        if (Utils.EmailValidate(etEmailText)) {
                            UpdateUserProfile(RequestBody("email", etEmailText));
                        } else {
                            GetUserDetails();
                            CustomSnackBar.WarningSnackBar(MoreDetailActivity.this, "Please Enter Valid Email Address");
                        }
                    } else {
                        GetUserDetails();
                    }
                    binding.etEmail.setEnabled(false);
                }
                return false;
            }
        });

        // Pressing back while the keyboard is up throws away the typed email by reloading the
        // stored one, then locks the field again.
        binding.etEmail.setKeyImeChangeListener(new CustomEditText.KeyImeChange() {
            @Override
            public void onKeyIme(int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    String etEmailText = binding.etEmail.getText().toString();
                    GetUserDetails();
                    binding.etEmail.setEnabled(false);
                }
            }
        });

        // Done on the city field only locks it; the typed text is never sent, because city changes
        // go through LocationSelectionActivity instead.
        binding.etCity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.etCity.setEnabled(false);
                }
                return false;
            }
        });

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Redraws every field from SharedPref and ProfileActivity's static dates, and first reapplies
     * the edit lock. Callers use it both to show fresh data after a save and to roll back an edit
     * that was rejected or cancelled.
     */
    private void GetUserDetails() {
        isEditable();
        Glide.with(this).load(pref.SharedGetString(Constants.PROFILE)).placeholder(ContextCompat.getDrawable(this, R.drawable.profile_dummy)).into(binding.ivProfile);
        // The Constants.DEFAULT marker means nothing is stored, so it is shown as an empty field
        // rather than as the marker text.
        binding.tvNIC.setText(pref.SharedGetString(Constants.CNIC).equalsIgnoreCase(Constants.DEFAULT) ? "" : pref.SharedGetString(Constants.CNIC));
        binding.etEmail.setText(pref.SharedGetString(Constants.EMAIL).equalsIgnoreCase(Constants.DEFAULT) ? "" : pref.SharedGetString(Constants.EMAIL));
        // An expiry value that is empty, contains a slash, reads "null" or equals the default
        // marker is replaced with 00/00/0000. That placeholder is what the next line checks to
        // hide the expiry row, so any other value keeps the row visible.
        binding.tvNICExpiry.setText((TextUtils.isEmpty(ProfileActivity.cnicExpiryDate) || ProfileActivity.cnicExpiryDate.contains("/") || ProfileActivity.cnicExpiryDate.equalsIgnoreCase("null") || ProfileActivity.cnicExpiryDate.equalsIgnoreCase(Constants.DEFAULT)) ? "00/00/0000" : ProfileActivity.cnicExpiryDate);
        binding.CNICLayout.setVisibility(binding.tvNICExpiry.getText().toString().equalsIgnoreCase("00/00/0000") ? View.GONE : View.VISIBLE);
        binding.tvDOB.setText((TextUtils.isEmpty(ProfileActivity.DateOfBirth) || ProfileActivity.DateOfBirth.contains("/") || ProfileActivity.DateOfBirth.equalsIgnoreCase("null") || ProfileActivity.DateOfBirth.equalsIgnoreCase(Constants.DEFAULT)) ? "00/00/0000" : ProfileActivity.DateOfBirth);
        binding.DOBLayout.setVisibility(binding.tvDOB.getText().toString().equalsIgnoreCase("00/00/0000") ? View.GONE : View.VISIBLE);
        // The location is stored as "latitude,longitude", for example "31.5,74.3", which splits
        // into two doubles for Utils.GetLocation. A value with no comma makes the index 1 access
        // throw, and a non-numeric part makes parseDouble throw; both land in the catch and leave
        // the city blank.
        String[] CityCoords = pref.SharedGetString(Constants.LAST_LOGIN_LOCATION).split(",");
        try {
            binding.etCity.setText(Utils.GetLocation(this, Double.parseDouble(CityCoords[0]), Double.parseDouble(CityCoords[1])));
        } catch (Exception e) {
            Log.d("TAG", "GetUserDetails: " + e.getLocalizedMessage());
            binding.etCity.setText("");
        }

    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled here.
        if (v == binding.ivBack) {
            onBackPressed();
        }
    }

    /**
     * Each edit control is both disabled and hidden when VerificationStatus is 1, and enabled and
     * visible for any other value, including the -1 default.
     */
    private void isEditable() {
        binding.ivProfileUpdate.setEnabled(VerificationStatus != 1);
        binding.ivProfileUpdate.setVisibility(VerificationStatus == 1 ? View.GONE : View.VISIBLE);

        binding.ivEditCity.setEnabled(VerificationStatus != 1);
        binding.ivEditCity.setVisibility(VerificationStatus == 1 ? View.GONE : View.VISIBLE);

        binding.ivEditEmail.setEnabled(VerificationStatus != 1);
        binding.ivEditEmail.setVisibility(VerificationStatus == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The slide-right pair is applied after finish() so that the closing transition uses it.
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    public void OnUpdateProfile(View view) {
        manager = new PermissionManager(this, Permissions);
        // The chooser opens only when SetPermission returns true; otherwise this call does nothing
        // further.
        if (manager.SetPermission()) {
            PopUpPictureSelection(this);
        }
    }

    public void PopUpPictureSelection(Context context) {
        //create a dialog box to select media file
        try {
            // Branches below compare against these labels, so changing a label's text means
            // changing its matching branch too.
            final CharSequence[] options = {"Take Photo", "Choose From Gallery", "Cancel"};
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Select Option");
            builder.setItems(options, (dialog, item) -> {
                if (options[item].equals("Take Photo")) {
                    dialog.dismiss();
                    // The file name is "TApp_" plus the current time in milliseconds, which keeps
                    // each capture unique.
                    openCamera("TApp_" + System.currentTimeMillis());
                } else if (options[item].equals("Choose From Gallery")) {
                    dialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(intent, Constants.PICK_IMAGE_GALLERY);
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } catch (Exception ex) {
            // Any exception while building or showing the chooser is reported with this toast and
            // a stack trace instead of crashing.
            Toast.makeText(context, "Camera Permission error", Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
        }
    }

    public void openCamera(String fileName) {
        // Uses the app-specific external Pictures directory. mkdir creates only the last path
        // level, and its result is not checked.
        File direct = new File(String.valueOf(getExternalFilesDir(Environment.DIRECTORY_PICTURES)));
        if (!direct.exists()) {
            direct.mkdir();
        }

        imageFile = new File(direct, fileName + ".jpg");
        Log.d("TAG", "openCamera: " + imageFile.getAbsolutePath());
        try {
            Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera app receives a FileProvider content URI rather than a file path.
            // getUriForFile throws if the authority or path is not set up for the provider; the
            // catch below turns that into a snackbar.
            it.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "us.symevo.tasdeeq.fileprovider", imageFile));
            startActivityForResult(it, Constants.PICK_IMAGE_CAMERA);
        } catch (Exception e) {
            e.printStackTrace();
            CustomSnackBar.FailedSnackBar(this, "Error try again click photo");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: the full-size photo is already in imageFile, because EXTRA_OUTPUT was
        // set, so the returned intent is not read.
        if (requestCode == Constants.PICK_IMAGE_CAMERA && resultCode == Activity.RESULT_OK) {
            //after taking photo from camera
            try {
                // imageFile is null here only if openCamera did not run on this instance before
                // the result arrived.
                if (imageFile != null) {
                    String path = imageFile.getPath();
                    if (!path.equals("")) {
                        File file_image = new File(path);
                        //resize the bitmap and rotate if image vertical due to EXIF disordering
                        bitmap = BitmapFactory.decodeStream(new FileInputStream(file_image));
                        bitmap = ImageUtil.ResizeImage(bitmap, 500, true);
                        try {
                            // If the orientation cannot be read, the resized but unrotated bitmap
                            // is kept and processing continues.
                            bitmap = ImageUtil.rotateImageIfRequired(bitmap, Uri.fromFile(imageFile));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        //overwrite the bitmap to file
                        ImageUtil.BitmapToFile(file_image, bitmap);
                        //set the image in imageview from bitmap
                        Glide.with(this).load(bitmap).placeholder(ContextCompat.getDrawable(this, R.drawable.profile_dummy)).into(binding.ivProfile);
                        // The preview is already showing the new picture; the upload still waits
                        // for the user to confirm.
                        VerifyImageToUpload(file_image);
                    }
                } else {
                    CustomSnackBar.WarningSnackBar(this, "Please take Picture Again");
                }
            } catch (FileNotFoundException e) {
                Log.e("TAG ERROR", "onActivityResult: while taking photo " + e.getMessage());
                CustomSnackBar.WarningSnackBar(this, "Photo file can't be created, please try again");
            }
        } else if (requestCode == Constants.PICK_IMAGE_GALLERY && resultCode == Activity.RESULT_OK) {
            //after selecting image from gallery
            Uri uri = data.getData();
            // Gallery result: the picked image is decoded, resized, rotated and written to a new
            // app-owned JPEG, so the upload works from that copy and not from the gallery item.
            try {
                //get bitmap from the gallery uri
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                //resize the bitmap and rotate if image taken vertical due to EXIF disordering
                bitmap = ImageUtil.ResizeImage(bitmap, 500, true);
                try {
                    bitmap = ImageUtil.rotateImageIfRequired(bitmap, uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                //write the processed bitmap to an app-specific copy used for the upload
                File file_path = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "TApp_" + System.currentTimeMillis() + ".jpg");
                ImageUtil.BitmapToFile(file_path, bitmap);
                //set the image in imageview from bitmap
                Glide.with(this).load(bitmap).placeholder(ContextCompat.getDrawable(this, R.drawable.profile_dummy)).into(binding.ivProfile);
                VerifyImageToUpload(file_path);
            } catch (Exception e) {
                Log.e("TAG ERROR", "onActivityResult: while setting photo from gallery " + e.getMessage());
                CustomSnackBar.WarningSnackBar(this, "Photo file can't be created, please try again");
            }
        } else if (requestCode == Constants.LOCATION_CHANGE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (Utils.isNetworkAvailable(this)) {
                    RequestBody params = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("phoneNumber", pref.SharedGetString(Constants.PHONE))
                            .addFormDataPart("longitude", String.valueOf(Constants.getLongitude))
                            .addFormDataPart("latitude", String.valueOf(Constants.getLatitude))
                            .build();

                    UpdateUserProfile(params);
                } else {
                    GetUserDetails();
                    CustomSnackBar.FailedSnackBar(this, "Network Connectivity Error");
                }
            } else {
                GetUserDetails();
            }
        }
    }

    /**
     * Queries the DATA column for the given content URI and returns the value from the first row.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Asks the user to confirm the already-previewed picture. Yes uploads the file if online and
     * otherwise redraws and warns. No reloads the stored profile URL into the image view, undoing
     * the preview; the processed file stays on disk either way.
     */
    private void VerifyImageToUpload(File file_image) {
        new AlertDialog.Builder(this)
                .setMessage("Are you sure you want to Update Profile Image?")
                .setTitle("Profile Update!")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (Utils.isNetworkAvailable(MoreDetailActivity.this)) {
                            UpdateUserProfilePicture(pref.SharedGetString(Constants.PHONE), file_image);
                        } else {
                            GetUserDetails();
                            CustomSnackBar.FailedSnackBar(MoreDetailActivity.this, "Network Connectivity Error");
                        }
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Glide.with(MoreDetailActivity.this).load(pref.SharedGetString(Constants.PROFILE)).placeholder(ContextCompat.getDrawable(MoreDetailActivity.this, R.drawable.profile_dummy)).into(binding.ivProfile);
            }
        }).show();
    }

    public void onClickEditCityName(View view) {
        // The isFromProfile extra is sent with the request; the outcome comes back through
        // onActivityResult under LOCATION_CHANGE_REQUEST_CODE.
        startActivityForResult(new Intent(MoreDetailActivity.this, LocationSelectionActivity.class).putExtra("isFromProfile", true), Constants.LOCATION_CHANGE_REQUEST_CODE);
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
    }

    /**
     * Acts as a toggle. Enabling clears the field so a new email can be typed, and opens the
     * keyboard. Disabling only locks the field and sends nothing.
     */
    public void onClickEmail(View view) {
        if (binding.etEmail.isEnabled()) {
            binding.etEmail.setEnabled(false);
        } else {
            binding.etEmail.setEnabled(true);
            binding.etEmail.setFocusable(true);
            binding.etEmail.setText("");
            binding.etEmail.requestFocus();
            Utils.showKeyboard(binding.etEmail, this);
        }
    }

    /**
     * Sends one multipart form to the profile endpoint. The authorization value is the stored
     * token type directly joined to the access token. Whether the reply succeeds or fails, the
     * progress dialog is dismissed once.
     */
    private void UpdateUserProfile(RequestBody params) {
        if (Utils.isNetworkAvailable(this)) {
            UtilsDialog.showDialog(dialog);
            RestClient.get().UpdateUserProfile(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), params).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        try {
                            Log.d("TAG", "onResponse: UserProfile " + response.body().toString());
                            // Every key is read before anything is written, so a missing key
                            // throws a JSONException before SharedPref changes. In that case
                            // GetUserDetails is not called, and the edited value stays on screen.
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONObject user = data.getJSONObject("user");
                            String email = user.getString("email");
                            String name = user.getString("name");
                            String fatherName = user.getString("fatherName");
                            String cnic = user.getString("cnic");
                            String userImage = user.getString("pictureLink");
                            String latitude = user.getString("latitude");
                            String longitude = user.getString("longitude");
                            String cnicIssueDate = data.getString("dateOfIssuance");
                            String cnicExpiry = data.getString("cnicExpiryDate");
                            String dob = data.getString("dob");
                            String cnic_city = data.getString("cityName");
                            pref.SharedSetString(Constants.EMAIL, Constants.GetData(email));
                            pref.SharedSetString(Constants.NAME, Constants.GetData(name));
                            pref.SharedSetString(Constants.F_NAME, Constants.GetData(fatherName));
                            pref.SharedSetString(Constants.CNIC, Constants.GetData(cnic));
                            pref.SharedSetString(Constants.PROFILE, Constants.GetData(userImage));
                            // Saved in the "latitude,longitude" form that GetUserDetails splits
                            // when it rebuilds the city name.
                            pref.SharedSetString(Constants.LAST_LOGIN_LOCATION, Constants.GetData(latitude + "," + longitude));
                            pref.SharedSetString(Constants.CNIC_ISSUE_DATE, Constants.GetData(cnicIssueDate));
                            pref.SharedSetString(Constants.CNIC_EXPIRY_DATE, Constants.GetData(cnicExpiry));
                            pref.SharedSetString(Constants.DOB, Constants.GetData(dob));
                            pref.SharedSetString(Constants.CNIC_CITY, Constants.GetData(cnic_city));
                            GetUserDetails();
                        } catch (Exception e) {
                            Log.d("TAG", "onResponse: " + e.getLocalizedMessage());
                        }
                    } else {
                        // A non-2xx reply rolls the screen back to the stored values.
                        GetUserDetails();
                    }
                    UtilsDialog.dismissDialog(dialog);
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.d("TAG", "onResponse: " + t.getMessage());
                    UtilsDialog.dismissDialog(dialog);
                }
            });
        } else {
            CustomSnackBar.FailedSnackBar(this, "Network Connectivity Error");
        }
    }

    /**
     * Uploads the file as a multipart part named userImage, with the phone number passed as a
     * separate argument. Its reply handling matches UpdateUserProfile: it stores the returned user
     * fields and redraws, or rolls back on a non-2xx status.
     */
    private void UpdateUserProfilePicture(String phoneNumber, File file) {
        if (Utils.isNetworkAvailable(this)) {
            UtilsDialog.showDialog(dialog);
            MultipartBody.Part part = ImageUtil.CreateFileToMultiPart(file, "userImage");
            RestClient.get().UpdateUserProfilePicture(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), phoneNumber, part).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        try {
                            Log.d("TAG", "onResponse: UserProfile " + response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONObject user = data.getJSONObject("user");
                            String email = user.getString("email");
                            String name = user.getString("name");
                            String fatherName = user.getString("fatherName");
                            String cnic = user.getString("cnic");
                            String userImage = user.getString("pictureLink");
                            String latitude = user.getString("latitude");
                            String longitude = user.getString("longitude");
                            String cnicIssueDate = data.getString("dateOfIssuance");
                            String cnicExpiry = data.getString("cnicExpiryDate");
                            String dob = data.getString("dob");
                            String cnic_city = data.getString("cityName");
                            pref.SharedSetString(Constants.EMAIL, Constants.GetData(email));
                            pref.SharedSetString(Constants.NAME, Constants.GetData(name));
                            pref.SharedSetString(Constants.F_NAME, Constants.GetData(fatherName));
                            pref.SharedSetString(Constants.CNIC, Constants.GetData(cnic));
                            pref.SharedSetString(Constants.PROFILE, Constants.GetData(userImage));
                            // The same "latitude,longitude" form that GetUserDetails splits.
                            pref.SharedSetString(Constants.LAST_LOGIN_LOCATION, Constants.GetData(latitude + "," + longitude));
                            pref.SharedSetString(Constants.CNIC_ISSUE_DATE, Constants.GetData(cnicIssueDate));
                            pref.SharedSetString(Constants.CNIC_EXPIRY_DATE, Constants.GetData(cnicExpiry));
                            pref.SharedSetString(Constants.DOB, Constants.GetData(dob));
                            pref.SharedSetString(Constants.CNIC_CITY, Constants.GetData(cnic_city));

                            GetUserDetails();
                        } catch (Exception e) {
                            Log.d("TAG", "onResponse: " + e.getLocalizedMessage());
                        }
                    } else {
                        GetUserDetails();
                    }
                    UtilsDialog.dismissDialog(dialog);
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.d("TAG", "onResponse: " + t.getMessage());
                    UtilsDialog.dismissDialog(dialog);
                }
            });
        } else {
            CustomSnackBar.FailedSnackBar(this, "Network Connectivity Error");
        }
    }

    /**
     * Builds the form used for single-field edits: the stored phone number plus one key and value,
     * such as "email" with the typed address. The method shares the name of okhttp3's RequestBody
     * type, which Java allows because method and type names live in separate namespaces.
     */
    private RequestBody RequestBody(String key, String val) {
        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("phoneNumber", pref.SharedGetString(Constants.PHONE))
                .addFormDataPart(key, val)
                .build();
    }
}
