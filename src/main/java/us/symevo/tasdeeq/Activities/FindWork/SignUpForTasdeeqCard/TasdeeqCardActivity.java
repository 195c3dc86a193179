/*
 * Walks a user through signing up for a card in three visible steps: a face photo, a CNIC number
 * check, and a photo of the CNIC front, after which the extracted details are submitted. Progress
 * is tracked by the step view and mirrored in CurrentStepState, which the handlers recompute from
 * the view before branching, while PictureType decides which static multipart part a new photo
 * fills. Photos come back through onActivityResult, are resized, rotated, written to a file and
 * shown in Fragment_ImageConfirmation; onBtnNext then saves them as Base64 in Constants and moves
 * on. After the front photo, UploadCNICtoVerify sends the face and CNIC parts, DialogConfirmation
 * lets the user correct the details read, and SubmitTasdeeqCard followed by UpdateUserProfile
 * finishes the flow.
 */
package us.symevo.tasdeeq.Activities.FindWork.SignUpForTasdeeqCard;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.vicmikhailau.maskededittext.MaskedEditText;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Activities.FindWork.FindJobFlow.JobMainActivity;
import us.symevo.tasdeeq.Activities.FindWork.SignUpForTasdeeqCard.Fragements.Fragment_ImageCapture;
import us.symevo.tasdeeq.Activities.FindWork.SignUpForTasdeeqCard.Fragements.Fragment_ImageConfirmation;
import us.symevo.tasdeeq.Activities.FindWork.SignUpForTasdeeqCard.Fragements.Fragment_NIC;
import us.symevo.tasdeeq.Activities.StartUpActivity.MainActivity;
import us.symevo.tasdeeq.Interfaces.ButtonClick;
import us.symevo.tasdeeq.Interfaces.ImageRotate;
import us.symevo.tasdeeq.Model.ResponseModel;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.ImageUtil;
import us.symevo.tasdeeq.Utils.LocationHelper;
import us.symevo.tasdeeq.Utils.PermissionManager;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.WebAPI.RestClient;
import us.symevo.tasdeeq.databinding.ActivityTasdeeqCardBinding;

/**
 * The activity is passed as the ButtonClick to Fragment_NIC and as the ImageRotate to
 * Fragment_ImageConfirmation, and it registers itself as the listener of every DatePickerDialog
 * built in DatePickers.
 */
