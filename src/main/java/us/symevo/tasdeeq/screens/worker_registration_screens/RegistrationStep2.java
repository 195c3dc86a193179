/*
 * Collects the worker's profile photo for step 2 of registration and stores it on the shared
 * AppConstant.worker, both as a multipart "picture" part and as a Bitmap. Tapping the photo slot
 * requests camera and storage permissions through Dexter, then opens a chooser dialog whose
 * actions launch either the camera (request 1888) or the gallery picker (request 2000). If
 * PermissionUtil.askForPermission returns false, onRequestPermissionsResult relaunches the chosen
 * source after a grant, using the fromGallery and imageName fields set by the chooser.
 * onActivityResult decodes the image, attaches it to the worker, shows it and enables Next.
 * Pressing back or destroying the activity clears these images from the shared worker.
 */
package us.symevo.tasdeeq.screens.worker_registration_screens;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Objects;

import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.constant.AppConstant;
import us.symevo.tasdeeq.databinding.ActivityRegistrationStep2Binding;
import us.symevo.tasdeeq.databinding.AlertGalleryCameraBinding;
import us.symevo.tasdeeq.model.worker.Worker;
import us.symevo.tasdeeq.screens._base.BaseActivity;
import us.symevo.tasdeeq.utils.AlertUtil;
import us.symevo.tasdeeq.utils.ImageUtil;
import us.symevo.tasdeeq.utils.IntentUtil;
import us.symevo.tasdeeq.utils.PermissionUtil;
import us.symevo.tasdeeq.utils.SnackBarUtil;

public class RegistrationStep2 extends BaseActivity<ActivityRegistrationStep2Binding> {