public class TasdeeqCardActivity extends AppCompatActivity implements View.OnClickListener, ButtonClick, ImageRotate, DatePickerDialog.OnDateSetListener {
    /**
     * Index of the step being worked on. Handlers overwrite it from
     * binding.stepView.getCurrentStep() and add one to get the target step, so after a refused
     * move it must be set back to the view's step.
     */
    private int CurrentStepState = 0;
    private ActivityTasdeeqCardBinding binding;
    private PermissionManager manager;
    /**
     * Selects which multipart field SetImageToMultiPart fills: "userImage" for the face photo,
     * "cnicFront" once GetVerifyUserCNIC succeeds, and "Back" when stepping back or past the
     * front. In the camera branch it also decides whether the photo is cropped.
     */
    private String PictureType = "userImage";
    /**
     * Latest decoded image. onBtnNext turns it into Base64 and then clears it, and onClick uses
     * its presence to choose the preview voice note.
     */
    private Bitmap bitmap;
    /**
     * File the camera writes into. openCamera sets it, and the camera and crop result branches
     * reuse it; it is null in an instance that never started a capture, for example after the
     * activity is recreated.
     */
    private File imageFile;
    private Boolean isEmployeeCard = false;
    /**
     * Static, so the parts survive between steps. UploadCNICtoVerify reads UserImage and
     * userCnicImage, and SubmitTasdeeqCard reads UserImage, CNIC_FrontImage and CNIC_BackImage; a
     * new photo of the same type replaces the old part.
     */
    public static MultipartBody.Part CNIC_FrontImage, CNIC_BackImage, UserImage, userCnicImage;
    /**
     * Leave-flow dialog from CancelDialog, kept in a field so onDestroy can dismiss it.
     * DialogConfirmation declares its own local dialog of the same name, which this field does not
     * hold.
     */
    private Dialog ConfirmationDialog;
    /**
     * Progress dialog from UtilsDialog, shown around each network call and reused by all of them.
     */
    private Dialog dialog;
    private SharedPref pref;
    /**
     * Set to 3 whenever DialogConfirmation builds its dialog. btnNext compares it with 3 to choose
     * between unlocking the CNIC field and closing the dialog.
     */
    private int Attempts = 0;
    private MediaPlayer player;
    Dialog VerificationDialog;
    /**
     * Keys passed to SharedPref.GetVoiceOvers: index 0 for the face photo step, 1 for previewing a
     * taken photo, 2 for CNIC entry and 3 for the CNIC front photo. onClick picks one by step.
     */
    String[] VoiceNoteKeys = {"Uploadfacephoto", "Previewofimage", "EnterCNIC", "Uploadfrontphototocnic"};
    /**
     * JPEG quality handed to UCrop in cropImage.
     */
    private final int IMAGE_COMPRESSION = 80;
    /**
     * Filled from the data object of the UploadCNICtoVerify response; both are reset to false if
     * either flag is missing or unreadable.
     */
    Boolean isCnicDetected = false, isUserMatch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTasdeeqCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Employer mode changes where CancelDialog leaves to, and which completion text and next
        // screen UpdateUserProfile shows.
        isEmployeeCard = getIntent().getBooleanExtra("isEmployeeCard", false);
        Utils.StatusColorChanger(this, R.color.white);
        player = new MediaPlayer();
        manager = new PermissionManager(this, Utils.Permissions);
        dialog = UtilsDialog.progressDialog(this);
        pref = new SharedPref(this);
        // Styles the step indicator before the first fragment is placed.
        StepView();
        // Runs only when Constants does not flag a location fetch: it starts one and, 1500 ms
        // later on the main looper, copies whatever Constants.getLocationName holds at that moment
        // into the "Location" preference.
        if (!Constants.isLocationFetch) {
            Constants.StartGettingLocation();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pref.SharedSetString("Location", Constants.getLocationName);
                }
            }, 1500);
        }
        // Step 0 opens on the capture screen for the face photo, which matches PictureType's
        // initial "userImage".
        setFragment(new Fragment_ImageCapture(CurrentStepState), true, false);
    }

    /**
     * Reverse-geocodes the helper's coordinates to one address and logs its locality, admin area
     * and feature name; nothing is stored. Returns true once that address is read, and false when
     * there is no network or when the Geocoder throws IOException.
     */
    public boolean GetLocation(Context context, LocationHelper locationHelper) {
        List<Address> addresses = null;
        try {
            if (Utils.isNetworkAvailable(this)) {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                addresses = geocoder.getFromLocation(locationHelper.getLatitude(), locationHelper.getLongitude(), 1);
                final String cityName = addresses.get(0).getLocality();
                String stateName = addresses.get(0).getAdminArea();
                String featureName = addresses.get(0).getFeatureName();
                Log.d("TAG", "getmyLocation: " + featureName + "/n " + cityName + "/n " + cityName + " " + stateName);
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("TAG", "getmyLocation: " + e.getLocalizedMessage());
        }
        return false;
    }

    /**
     * Configures the step indicator for three steps, with green done and selected circles, grey
     * upcoming circles and the platform's short animation time. commit() applies the settings to
     * the view.
     */
    private void StepView() {
        binding.stepView.getState()
                .selectedTextColor(ContextCompat.getColor(this, R.color.white))
                .animationType(2)
                .selectedCircleColor(ContextCompat.getColor(this, R.color.lightGreen))
                .nextStepLineColor(ContextCompat.getColor(this, R.color.Grey))
                .selectedStepNumberColor(ContextCompat.getColor(this, R.color.white))
                .doneTextColor(ContextCompat.getColor(this, R.color.white))
                .doneStepMarkColor(ContextCompat.getColor(this, R.color.white))
                .doneCircleColor(ContextCompat.getColor(this, R.color.lightGreen))
                .animationDuration(getResources().getInteger(android.R.integer.config_shortAnimTime))
                .stepLineWidth(getResources().getDimensionPixelSize(R.dimen._2sdp))
                .textSize(getResources().getDimensionPixelSize(R.dimen._8sdp))
                .stepNumberTextSize(getResources().getDimensionPixelSize(R.dimen._8sdp))
                .selectedCircleRadius(getResources().getDimensionPixelSize(R.dimen._10sdp))
                .doneCircleRadius(getResources().getDimensionPixelSize(R.dimen._10sdp))
                .nextStepCircleEnabled(true)
                .nextStepCircleColor(ContextCompat.getColor(this, R.color.gray))
                .typeface(ResourcesCompat.getFont(this, R.font.roboto_regular))
                .stepsNumber(3)
                .commit();
    }

    @Override
    public void onClick(View v) {
        // The back arrow goes through onBackPressed, so it gets the same per-step navigation as
        // the system back key.
        if (v == binding.ivBack) {
            onBackPressed();
        }
        if (v == binding.btnMadad) {
            try {
                // A note that is already playing is not restarted. At step 0 or 2, a held bitmap
                // means a photo is being previewed, so key 1 wins over the step's own key; for
                // example, step 2 with no bitmap plays key 3.
                if (!player.isPlaying()) {
                    if ((CurrentStepState == 0 || CurrentStepState == 2) && bitmap != null) {
                        VoiceOverPlayer(this, VoiceNoteKeys[1]);
                    } else if (CurrentStepState == 0) {
                        VoiceOverPlayer(this, VoiceNoteKeys[0]);
                    } else if (CurrentStepState == 1) {
                        VoiceOverPlayer(this, VoiceNoteKeys[2]);
                    } else if (CurrentStepState == 2) {
                        VoiceOverPlayer(this, VoiceNoteKeys[3]);
                    }
                }

            } catch (Exception e) {
                Log.d("TAG", "onClick: " + e.getLocalizedMessage());
            }
        }

    }

    /**
     * Replaces player with a fresh MediaPlayer, loads the source stored for the given key through
     * SharedPref.GetVoiceOvers and plays it after a blocking prepare(). Failures are only logged,
     * so a missing note plays nothing. Because the field is replaced, later stop() calls act on
     * this newest player.
     */
    public void VoiceOverPlayer(Context context, String audioFileName) {
        try {
            player = new MediaPlayer();
            try {
                player.reset();
                player.setDataSource(new SharedPref(context).GetVoiceOvers(audioFileName));

            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                player.prepare();
                player.start();
            } catch (Exception e) {
                Log.d("TAG", "StartVoiceOver: " + e.getLocalizedMessage());
            }
        } catch (Exception e) {
            Log.d("TAG", "VoiceOverPlayer: " + e.getLocalizedMessage());
        }

    }

    /**
     * Steps back one stage using the view's current step. Step 0 asks whether to quit. Steps 1, 3
     * and 5 reopen the earlier screen, showing the saved Base64 image in a confirmation fragment
     * when one exists and a fresh capture screen otherwise. Step 2 returns to CNIC entry. Any
     * other step only resyncs CurrentStepState.
     */
    @Override
    public void onBackPressed() {
        if (binding.stepView.getCurrentStep() == 0) {
            CancelDialog(this);
        } else if (binding.stepView.getCurrentStep() == 1) {
            CurrentStepState--;
            // Going back from CNIC entry restores the face photo saved by onBtnNext, so bitmap is
            // set again and the preview voice note applies once more.
            if (Constants.USER_IMAGE != null) {
                bitmap = Utils.Base64ToBitmap(Constants.USER_IMAGE);
                setFragment(new Fragment_ImageConfirmation(bitmap, CurrentStepState), true, true);
            } else {
                setFragment(new Fragment_ImageCapture(CurrentStepState), true, true);
            }
            binding.stepView.go(CurrentStepState, true);
        } else if (binding.stepView.getCurrentStep() == 2) {
            // Assigns 2 and then subtracts one, which gives step 1 whatever CurrentStepState held
            // before.
            CurrentStepState = 2;
            CurrentStepState = CurrentStepState - 1;
            setFragment(new Fragment_NIC(this), true, true);
            binding.stepView.go(CurrentStepState, true);
        } else if (binding.stepView.getCurrentStep() == 3) {
            CurrentStepState--;
            // Sets PictureType to "Back", so a retake taken from here fills only CNIC_BackImage in
            // SetImageToMultiPart.
            PictureType = "Back";
            if (Constants.USER_NIC_FRONT != null) {
                bitmap = Utils.Base64ToBitmap(Constants.USER_NIC_FRONT);
                setFragment(new Fragment_ImageConfirmation(bitmap, CurrentStepState), true, true);
            } else {
                setFragment(new Fragment_ImageCapture(CurrentStepState), true, true);
            }
            binding.stepView.go(CurrentStepState, true);
        } else if (binding.stepView.getCurrentStep() == 5) {
            CurrentStepState--;
            PictureType = "Back";
            if (Constants.USER_NIC_BACK != null) {
                bitmap = Utils.Base64ToBitmap(Constants.USER_NIC_BACK);
                setFragment(new Fragment_ImageConfirmation(bitmap, CurrentStepState), true, true);
            } else {
                setFragment(new Fragment_ImageCapture(CurrentStepState), true, true);
            }
            binding.stepView.go(CurrentStepState, true);
        } else {
            // Covers step 4 and any other value: no screen changes, and the counter is only
            // brought back in line with the view.
            CurrentStepState = binding.stepView.getCurrentStep();
        }
    }

    //Fragment Set
    protected void setFragment(Fragment fragment, boolean AnimateTransition, boolean isBackTransition) {
        // Replaces whatever sits in fragment_container without adding to the back stack, so back
        // navigation depends on onBackPressed. Back moves slide right. Forward moves slide left
        // and first stop any voice note. With AnimateTransition false, as used by
        // onActivityResult, there is neither an animation nor a voice stop.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (AnimateTransition) {
            if (isBackTransition) {
                transaction.setCustomAnimations(R.anim.anim_slide_in_right,
                        R.anim.anim_slide_out_right);
            } else {
                try {
                    // MediaPlayer.isPlaying throws IllegalStateException on a player in an invalid
                    // state, so the stop sits inside a try.
                    if (player.isPlaying()) {
                        player.stop();
                        player.reset();
                    }
                    Log.d("TAG", "setFragment: WORKING");
                } catch (Exception e) {
                    Log.d("TAG", "setFragment: " + e.getLocalizedMessage());
                }
                transaction.setCustomAnimations(R.anim.anim_slide_in_left,
                        R.anim.anim_slide_out_left);
            }
        }
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the voice note once the screen is no longer visible; reset() returns the player to
        // its idle state.
        try {
            if (player.isPlaying()) {
                player.stop();
                player.reset();
            }
        } catch (Exception e) {
            Log.d("TAG", "onStop: " + e.getLocalizedMessage());
        }

    }

    /**
     * Camera entry point: stops any voice note, then opens the camera only when
     * PermissionManager.SetPermission returns true. The file name is "TApp_" followed by the
     * current millisecond count, so each capture gets its own file.
     */
    public void OnTakePhoto(View view) {
        if (player.isPlaying()) {
            player.stop();
            player.reset();
        }
        if (manager.SetPermission()) {
            openCamera("TApp_" + System.currentTimeMillis());
        }
    }

    public void openCamera(String str) {
        // The app-specific pictures folder on external storage is created if it is missing, before
        // the target file is named inside it.
        File mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "");
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdir();
        }
        imageFile = new File(mediaStorageDir, str + ".jpg");
        Log.d("TAG", "openCamera: " + imageFile.getAbsolutePath());
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri photoURI;
            // The camera app receives a content Uri from the FileProvider under the given
            // authority rather than a raw path, and EXTRA_OUTPUT makes it write the full photo
            // into imageFile. The result arrives in onActivityResult under
            // Constants.PICK_IMAGE_CAMERA.
            photoURI = FileProvider.getUriForFile(TasdeeqCardActivity.this, "us.symevo.tasdeeq.fileprovider", imageFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(intent, Constants.PICK_IMAGE_CAMERA);
            overridePendingTransition(R.anim.anim_slide_in_left,
                    R.anim.anim_slide_out_left);
        } catch (Exception e) {
            e.printStackTrace();
            CustomSnackBar.FailedSnackBar(this, "Error try again click photo");
        }
    }

    /**
     * Advances to the view's step plus one. Target 1 saves the face photo into
     * Constants.USER_IMAGE and opens CNIC entry. Target 3 marks the step and, after 300 ms,
     * uploads the face and CNIC parts. Target 4 saves the front into Constants.USER_NIC_FRONT,
     * switches to the back side and shows a saved back image or a capture screen. Other targets
     * only leave CurrentStepState advanced.
     */
    public void onBtnNext(View view) {
        CurrentStepState = binding.stepView.getCurrentStep();
        CurrentStepState = CurrentStepState + 1;
        if (player.isPlaying()) {
            player.stop();
            player.reset();
        }
        Log.d("TAG", "onBtnNext: " + CurrentStepState);
        if (CurrentStepState == 1) {
            Constants.USER_IMAGE = Utils.BitmapToBase(bitmap);
            binding.stepView.go(CurrentStepState, true);
            // Cleared so the next step does not treat the face photo as a preview.
            bitmap = null;
            // The activity is passed to Fragment_NIC as its ButtonClick, which leads to
            // OnButtonClick.
            setFragment(new Fragment_NIC(this), true, false);
        } else if (CurrentStepState == 4) { //FrontNICImage
            Constants.USER_NIC_FRONT = Utils.BitmapToBase(bitmap);
            PictureType = "Back";
            bitmap = null;
            if (!TextUtils.isEmpty(Constants.USER_NIC_BACK)) {
                bitmap = Utils.Base64ToBitmap(Constants.USER_NIC_BACK);
                setFragment(new Fragment_ImageConfirmation(bitmap, CurrentStepState), true, false);
            } else {
                setFragment(new Fragment_ImageCapture(CurrentStepState), true, false);
            }
            binding.stepView.go(CurrentStepState, true);

        } else if (CurrentStepState == 3) {
            binding.stepView.go(CurrentStepState, true);
            // The upload is posted 300 ms later on the main looper, and any exception thrown while
            // starting it is only logged.
            new Handler().postDelayed(() -> {
                try {
                    UploadCNICtoVerify();
                } catch (Exception e) {
                    Log.d("TAG", "run: ex" + e.getLocalizedMessage());
                }
            }, 300);
        }

    }

    /**
     * ButtonClick callback. Only a move from step 1 to step 2 is accepted, and it calls
     * GetVerifyUserCNIC; from any other step, CurrentStepState is set back to the view's step. The
     * step view itself only moves inside GetVerifyUserCNIC's success path.
     */
    @Override
    public void OnButtonClick() {
        CurrentStepState = binding.stepView.getCurrentStep();
        CurrentStepState = CurrentStepState + 1;
        if (player.isPlaying()) {
            player.stop();
            player.reset();
        }
        Log.d("TAG", "OnButtonClick: " + CurrentStepState);
        if (CurrentStepState == 2) {
            GetVerifyUserCNIC();
        } else {
            CurrentStepState = binding.stepView.getCurrentStep();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared first, so a cancelled or unknown result leaves no earlier image behind for
        // onBtnNext or the voice note choice.
        bitmap = null;
        // Request code 103 builds the bitmap from the string stored under "Cropped" with
        // ImageUtil.convert. It then resizes it, applies the rotation read from imageFile,
        // overwrites imageFile, wraps the file as a part and shows the confirmation screen.
        if (requestCode == 103 && resultCode == RESULT_OK) {
            if (imageFile != null) {
                String path = imageFile.getPath();
                // With an empty path there is nothing to read, and the result is dropped without a
                // message.
                if (!path.equals("")) {
                    bitmap = ImageUtil.convert(pref.SharedGetString("Cropped"));
                    File file = new File(path);
                    bitmap = ImageUtil.ResizeImage(bitmap, 1024, true);
                    try {
                        bitmap = ImageUtil.rotateImageIfRequiredByRotation(bitmap, imageFile.getPath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    ImageUtil.BitmapToFile(file, bitmap);
                    SetImageToMultiPart(PictureType, file);
                    // Unlike the gallery branch, this fragment also receives the view's current
                    // step.
                    setFragment(new Fragment_ImageConfirmation(bitmap, CurrentStepState, path,
                            file, this, binding.stepView.getCurrentStep()), false, false);
                }
            } else {
                CustomSnackBar.WarningSnackBar(this, "Please take Picture Again");
            }


        } else if (requestCode == Constants.PICK_IMAGE_CAMERA && resultCode == RESULT_OK) {
            // Reads the full photo the camera wrote into imageFile, then passes it through
            // ResizeImage with 1024 and through the rotation helper that inspects the photo's
            // file.
            try {
                if (imageFile != null) {
                    String path = imageFile.getPath();
                    if (!path.equals("")) {
                        File file = new File(path);
                        bitmap = BitmapFactory.decodeStream(
                                new FileInputStream(file));
                        bitmap = ImageUtil.ResizeImage(bitmap, 1024, true);
                        try {
                            bitmap = ImageUtil.rotateImageIfRequiredByRotation(bitmap, imageFile.getPath());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // On the CNIC step (view step 2), any picture type other than the face
                        // goes through cropImage first; the crop overwrites the same file and
                        // comes back through the crop branch below, which builds the part.
                        // Otherwise the processed bitmap replaces the file's contents now, so the
                        // uploaded part matches the preview.
                        if (binding.stepView.getCurrentStep() == 2 && !PictureType.equalsIgnoreCase("userImage")) {
                            cropImage(Uri.fromFile(file));
                            overridePendingTransition(R.anim.anim_slide_in_left,
                                    R.anim.anim_slide_out_left);
                        } else {
                            ImageUtil.BitmapToFile(file, bitmap);
                            SetImageToMultiPart(PictureType, file);
                            setFragment(new Fragment_ImageConfirmation(bitmap, CurrentStepState, path,
                                    file, this, binding.stepView.getCurrentStep()), false, false);
                        }
                    }
                } else {
                    CustomSnackBar.WarningSnackBar(this, "Please take Picture Again");
                }
            } catch (FileNotFoundException e) {
                // FileNotFoundException comes from opening imageFile, for example when the camera
                // did not write it.
                Log.e("TAG ERROR", "onActivityResult: while taking photo " + e.getMessage());
                CustomSnackBar.WarningSnackBar(this, "Photo file can't be created, please try again");
            }

        } else if (requestCode == Constants.PICK_IMAGE_GALLERY && resultCode == RESULT_OK) {
            // Gallery images are resized with 500 instead of 1024 and written to a file of the
            // same name in the app's pictures folder, so the original is left untouched. The step
            // number is not passed to the fragment.
            Uri picUri = data.getData();
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), picUri);
                bitmap = ImageUtil.ResizeImage(bitmap, 500, true);
                String path = getRealPathFromURI(picUri);
                File file = new File(path);

                try {
                    bitmap = ImageUtil.rotateImageIfRequiredByRotation(bitmap, file.getPath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), file.getName());
                ImageUtil.BitmapToFile(file, bitmap);
                SetImageToMultiPart(PictureType, file);
                setFragment(new Fragment_ImageConfirmation(bitmap, CurrentStepState, path, file, this), false, false);

            } catch (Exception e) {
                Log.e("TAG ERROR", "onActivityResult: while setting photo from gallery " + e.getMessage());
                CustomSnackBar.WarningSnackBar(this, "Photo file can't be created, please try again");
            }
        } else if (requestCode == 69 && resultCode == RESULT_OK) {
            // Crop result: 69 is the request code UCrop uses for start(Activity). UCrop.getOutput
            // returns the destination given in cropImage, which is the captured file itself.
            if (data == null) return;
            Uri imageUri = UCrop.getOutput(data);
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("TAG", "onActivityResult: " + e.getLocalizedMessage());
            }

            // Resized with 1024 like camera photos. The rotation is read again from imageFile,
            // which now holds the cropped image.
            bitmap = ImageUtil.ResizeImage(bitmap, 1024, true);
            try {
                bitmap = ImageUtil.rotateImageIfRequiredByRotation(bitmap, imageFile.getPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Written back into imageFile so that SetImageToMultiPart wraps the final cropped
            // image; in the normal flow this becomes the "cnicFront" set of parts.
            ImageUtil.BitmapToFile(imageFile, bitmap);
            SetImageToMultiPart(PictureType, imageFile);
            setFragment(new Fragment_ImageConfirmation(bitmap, CurrentStepState, imageFile.getPath(),
                    imageFile, this, binding.stepView.getCurrentStep()), false, false);
        } else {
            // Any other request code is offered to ZXing's IntentIntegrator, which returns null
            // for results it did not start; those results go on to super.
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                if (result.getContents() == null) {
                    CustomSnackBar.FailedSnackBar(this, "Not a valid CNIC");
                } else {
                    Log.d("TAG", "onActivityResult: Scanned CNIC Detailed " + result.getContents());
                    // A scan passes when its text contains the stored CNIC with dashes removed.
                    // For example, a stored 12345-1234567-1 must appear as 1234512345671 somewhere
                    // in the scanned text.
                    if (result.getContents().contains(pref.SharedGetString(Constants.CNIC).replaceAll("-", ""))) {
                        CustomSnackBar.AccessSnackBar(this, "CNIC Verified");
                        CurrentStepState = binding.stepView.getCurrentStep();
                        CurrentStepState = CurrentStepState + 1;
                        // The step view advances either way, but the fragment is only swapped when
                        // the "NIC" preference differs from Constants.DEFAULT.
                        if (!pref.SharedGetString("NIC").equals(Constants.DEFAULT)) {
                            if (!TextUtils.isEmpty(Constants.USER_NIC_FRONT)) {
                                bitmap = Utils.Base64ToBitmap(Constants.USER_NIC_FRONT);
                                setFragment(new Fragment_ImageConfirmation(bitmap, CurrentStepState), true, false);
                            } else {
                                setFragment(new Fragment_ImageCapture(CurrentStepState), true, false);
                            }
                        }
                        binding.stepView.go(CurrentStepState, true);
                    } else {
                        CustomSnackBar.FailedSnackBar(this, "CNIC Not Verified");
                    }
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    /**
     * Opens UCrop on the captured image with its own file as both source and destination, so the
     * crop replaces the photo. The options fix a 14:9 frame, cap the result at 720×480 and use
     * IMAGE_COMPRESSION (80) as JPEG quality; the result returns to onActivityResult.
     */
    private void cropImage(Uri imageUri) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionQuality(IMAGE_COMPRESSION);
        options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setActiveControlsWidgetColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.withAspectRatio(14, 9);
        options.withMaxResultSize(720, 480);
        UCrop.of(imageUri, imageUri)
                .withOptions(options)
                .start(this);
    }

    /**
     * Returns the DISPLAY_NAME column of the first row for a content Uri, closing the cursor
     * before returning.
     */
    private static String queryName(ContentResolver resolver, Uri uri) {
        Cursor returnCursor =
                resolver.query(uri, null, null, null, null);
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        returnCursor.moveToFirst();
        String name = returnCursor.getString(nameIndex);
        returnCursor.close();
        return name;
    }

    /**
     * Reads the MediaStore DATA column, which holds the file path, for a gallery Uri. It uses the
     * activity-managed query, whose cursor the activity closes. The gallery branch uses this path
     * for rotation and for the name of its copy.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Builds a non-cancelable two-language alert from dialog_for_select and hands it to
     * UtilsDialog.showDialog. It then fills in the English and Urdu texts and wires the dismiss
     * button; the caller gets the dialog back to keep or dismiss.
     */
    public Dialog showDialog(final Activity activity, String EnglishText, String urduText) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_for_select);
        dialog.getWindow().getAttributes().windowAnimations = R.style.MyAlertDialogStyle;
        UtilsDialog.showDialog(dialog);
        TextView EnglishAlert = dialog.findViewById(R.id.EnglishAlert);
        TextView urduAlert = dialog.findViewById(R.id.urduAlert);
        EnglishAlert.setText(EnglishText);
        urduAlert.setText(urduText);
        final RelativeLayout btnDismiss = dialog.findViewById(R.id.btnDismiss);
        btnDismiss.setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }

    /**
     * Sends the card request with the token type and access token joined into one header value,
     * plus the phone, the three static image parts, the employer flag twice, the coordinates held
     * in Constants and the CNIC without dashes. A body status of "200" chains UpdateUserProfile
     * with the details form. "400" shows its message in the success-style bar, and any other
     * status shows it as a failure.
     */
    private void SubmitTasdeeqCard(Dialog ConfirmationDialog, RequestBody body) {
        UtilsDialog.showDialog(dialog);
        // Turns the Boolean into the text "true" or "false" for the form field.
        String isEmployeer = isEmployeeCard == true ? "true" : "false";
        Log.d("okh", "SubmitTasdeeqCard: " + isEmployeer);
        RestClient.get().SubmitTasdeeqCard(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN)
                , pref.SharedGetString(Constants.PHONE), UserImage, CNIC_FrontImage, CNIC_BackImage, isEmployeer,
                String.valueOf(Constants.getLatitude), String.valueOf(Constants.getLongitude), pref.SharedGetString(Constants.CNIC).replaceAll("-", ""),
                isEmployeer).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.d("TAG", "onResponse: " + response.message());
                Log.d("TAG", "onResponse: " + response.body());
                // HTTP 200 is only the first check; the real outcome is the "status" string inside
                // the JSON body.
                if (response.code() == 200) {
                    JSONObject jsonObject = null;
                    try {
                        // The Gson JsonObject is turned into text and parsed again with org.json
                        // to read its fields.
                        jsonObject = new JSONObject(String.valueOf(response.body()));
                        Log.d("TAG", "onResponse:RESPONSE " + jsonObject);
                        if (jsonObject.getString("status").equals("200")) {
                            CustomSnackBar.AccessSnackBar(TasdeeqCardActivity.this, jsonObject.getString("message"));
                            UpdateUserProfile(body, ConfirmationDialog);
                        } else if (jsonObject.getString("status").equals("400")) {
                            UtilsDialog.dismissDialog(dialog);
                            CustomSnackBar.AccessSnackBar(TasdeeqCardActivity.this, jsonObject.getString("message"));
                        } else {
                            UtilsDialog.dismissDialog(dialog);
                            CustomSnackBar.FailedSnackBar(TasdeeqCardActivity.this, jsonObject.getString("message"));
                        }
                    } catch (JSONException e) {
                        UtilsDialog.dismissDialog(dialog);
                        e.printStackTrace();
                    }
                } else {
                    UtilsDialog.dismissDialog(dialog);
                    CustomSnackBar.FailedSnackBar(TasdeeqCardActivity.this, "Failed to Submit Tasdeeq Card");
                }
                // Runs after every branch, including the "200" one, where UpdateUserProfile has
                // just sent its own request using the same progress dialog.
                UtilsDialog.dismissDialog(dialog);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("TAG", "onFailure1: " + t.getMessage());
                CustomSnackBar.FailedSnackBar(TasdeeqCardActivity.this, "Network Connection Error");
                UtilsDialog.dismissDialog(dialog);
            }
        });
    }

    //Dialog asking whether to leave the card sign-up
    private void CancelDialog(Context context) {
        // Stored in the field so onDestroy can dismiss it if the activity is destroyed while the
        // dialog is open.
        ConfirmationDialog = new Dialog(context);
        ConfirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ConfirmationDialog.setContentView(R.layout.confirmation_dialog);
        ConfirmationDialog.setCancelable(false);
        ConfirmationDialog.getWindow().getAttributes().windowAnimations = R.style.MyAlertDialogStyle;
        ConfirmationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RelativeLayout retake = ConfirmationDialog.findViewById(R.id.btnDialogYes);
        RelativeLayout cancel = ConfirmationDialog.findViewById(R.id.btnDialogCancel);
        ConfirmationDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ConfirmationDialog.getWindow().setGravity(Gravity.CENTER);
        // Confirming clears stored data through Utils.ClearAll. In employer mode this screen just
        // finishes; otherwise JobMainActivity starts as the only task, which clears this one.
        retake.setOnClickListener(v -> {
            Utils.ClearAll(pref);
            if (isEmployeeCard) {
                finish();
            } else {
                startActivity(new Intent(this, JobMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
            overridePendingTransition(R.anim.anim_slide_in_right,
                    R.anim.anim_slide_out_right);
        });
        cancel.setOnClickListener(v -> {
            ConfirmationDialog.dismiss();
        });
        ConfirmationDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here stops the dialog's window from outliving the activity; the local dialog
        // built by DialogConfirmation is not covered by this.
        if (ConfirmationDialog != null) {
            ConfirmationDialog.dismiss();
            ConfirmationDialog = null;
        }
    }

    /**
     * Wraps the file into the static part named by pictureType. A "cnicFront" photo fills three
     * parts from one file: the front, the back, and userCnicImage for UploadCNICtoVerify, so
     * CNIC_BackImage holds the front photo until a "Back" photo replaces it. "Back" replaces only
     * the back part, and other types are logged. If building a part fails, the error is logged and
     * the old part stays.
     */
    private void SetImageToMultiPart(String pictureType, File imageFile) {
        try {
            switch (pictureType) {
                case "userImage":
                    UserImage = ImageUtil.CreateFileToMultiPart(imageFile, "userImage");
                    Log.d("TAG", "SetImageToMultiPart: " + UserImage);
                    break;
                case "cnicFront":
                    CNIC_FrontImage = ImageUtil.CreateFileToMultiPart(imageFile, "cnicFront");
                    CNIC_BackImage = ImageUtil.CreateFileToMultiPart(imageFile, "Back");
                    userCnicImage = ImageUtil.CreateFileToMultiPart(imageFile, "userCnicImage");
                    Log.d("TAG", "SetImageToMultiPart: CNIC_FrontImage " + CNIC_FrontImage);
                    break;
                case "Back":
                    CNIC_BackImage = ImageUtil.CreateFileToMultiPart(imageFile, "Back");
                    Log.d("TAG", "SetImageToMultiPart: CNIC_BackImage " + CNIC_BackImage);
                    break;

                default:
                    Log.d("TAG", "SetImageToMultiPart: Not Required");
            }
        } catch (Exception e) {
            Log.d("TAG", "SetImageToMultiPart: " + e);
        }
    }

    /**
     * Asks the server whether the stored CNIC, dashes removed, may be registered for the stored
     * phone. On HTTP success with body status 200 and code "true", and with the "NIC" preference
     * differing from Constants.DEFAULT, it opens the CNIC front capture at step 2; PictureType
     * becomes "cnicFront" whenever code is "true". A code other than "true", or an error body with
     * status 400, is reported as already registered.
     */
    private void GetVerifyUserCNIC() {
        UtilsDialog.showDialog(dialog);
        RestClient.get().GetVerifyUserCnic(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN)
                , pref.SharedGetString(Constants.CNIC).replaceAll("-", ""), pref.SharedGetString(Constants.PHONE)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.d("TAG", "onResponse: " + response);
                Log.d("TAG", "onResponse:1 " + response.body());
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                        if (jsonObject.getInt("status") == 200) {
                            if (jsonObject.getString("code").equalsIgnoreCase("true")) {
                                if (!pref.SharedGetString("NIC").equals(Constants.DEFAULT)) {
                                    setFragment(new Fragment_ImageCapture(CurrentStepState), true, false);
                                    binding.stepView.go(CurrentStepState, true);
                                } else {
                                    CurrentStepState = binding.stepView.getCurrentStep();
                                }
                                PictureType = "cnicFront";
                            } else {
                                CurrentStepState = binding.stepView.getCurrentStep();
                                CustomSnackBar.FailedSnackBar(TasdeeqCardActivity.this, "CNIC already Registered");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        CustomSnackBar.FailedSnackBar(TasdeeqCardActivity.this, "Network Connectivity Error");
                        Log.d("Response", "onResponse: " + e.getMessage());
                        e.printStackTrace();
                    }


                } else {
                    CurrentStepState = binding.stepView.getCurrentStep();
                    // Error bodies are parsed with Gson into ResponseModel to read their status
                    // and message.
                    ResponseModel postStory = new Gson().fromJson(response.errorBody().charStream(), ResponseModel.class);
                    if (postStory.getStatus() == 400) {
                        CustomSnackBar.FailedSnackBar(TasdeeqCardActivity.this, "CNIC already Registered");
                    } else {
                        CustomSnackBar.FailedSnackBar(TasdeeqCardActivity.this, postStory.getMessage());
                    }

                }
                UtilsDialog.dismissDialog(dialog);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("Response", "onFailure: " + t.getMessage());
                CustomSnackBar.FailedSnackBar(TasdeeqCardActivity.this, "Network Connection Error");
                UtilsDialog.dismissDialog(dialog);
            }
        });
    }

    /**
     * Sends UserImage and userCnicImage for reading, using the joined token as the header. A
     * successful response's data object sets isCnicDetected and isUserMatch and is handed to
     * DialogConfirmation. A missing data object ends in the JSONException path with a failure
     * message, and each branch dismisses the progress dialog.
     */
    private void UploadCNICtoVerify() {
        UtilsDialog.showDialog(dialog);
        RestClient.get().UploadCNICtoVerify(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN)
                , UserImage, userCnicImage).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        Log.d("TAG", "onResponse: " + jsonObject);
                        try {
                            isCnicDetected = jsonObject.getJSONObject("data").getBoolean("status");
                            isUserMatch = jsonObject.getJSONObject("data").getBoolean("imageVerificationStatus");

                        } catch (Exception e) {
                            isCnicDetected = false;
                            isUserMatch = false;
                        }
                        DialogConfirmation(TasdeeqCardActivity.this, jsonObject.getJSONObject("data"));
                        UtilsDialog.dismissDialog(dialog);

                    } else {
                        UtilsDialog.dismissDialog(dialog);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    UtilsDialog.dismissDialog(dialog);
                    CustomSnackBar.FailedSnackBar(TasdeeqCardActivity.this, "Failed to verify CNIC, please try again");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                UtilsDialog.dismissDialog(dialog);
            }
        });

    }

    /**
     * Rewrites the file with the rotated bitmap and rebuilds the part for the current PictureType,
     * so the upload, and the image kept on Next, match what is on screen.
     */
    @Override
    public void onImageRotate(File file, Bitmap bitmap) {
        this.bitmap = bitmap;
        try {
            ImageUtil.BitmapToFile(file, bitmap);
            SetImageToMultiPart(PictureType, file);
        } catch (Exception e) {
            Log.d("TAG", "onImageRotate: " + e.getLocalizedMessage());
        }
    }

    /**
     * Shows the details read from the CNIC in an editable, non-cancelable form and checks them
     * before submitting. Fields are prefilled from the server's data object through CheckNull, the
     * CNIC comes from preferences and the gender from its last digit, and the date fields open
     * DatePickers. When every check passes, btnNext builds the profile form and calls
     * SubmitTasdeeqCard with this dialog, so UpdateUserProfile can close it later.
     */
    public void DialogConfirmation(Context mContext, JSONObject object) {
        // With Attempts at 3, the CNIC checks in btnNext take their first branch and re-enable
        // tvNIC for typing.
        Attempts = 3;
        // A local dialog, separate from the field of the same name that CancelDialog uses.
        Dialog ConfirmationDialog = new Dialog(mContext);
        ConfirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ConfirmationDialog.setContentView(R.layout.detail_dialog);
        ConfirmationDialog.setCancelable(false);
        ConfirmationDialog.getWindow().getAttributes().windowAnimations = R.style.MyAlertDialogStyle;
        ConfirmationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        EditText tvName = ConfirmationDialog.findViewById(R.id.tvName);
        EditText tvFName = ConfirmationDialog.findViewById(R.id.tvFName);
        EditText tvNationality = ConfirmationDialog.findViewById(R.id.tvNationality);
        EditText tvNIC = ConfirmationDialog.findViewById(R.id.tvNIC);
        Spinner GenderSpinner = ConfirmationDialog.findViewById(R.id.GenderSpinner);
        // Assigned to fields because updateLabel writes the picked date into them after the date
        // dialog closes.
        tvDOB = ConfirmationDialog.findViewById(R.id.tvDOB);
        tvNICExpiry = ConfirmationDialog.findViewById(R.id.tvNICExpiry);
        RelativeLayout btnNext = ConfirmationDialog.findViewById(R.id.btnNext);
        ImageView ivEdit = ConfirmationDialog.findViewById(R.id.ivEdit);
        ImageView ivClose = ConfirmationDialog.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConfirmationDialog.isShowing()) {
                    ConfirmationDialog.dismiss();
                }
            }
        });
        tvDOB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on each tap, so it is not yet showing and gets shown.
                DatePickerDialog d = DatePickers(true);
                if (!d.isShowing()) {
                    d.show();
                }
            }
        });
        tvNICExpiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog d = DatePickers(false);
                if (!d.isShowing()) {
                    d.show();
                }
            }
        });
        try {
            tvName.setText(CheckNull(object.getString("name")));
            tvFName.setText(CheckNull(object.getString("fatherName")));
            // Only the first empty or default field among name, father's name and nationality is
            // flagged, and the keyboard opens for it.
            if (tvName.getText().toString().equalsIgnoreCase(Constants.DEFAULT) || TextUtils.isEmpty(tvName.getText().toString())) {
                tvName.setError("Enter Your Name");
                Utils.showKeyboard(tvName, mContext);
            } else if (tvFName.getText().toString().equalsIgnoreCase(Constants.DEFAULT) || TextUtils.isEmpty(tvFName.getText().toString())) {
                tvFName.setError("Enter Your Father's Name");
                tvFName.setText("");
                tvFName.requestFocus();
                Utils.showKeyboard(tvFName, mContext);
            } else if (tvNationality.getText().toString().equalsIgnoreCase(Constants.DEFAULT) || TextUtils.isEmpty(tvNationality.getText().toString())) {
                tvNationality.setError("");
                Utils.showKeyboard(tvNationality, mContext);
            }
            tvNIC.setText(pref.SharedGetString(Constants.CNIC));
            // Gender comes from the last character of the stored CNIC: odd selects spinner index 0
            // and even selects index 1. For example, a CNIC ending in 7 selects 0 and one ending
            // in 4 selects 1.
            String lastDigit = pref.SharedGetString(Constants.CNIC).substring(pref.SharedGetString(Constants.CNIC).length() - 1);

            Boolean isOdd = Integer.parseInt(lastDigit) % 2 != 0;
            if (isOdd) {
                GenderSpinner.setSelection(0, true);
            } else {
                GenderSpinner.setSelection(1, true);
            }
            // CheckNull strips separators, so a date such as 12/05/1990 becomes 12051990, the same
            // digits-only shape that updateLabel produces.
            tvDOB.setText(CheckNull(object.getString("dateOfBirth")));
            tvNICExpiry.setText(CheckNull(object.getString("dateOfExpiry")));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first failure, whose field is cleared,
                // focused and reported.
                if (tvName.getText().toString().equalsIgnoreCase(Constants.DEFAULT) || TextUtils.isEmpty(tvName.getText().toString())) {
                    tvName.setError("Enter Your Name");
                    tvName.setText("");
                    tvName.requestFocus();
                    Utils.showKeyboard(tvName, mContext);
                    CustomSnackBar.WarningSnackBar(TasdeeqCardActivity.this, "Please Enter Your Name");
                } else if (tvFName.getText().toString().equalsIgnoreCase(Constants.DEFAULT) || TextUtils.isEmpty(tvFName.getText().toString())) {
                    tvFName.setError("Enter Your Father's Name");
                    tvFName.setText("");
                    tvFName.requestFocus();
                    Utils.showKeyboard(tvFName, mContext);
                    CustomSnackBar.WarningSnackBar(TasdeeqCardActivity.this, "Please Enter Your Father Name");
                } else if (tvNationality.getText().toString().equalsIgnoreCase(Constants.DEFAULT) || TextUtils.isEmpty(tvNationality.getText().toString())) {
                    tvNationality.setError("Enter Your Nationality");
                    tvNationality.setText("");
                    tvNationality.requestFocus();
                    Utils.showKeyboard(tvNationality, mContext);
                    CustomSnackBar.WarningSnackBar(TasdeeqCardActivity.this, "Please Enter Your Correct Nationality");
                } else if (tvNIC.getText().toString().equalsIgnoreCase(Constants.DEFAULT) || TextUtils.isEmpty(tvNIC.getText().toString()) | tvNIC.length() != 15) {
                    if (Attempts >= 3) {
                        tvNIC.setEnabled(true);
                        tvNIC.requestFocus();
                        CustomSnackBar.WarningSnackBar(TasdeeqCardActivity.this, "Please Enter Your CNIC Number Correctly");
                        Utils.showKeyboard(tvNIC, mContext);
                    } else {
                        ConfirmationDialog.dismiss();
                        CustomSnackBar.WarningSnackBar(TasdeeqCardActivity.this, "Please Re-take Image, Can't Detect CNIC number");
                    }
                } else if (!tvNIC.getText().toString().equalsIgnoreCase(pref.SharedGetString(Constants.CNIC))) {
                    if (Attempts >= 3) {
                        tvNIC.setEnabled(true);
                        tvNIC.requestFocus();
                        CustomSnackBar.WarningSnackBar(TasdeeqCardActivity.this, "Please Enter Your CNIC Number Correctly");
                        Utils.showKeyboard(tvNIC, mContext);
                    } else {
                        ConfirmationDialog.dismiss();
                        CustomSnackBar.WarningSnackBar(TasdeeqCardActivity.this, "CNIC Number Not Matched");
                    }
                } else {
                    // The dates pass through CheckNull again, the CNIC loses its dashes, and the
                    // gender is the spinner's current text.
                    String Name = tvName.getText().toString();
                    String FatherName = tvFName.getText().toString();
                    String Expiry = CheckNull(tvNICExpiry.getText().toString());
                    String NIC = tvNIC.getText().toString().replace("-", "");
                    String DOB = CheckNull(tvDOB.getText().toString());
                    String Gender = GenderSpinner.getSelectedItem().toString();
                    // These are the form fields that UpdateUserProfile sends once
                    // SubmitTasdeeqCard reports body status "200".
                    RequestBody body = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("phoneNumber", pref.SharedGetString(Constants.PHONE))
                            .addFormDataPart("name", Name)
                            .addFormDataPart("fatherName", FatherName)
                            .addFormDataPart("cnicExpiryDate", Expiry)
                            .addFormDataPart("cnicNumber", NIC)
                            .addFormDataPart("dob", DOB)
                            .addFormDataPart("gender", Gender)
                            .build();
                    SubmitTasdeeqCard(ConfirmationDialog, body);
                }
            }
        });
        ConfirmationDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ConfirmationDialog.getWindow().setGravity(Gravity.CENTER);
        ConfirmationDialog.show();
    }

    /**
     * Returns "" for null, for empty text, or for the text "null" in any case. Otherwise it
     * removes every character other than letters, digits, whitespace and the plus sign; for
     * example, "Al-Noor's" becomes "AlNoors".
     */
    private String CheckNull(String data) {
        return !TextUtils.isEmpty(data) && !data.equalsIgnoreCase("null") ? data.replaceAll("[^a-zA-Z0-9\\s+]", "") : "";
    }

    /**
     * Builds a date dialog that opens on today and reports to onDateSet. For a birth date, today
     * is the latest allowed choice; for an expiry date, it is the earliest. It also resets
     * myCalendar and records the target field in isForDob, so the most recently built picker
     * decides where the date goes.
     */
    private DatePickerDialog DatePickers(boolean isDob) {
        myCalendar = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(TasdeeqCardActivity.this, TasdeeqCardActivity.this, year, month, day);
        isForDob = isDob;
        DatePicker datePicker = datePickerDialog.getDatePicker();
        if (isForDob) {
            datePicker.setMaxDate(cal.getTimeInMillis());
        } else {
            datePicker.setMinDate(cal.getTimeInMillis());
        }
        cal.add(Calendar.DATE, 6);

        return datePickerDialog;
    }

    /**
     * The date fields of the details dialog, bound in DialogConfirmation and written by
     * updateLabel.
     */
    MaskedEditText tvDOB, tvNICExpiry;
    /**
     * Holds the picked date; created in DatePickers and filled in onDateSet.
     */
    private Calendar myCalendar;
    /**
     * True when the pending pick is for the birth date, false when it is for the expiry date.
     */
    private boolean isForDob = false;

    /**
     * Writes the picked date as day, month and year digits with no separators into the field
     * chosen by isForDob; for example, 5 March 1990 gives 05031990.
     */
    private void updateLabel() {
        if (isForDob) {
            tvDOB.setText(new SimpleDateFormat("dd", Locale.US).format(myCalendar.getTime())
                    + new SimpleDateFormat("MM", Locale.US).format(myCalendar.getTime())
                    + new SimpleDateFormat("yyyy", Locale.US).format(myCalendar.getTime()));

        } else {
            tvNICExpiry.setText(new SimpleDateFormat("dd", Locale.US).format(myCalendar.getTime()) + new SimpleDateFormat("MM", Locale.US).format(myCalendar.getTime()) + new SimpleDateFormat("yyyy", Locale.US).format(myCalendar.getTime()));
        }
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
        // i, i1 and i2 are the year, the zero-based month and the day. Calendar.MONTH is also
        // zero-based, so no offset is needed.
        myCalendar.set(Calendar.YEAR, i);
        myCalendar.set(Calendar.MONTH, i1);
        myCalendar.set(Calendar.DAY_OF_MONTH, i2);
        updateLabel();
    }

    /**
     * Posts the details form. On success it copies email, name, father's name, CNIC, picture link
     * and coordinates from data.user into preferences through Constants.GetData, removes the
     * "Cropped" entry and closes both dialogs. It then shows a completion dialog whose button
     * opens MainActivity for employers or TasdeeqCardCompletedActivity for workers, each as a
     * fresh task.
     */
    private void UpdateUserProfile(RequestBody body, Dialog ConfirmationDialog) {
        if (Utils.isNetworkAvailable(this)) {
            RestClient.get().UpdateUserProfile(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN)
                    , body).enqueue(new Callback<JsonObject>() {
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
                            String pictureLink = user.getString("pictureLink");
                            String latitude = user.getString("latitude");
                            String longitude = user.getString("longitude");
                            // Each read throws JSONException when its key is absent. That lands in
                            // the catch below before any preference is written, leaving both
                            // dialogs open.
                            data.getString("dateOfIssuance");
                            data.getString("cnicExpiryDate");
                            data.getString("dob");
                            data.getString("cityName");
                            pref.SharedSetString(Constants.EMAIL, Constants.GetData(email));
                            pref.SharedSetString(Constants.NAME, Constants.GetData(name));
                            pref.SharedSetString(Constants.F_NAME, Constants.GetData(fatherName));
                            pref.SharedSetString(Constants.CNIC, Constants.GetData(cnic));
                            pref.SharedSetString(Constants.PROFILE, Constants.GetData(pictureLink));
                            // Stored as "latitude,longitude", for example "31.5,74.3".
                            pref.SharedSetString(Constants.LAST_LOGIN_LOCATION, Constants.GetData(latitude + "," + longitude));
                            // Clears the entry that the request-code-103 branch of
                            // onActivityResult reads.
                            pref.RemoveSingleSharedByKey("Cropped");
                            ConfirmationDialog.dismiss();
                            UtilsDialog.dismissDialog(dialog);
                            if (isEmployeeCard) {
                                VerificationDialog = Utils.VerificationCompleteDialog(TasdeeqCardActivity.this, getResources().getString(R.string.EnglishTextForEmployeerTasdeeqCardComplete),
                                        getResources().getString(R.string.urduTextForEmployeerTasdeeqCardComplete), new ButtonClick() {
                                            @Override
                                            public void OnButtonClick() {
                                                VerificationDialog.dismiss();
                                                // NEW_TASK together with CLEAR_TASK removes this
                                                // flow from the back stack, so pressing back does
                                                // not return here.
                                                startActivity(new Intent(TasdeeqCardActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                                overridePendingTransition(R.anim.anim_slide_in_right,
                                                        R.anim.anim_slide_out_right);
                                            }
                                        });
                                VerificationDialog.show();
                            } else {
                                VerificationDialog = Utils.VerificationCompleteDialog(TasdeeqCardActivity.this, getResources().getString(R.string.EnglishTextForWorkerTasdeeqCardComplete),
                                        getResources().getString(R.string.urduTextForWorkerTasdeeqCardComplete), new ButtonClick() {
                                            @Override
                                            public void OnButtonClick() {
                                                VerificationDialog.dismiss();
                                                startActivity(new Intent(TasdeeqCardActivity.this, TasdeeqCardCompletedActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                                overridePendingTransition(R.anim.anim_slide_in_left,
                                                        R.anim.anim_slide_out_left);

                                            }
                                        });
                                VerificationDialog.show();

                            }

                        } catch (Exception e) {
                            Log.d("TAG", "onResponse: " + e.getLocalizedMessage());
                        }

                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.d("TAG", "onResponse: " + t.getMessage());
                    // Only the progress dialog closes; the details dialog stays open for another
                    // attempt.
                    UtilsDialog.dismissDialog(dialog);
                }
            });
        } else {
            // Nothing is sent here; the progress dialog shown by SubmitTasdeeqCard is closed by
            // that method's final dismiss call.
            CustomSnackBar.FailedSnackBar(this, "Network Connectivity Error");
        }

    }


}