    /**
     * Decoded photo from the last successful camera or gallery result; the preview dialog reads
     * it, and onDestroy drops it.
     */
    private Bitmap profileBitmap;
    /**
     * Remembers which chooser action was picked, so the permission callback reopens the same
     * source after a grant.
     */
    private boolean fromGallery = false;
    /**
     * Target file passed to the camera app; onActivityResult reads the capture back from this
     * path, because the camera writes to EXTRA_OUTPUT rather than returning the image in the
     * intent.
     */
    private File imageFile;
    /**
     * Reset to false by each chooser action and set to true by the permission callback just before
     * it relaunches a source.
     */
    private Boolean isCameraOpen = false;
    /**
     * Base name for the camera file, kept in a field so the permission callback can reuse it; the
     * chooser always sets "profile", giving profile.jpg.
     */
    private String imageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.init(false, "Worker Registration: Step 2 of 4");
    }

    /**
     * Clears the profile part and both CNIC parts from the shared worker before leaving, so none
     * of them survive back navigation; the null check covers a worker that was never created.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AppConstant.worker != null) {
                AppConstant.worker.setPicture(null);
                AppConstant.worker.setCnicBackPicture(null);
                AppConstant.worker.setCnicFrontPicture(null);
            }
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    /**
     * The permission report is never inspected: onPermissionsChecked opens the chooser whether or
     * not access was granted. Once a picture exists, tapping the slot previews it instead. If the
     * shared worker is null, getPicture throws, and the catch shows the "try again" snackbar.
     */
    public void opencameraStep2(View view) {
        try {
            if (AppConstant.worker.getPicture() == null) {
                Dexter.withContext(activityContext).withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        openGalleryCameraDialog();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Re-prompts the system dialog straight away without showing any rationale
                        // UI.
                        permissionToken.continuePermissionRequest();
                    }
                }).onSameThread().check();
            } else {
                showImageOn(profileBitmap, "Profile Image");
            }
        } catch (Exception e) {
            e.printStackTrace();
            SnackBarUtil.orangeSnackBar(activityContext,
                    "Something Went Wrong, please try again from add worker", -1);
        }

    }


    /**
     * Each action dismisses the dialog first and records its choice in the fields. It launches the
     * source only when PermissionUtil.askForPermission returns true; otherwise
     * onRequestPermissionsResult relaunches it from those fields.
     */
    public void openGalleryCameraDialog() {
        AlertDialog dialog = new AlertDialog.Builder(activityContext).create();
        AlertGalleryCameraBinding alertGalleryCameraBinding = AlertGalleryCameraBinding.inflate(getLayoutInflater());
        alertGalleryCameraBinding.takePhoto.setOnClickListener(v -> {
            dialog.dismiss();
            try {
                fromGallery = false;
                isCameraOpen = false;
                imageName = "profile";
                if (PermissionUtil.askForPermission(activityContext) && isCameraOpen == false) {
                    openCamera(imageName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        alertGalleryCameraBinding.chooseFromGallery.setOnClickListener(v -> {
            dialog.dismiss();
            fromGallery = true;
            isCameraOpen = false;
            if (PermissionUtil.askForPermission(activityContext) && isCameraOpen == false) {
                openGallery();
            }
        });

        // The dialog is non-cancelable, so this listener on the cancel button and the warning icon
        // is the only way to close it without choosing.
        View.OnClickListener cancelBtnClick = v -> dialog.dismiss();

        alertGalleryCameraBinding.cancel.setOnClickListener(cancelBtnClick);
        alertGalleryCameraBinding.iconWarning.setOnClickListener(cancelBtnClick);

        dialog.setCancelable(false);
        dialog.setView(alertGalleryCameraBinding.getRoot());
        // A transparent window background lets the inflated layout's own shape show;
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }


    /**
     * Request code 2 is the storage case and 1 the camera case, as their messages show; other
     * codes are ignored. Only the first result is checked. On a grant, permissions are checked
     * again before relaunching the source chosen earlier. On a denial on API 23+, a false
     * rationale flag sends the user to the settings dialog; otherwise only a toast is shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (PermissionUtil.askForPermission(activityContext)) {
                        isCameraOpen = true;
                        if (!fromGallery)
                            openCamera(imageName);
                        else
                            openGallery();
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        try {
                            // After a denial, a false rationale flag means the system will no
                            // longer show the prompt ("don't ask again"). For example, a camera
                            // denial with that box ticked leads to the settings dialog mentioning
                            // Camera.
                            if (!shouldShowRequestPermissionRationale(permissions[0])) {
                                dialogForNeverAskAgain("Prompt to the Application Permission Setting & Allow Storage");
                            } else {
                                SnackBarUtil.toastDynamic(activityContext, "Permission Deny");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (PermissionUtil.askForPermission(activityContext)) {
                        isCameraOpen = true;
                        if (!fromGallery)
                            openCamera(imageName);
                        else
                            openGallery();
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        try {
                            if (!shouldShowRequestPermissionRationale(permissions[0])) {
                                dialogForNeverAskAgain("Prompt to the Application Permission Setting & Allow Camera");
                            } else {
                                SnackBarUtil.toastDynamic(activityContext, "Permission Deny");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Saves into the app-specific external Pictures directory; mkdir creates only the last path
     * level. The same name is reused each time, so every capture overwrites the previous
     * profile.jpg.
     */
    public void openCamera(String imageName) {
        File directory = new File(String.valueOf(getExternalFilesDir(Environment.DIRECTORY_PICTURES)));
        if (!directory.exists()) {
            directory.mkdir();
        }
        imageFile = new File(directory, imageName + ".jpg");
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The authority string must match the FileProvider declared in the manifest, or
            // getUriForFile throws and the catch shows the retry snackbar.
            Uri photoUri = FileProvider.getUriForFile(activityContext,
                    "us.symevo.tasdeeq.fileprovider", imageFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // This request code is matched in onActivityResult to take the camera branch.
            startActivityForResult(intent, 1888);
        } catch (Exception e) {
            e.printStackTrace();
            SnackBarUtil.orangeSnackBar(activityContext, "error try again click photo", -1);
        }
    }

    /**
     * Picks from the shared external images collection; if no app can handle ACTION_PICK, the
     * exception is caught and a snackbar is shown.
     */
    public void openGallery() {
        try {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2000);
        } catch (Exception e) {
            e.printStackTrace();
            SnackBarUtil.orangeSnackBar(activityContext, "Gallery not open properly", -1);
        }
    }

    /**
     * Offers a jump to this app's system details page, built from a "package:" URI with the
     * current package name. Request code 2 comes back through onActivityResult, which handles only
     * 1888 and 2000, so returning from settings changes nothing here.
     */
    public void dialogForNeverAskAgain(String msg) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
            builder.setCancelable(false);
            builder.setMessage(msg);
            builder.setPositiveButton("GO", (dialogInterface, i) -> {
                dialogInterface.dismiss();
                try {
                    Intent appSettingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    appSettingsIntent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(appSettingsIntent, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            builder.setNegativeButton("Back", (dialogInterface, i) -> dialogInterface.dismiss());
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the shared worker if it is missing, so the setters below cannot hit null. Cancelled
     * results and unknown codes fall through and change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (AppConstant.worker == null) {
                AppConstant.worker = new Worker();
            }
            if (requestCode == 1888 && resultCode == RESULT_OK) {

                try {

                    // A null imageFile means no capture target is known, so the user is asked to
                    // retake; the empty-path check only guards the decode.
                    String imagePath = "";
                    if (imageFile != null) {
                        imagePath = imageFile.getPath();
                    } else {
                        SnackBarUtil.orangeSnackBar(activityContext, "Please take Picture Again", -1);
                        return;
                    }
                    if (!imagePath.equals("")) {
                        File imgFile = new File(imagePath);
                        // decodeStream reads the full-size file; a missing file raises
                        // FileNotFoundException and shows the "can't be created" message.
                        this.profileBitmap = BitmapFactory.decodeStream(new FileInputStream(imgFile));
                        // The camera file is passed through ImageUtil.BitmapToFile before upload,
                        // and the returned file becomes the multipart part under the field name
                        // "picture".
                        File compressedImage = ImageUtil.BitmapToFile(imgFile, this.profileBitmap);
                        AppConstant.worker.setPicture(ImageUtil.createMultipartBodyForImage(compressedImage, "picture"));
                        AppConstant.worker.setImage(profileBitmap);

                        binding.profileImage.setImageBitmap(this.profileBitmap);
                        binding.profileOutliner.setBackground(ContextCompat.getDrawable(activityContext, R.drawable.box_border));
                        // Next is tinted and enabled only after a photo has been attached, in both
                        // branches.
                        binding.nextbtn.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.TasdeepButton));
                        binding.nextbtn.setEnabled(true);
                    }
                    return;

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    SnackBarUtil.orangeSnackBar(activityContext, "Photo file can't be created, please try again", -1);
                } catch (Exception e) {
                    e.printStackTrace();
                    SnackBarUtil.orangeSnackBar(activityContext,
                            "Something Went Wrong, please try again from add worker", -1);
                }

            } else if (requestCode == 2000 && resultCode == RESULT_OK) {

                try {
                    // The picker returns a content URI, which ImageUtil.getPath turns into a file
                    // path for FileInputStream.
                    Uri selectedImage = data.getData();
                    String songPath = ImageUtil.getPath(activityContext, selectedImage);
                    String imagePath = songPath;
                    // A path that cannot be resolved throws here, reaching the catch and its
                    // "can't be loaded" message instead of failing later with a null path.
                    Objects.requireNonNull(imagePath);
                    File imgFile = new File(imagePath);
                    this.profileBitmap = BitmapFactory.decodeStream(new FileInputStream(imgFile));
                    // The gallery file is sent as picked, without the BitmapToFile step used in
                    // the camera branch.
                    AppConstant.worker.setPicture(ImageUtil.createMultipartBodyForImage(imgFile, "picture"));
                    AppConstant.worker.setImage(profileBitmap);
                    binding.profileImage.setImageBitmap(this.profileBitmap);
                    binding.profileOutliner.setBackground(ContextCompat.getDrawable(activityContext, R.drawable.box_border));
                    binding.nextbtn.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.TasdeepButton));
                    binding.nextbtn.setEnabled(true);

                    return;
                } catch (Exception e2) {
                    SnackBarUtil.orangeSnackBar(activityContext, "Photo file can't be loaded, please try again", -1);
                    e2.printStackTrace();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
            SnackBarUtil.orangeSnackBar(activityContext,
                    "Something Went Wrong, please try again from add worker", -1);
        }

    }


    /**
     * Shows a bitmap already in memory, so the shimmer placeholder is hidden at once. Retake
     * closes the preview and reopens the chooser without Dexter's permission request; the chooser
     * still calls PermissionUtil.askForPermission before launching.
     */
    public void showImageOn(Bitmap myBitmap, String typeOrDesignation) {
        try {
            final AlertDialog alertDialog = new AlertDialog.Builder(activityContext).create();
            View inflate = activityContext.getLayoutInflater().inflate(R.layout.dialog_image_big, null);
            ImageView imageView = inflate.findViewById(R.id.imagePreview);
            TextView designation = inflate.findViewById(R.id.name);
            ShimmerFrameLayout shimmerFrameLayout = inflate.findViewById(R.id.shimmer);
            ImageUtil.shimmerHide(shimmerFrameLayout);
            designation.setText(typeOrDesignation);
            imageView.setImageBitmap(myBitmap);
            inflate.findViewById(R.id.retake).setOnClickListener(v -> {
                alertDialog.dismiss();
                openGalleryCameraDialog();
            });
            inflate.findViewById(R.id.hideDialog).setOnClickListener(v -> alertDialog.dismiss());
            alertDialog.setView(inflate);
            Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Moves to step 3 only when the shared worker holds a picture. A thrown exception, such as a
     * null worker, shows the same alert with the exception message appended.
     */
    public void nextOnClick(View view) {
        try {
            if (AppConstant.worker.getPicture() != null) {
                IntentUtil.sendIntentNormal(activityContext, RegistrationStep3.class, false, 0);
            } else {
                AlertUtil.alertNoteWithOkButton(activityContext, "Error",
                        "Your cnic images not found, please restart the app or start the procedure from the add worker",
                        Gravity.CENTER, R.color.Tasdeeq_Orange, R.color.TasdeeqBlue,
                        false, false, null);
            }
        } catch (Exception e) {
            AlertUtil.alertNoteWithOkButton(activityContext, "Error",
                    "Your cnic images not found, please restart the app or start the procedure from the add worker" +
                            "\n" + e.getMessage(),
                    Gravity.CENTER, R.color.Tasdeeq_Orange, R.color.TasdeeqBlue,
                    false, false, null);
        }
    }

    /**
     * Whenever this activity is destroyed, the shared worker loses its profile part and bitmap,
     * and the local bitmap reference is released before the GC hint.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (AppConstant.worker != null) {
            AppConstant.worker.setImage(null);
            AppConstant.worker.setPicture(null);
        }
        profileBitmap = null;
        System.gc();
    }

}
