/*
 * Collects photos of the front and back of the worker's CNIC for this registration screen, taken
 * with the camera or picked from the gallery. A tap on either card image goes through a Dexter
 * permission check in openCamera(View), which sets isCamera1 and imageName for that side. It then
 * opens the camera/gallery chooser, or a preview if that side already has a picture.
 * onActivityResult decodes the returned file into a bitmap, stores a multipart body for it on the
 * shared AppConstant.worker and marks that side as done. The next button is enabled once both
 * sides are done, while back navigation and onDestroy clear both pictures from the shared worker.
 */
package us.symevo.tasdeeq.screens.worker_registration_screens;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.Objects;

import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.constant.AppConstant;
import us.symevo.tasdeeq.databinding.ActivityRegistrationStep3Binding;
import us.symevo.tasdeeq.databinding.AlertGalleryCameraBinding;
import us.symevo.tasdeeq.model.worker.Worker;
import us.symevo.tasdeeq.screens._base.BaseActivity;
import us.symevo.tasdeeq.utils.AlertUtil;
import us.symevo.tasdeeq.utils.ImageUtil;
import us.symevo.tasdeeq.utils.IntentUtil;
import us.symevo.tasdeeq.utils.PermissionUtil;
import us.symevo.tasdeeq.utils.SnackBarUtil;

public class RegistrationStep3 extends BaseActivity<ActivityRegistrationStep3Binding> {

    /**
     * setFrontImage and setBackImage only gate the next button; fromGallery remembers the
     * chooser's choice so a later permission grant can resume it; isCameraOpen blocks the chooser
     * from launching while set. Unlike isCamera1 and imageFile, none of these is written to the
     * instance state, so they start false again after the activity is recreated.
     */
    private boolean setFrontImage = false, setBackImage = false, fromGallery = false, isCameraOpen = false;
    /**
     * Base name of the camera output file, "front-cnic" or "back-cnic", set in openCamera(View)
     * before the chooser opens and reused on retake.
     */
    private String imageName;
    /**
     * Camera output file that the capture intent writes to. It is saved in onSaveInstanceState so
     * onActivityResult can still find the photo if the activity is recreated while the camera app
     * runs.
     */
    private File imageFile;

    /**
     * Decoded bitmaps are kept so showImageOn can preview a side without reading its file again.
     */
    private Bitmap frontBitmap;
    private Bitmap backBitmap;

    /**
     * True targets the front side, false the back; onActivityResult uses it to pick which picture,
     * view and flag to set for both the 1888 and 2000 results.
     */
    private boolean isCamera1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(false, "Worker Registration: Step 3 of 4");
        // Only isCamera1 and the image path are restored; the side flags and bitmaps start empty
        // on a recreated activity.
        if (savedInstanceState != null) {
            isCamera1 = savedInstanceState.getBoolean("isCamera1", isCamera1);
            String savedPath = savedInstanceState.getString("imageFile");
            if (savedPath != null)
                imageFile = new File(savedPath);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isCamera1", isCamera1);
        if (imageFile != null)
            outState.putString("imageFile", imageFile.getPath());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        frontBitmap = null;
        backBitmap = null;
        // AppConstant.worker is a static shared object and may not exist yet, hence the null check
        // before clearing its pictures.
        if (AppConstant.worker != null) {
            AppConstant.worker.setCnicFrontPicture(null);
            AppConstant.worker.setCnicBackPicture(null);
        }

        System.gc();
    }

    public void openCamera(View view) {

        // Requests camera and storage access; onPermissionsChecked never reads the report, so the
        // side is chosen and the chooser or preview opens even when access is denied.
        Dexter.withContext(activityContext).withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                // Any view other than frontCnic is handled as the back side.
                if (view.getId() == binding.frontCnic.getId()) {
                    isCamera1 = true;
                    // isCameraOpen is reset here so the chooser's buttons are allowed to launch.
                    isCameraOpen = false;
                    imageName = "front-cnic";
                    // The picture stored on the shared worker, not setFrontImage, decides between
                    // offering a new capture and previewing the existing one.
                    if (AppConstant.worker.getCnicFrontPicture() == null) {
                        openGalleryCamerDialogy();
                    } else {
                        showImageOn(frontBitmap, "Front Cnic");
                    }
                } else {
                    isCamera1 = false;
                    isCameraOpen = false;
                    imageName = "back-cnic";
                    if (AppConstant.worker.getCnicBackPicture() == null) {
                        openGalleryCamerDialogy();
                    } else {
                        showImageOn(backBitmap, "Back Cnic");
                    }
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                // Continues straight to the system permission prompt without showing a custom
                // rationale.
                permissionToken.continuePermissionRequest();
            }
        }).onSameThread().check();
    }

    /**
     * Builds the source chooser from a custom layout; setCancelable(false) means the cancel
     * button, the warning icon or a choice closes it, not the back button.
     */
    private void openGalleryCamerDialogy() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
        final AlertDialog dialog = builder.create();
        AlertGalleryCameraBinding chooseBinding = AlertGalleryCameraBinding.inflate(getLayoutInflater());

        chooseBinding.takePhoto.setOnClickListener(v -> {
            dialog.dismiss();

            try {
                // Setting fromGallery before the check lets onRequestPermissionsResult resume the
                // camera rather than the gallery after a later grant.
                fromGallery = false;
                // The camera launches here only when PermissionUtil.askForPermission returns true;
                // otherwise launching is left to onRequestPermissionsResult for request codes 1
                // and 2.
                if (PermissionUtil.askForPermission(activityContext)) {
                    if (!isCameraOpen)
                        openCamera(imageName);
                }
            } catch (Exception e) {
                e.printStackTrace();
                SnackBarUtil.orangeSnackBar(activityContext, "Something Went Wrong, please close app & try again", Snackbar.LENGTH_SHORT);
            }

        });

        chooseBinding.chooseFromGallery.setOnClickListener(v -> {
            dialog.dismiss();

            // Set before the permission check so that a later grant in onRequestPermissionsResult
            // opens the gallery.
            fromGallery = true;
            try {
                if (PermissionUtil.askForPermission(activityContext)) {
                    if (!isCameraOpen)
                        openGallery();
                }
            } catch (Exception e) {
                SnackBarUtil.orangeSnackBar(activityContext, "Something Went Wrong, please try again from add worker", Snackbar.LENGTH_SHORT);
                e.printStackTrace();
            }
        });

        chooseBinding.cancel.setOnClickListener(v -> dialog.dismiss());
        chooseBinding.iconWarning.setOnClickListener(v -> dialog.dismiss());

        dialog.setCancelable(false);
        dialog.setView(chooseBinding.getRoot());
        // A transparent window background lets only the inflated layout's own shape show around
        // the dialog.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
    }

    public void openGallery() {
        try {
            // Picks from the shared image store; the result returns with request code 2000 and a
            // content Uri in data.
            Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(galleryIntent, 2000);
        } catch (Exception e) {
            e.printStackTrace();
            SnackBarUtil.orangeSnackBar(activityContext, "Gallery not open properly", -1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 1 and 2 take the same steps and differ only in the text of the settings prompt.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // After a grant it checks again through PermissionUtil, then sets isCameraOpen
                    // and launches the source that fromGallery recorded in the chooser.
                    if (PermissionUtil.askForPermission(activityContext)) {
                        isCameraOpen = true;
                        if (!fromGallery)
                            openCamera(imageName);
                        else openGallery();
                    }
                } else {
                    // shouldShowRequestPermissionRationale exists only from API 23, which is also
                    // where runtime permissions begin.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        try {
                            // After a denial, a false rationale flag means the user chose not to
                            // be asked again, so only the settings screen can grant the
                            // permission; hence the dialog rather than a toast.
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
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (PermissionUtil.askForPermission(activityContext)) {
                        isCameraOpen = true;
                        if (!fromGallery)
                            openCamera(imageName);
                        else openGallery();
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        try {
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
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // Creating the worker here keeps the setCnic calls below from failing when the shared
            // object was never set.
            if (AppConstant.worker == null)
                AppConstant.worker = new Worker();

            // 1888: camera capture, 2000: gallery pick; anything else is ignored
            if ((requestCode != 1888 && requestCode != 2000) || resultCode != RESULT_OK)
                return;

            // Camera result for the front side: the photo was written to imageFile through
            // EXTRA_OUTPUT, so data is not read and the file is decoded at full size.
            if (requestCode == 1888 && resultCode == RESULT_OK && isCamera1) {
                try {
                    if (imageFile != null) {
                        String path = imageFile.getPath();
                        if (!path.equals("")) {
                            try {
                                File fileImage = new File(path);
                                frontBitmap = BitmapFactory.decodeStream(new FileInputStream(fileImage));
                                // The file returned by ImageUtil.BitmapToFile becomes the
                                // multipart part named "cnicFrontPicture"; the back side uses
                                // "cnicBackPicture".
                                File file = ImageUtil.BitmapToFile(fileImage, frontBitmap);
                                AppConstant.worker.setCnicFrontPicture(ImageUtil.createMultipartBodyForImage(file, "cnicFrontPicture"));
                                binding.frontCnic.setImageBitmap(frontBitmap);
                                // The border drawable marks this side as filled on screen.
                                binding.frontCnicOutliner.setBackground(ContextCompat.getDrawable(activityContext, R.drawable.box_border));
                                setFrontImage = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // A null imageFile means no output file was prepared for this capture, so
                        // the user is asked to shoot again.
                        SnackBarUtil.orangeSnackBar(activityContext, "Please take Picture Again", Snackbar.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    SnackBarUtil.orangeSnackBar(activityContext, "Photo file can't be created, please try again", Snackbar.LENGTH_SHORT);
                }
            }


            // Mirrors the front branch for the back side, writing backBitmap, the back picture,
            // the backCnic views and setBackImage.
            if (requestCode == 1888 && resultCode == RESULT_OK && !isCamera1) {
                try {
                    if (imageFile != null) {
                        String path = imageFile.getPath();
                        if (!path.equals("")) {
                            try {
                                File fileImage = new File(path);
                                backBitmap = BitmapFactory.decodeStream(new FileInputStream(fileImage));
                                File file = ImageUtil.BitmapToFile(fileImage, backBitmap);
                                AppConstant.worker.setCnicBackPicture(ImageUtil.createMultipartBodyForImage(file, "cnicBackPicture"));
                                binding.backCnic.setImageBitmap(backBitmap);
                                binding.backCnicOutliner.setBackground(ContextCompat.getDrawable(activityContext, R.drawable.box_border));
                                setBackImage = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        SnackBarUtil.orangeSnackBar(activityContext, "Please take Picture Again", Snackbar.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    SnackBarUtil.orangeSnackBar(activityContext, "Photo file can't be created, please try again", Snackbar.LENGTH_SHORT);
                }
            }
            // Gallery result: the content Uri is turned into a file path by ImageUtil.getPath,
            // then handled like a camera file. A null path makes requireNonNull throw, which the
            // catch turns into the "can't be created" snackbar.
            if (requestCode == 2000 && resultCode == RESULT_OK) {

                if (isCamera1) {
                    try {
                        Uri uri = data.getData();
                        String filePath = ImageUtil.getPath(activityContext, uri);
                        File fileImage = new File(Objects.requireNonNull(filePath));
                        // The empty-path check only skips the decode; no message is shown in that
                        // case.
                        if (!fileImage.getPath().equals("")) {
                            try {
                                frontBitmap = BitmapFactory.decodeStream(new FileInputStream(fileImage));
                                File file = ImageUtil.BitmapToFile(fileImage, frontBitmap);
                                AppConstant.worker.setCnicFrontPicture(ImageUtil.createMultipartBodyForImage(file, "cnicFrontPicture"));
                                binding.frontCnic.setImageBitmap(frontBitmap);
                                binding.frontCnicOutliner.setBackground(ContextCompat.getDrawable(activityContext, R.drawable.box_border));
                                setFrontImage = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        SnackBarUtil.orangeSnackBar(activityContext, "Photo file can't be created, please try again", Snackbar.LENGTH_SHORT);
                    }

                } else {
                    try {
                        Uri uri = data.getData();
                        String filePath = ImageUtil.getPath(activityContext, uri);
                        File fileImage = new File(Objects.requireNonNull(filePath));
                        if (!fileImage.getPath().equals("")) {
                            try {
                                backBitmap = BitmapFactory.decodeStream(new FileInputStream(fileImage));
                                File file = ImageUtil.BitmapToFile(fileImage, backBitmap);
                                AppConstant.worker.setCnicBackPicture(ImageUtil.createMultipartBodyForImage(file, "cnicBackPicture"));
                                binding.backCnic.setImageBitmap(backBitmap);
                                binding.backCnicOutliner.setBackground(ContextCompat.getDrawable(activityContext, R.drawable.box_border));
                                setBackImage = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        SnackBarUtil.orangeSnackBar(activityContext, "Photo file can't be created, please try again", Snackbar.LENGTH_SHORT);
                    }
                }
            }

            try {
                // Both flags must be set in this activity instance; the button is only ever
                // enabled here, never disabled.
                if (setFrontImage && setBackImage) {
                    binding.nextbtn.setEnabled(true);
                    binding.nextbtn.setBackgroundTintList(ContextCompat.getColorStateList(activityContext, R.color.TasdeepButton));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
            SnackBarUtil.orangeSnackBar(activityContext, "Something Went Wrong, please try again from add worker", Snackbar.LENGTH_SHORT);
        }
    }

    public void openCamera(String fileName) {
        try {
            // Uses the app-specific Pictures directory and creates it when it is missing.
            File myDir = new File(String.valueOf(getExternalFilesDir(Environment.DIRECTORY_PICTURES)));
            if (!myDir.exists()) {
                myDir.mkdir();
            }

            // The name is fixed per side, so a retake overwrites that side's previous file.
            imageFile = new File(myDir, fileName + ".jpg");
            try {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // The authority must match a FileProvider registered for the app and the file must
                // lie under one of its paths, or getUriForFile throws and the snackbar below is
                // shown.
                Uri contentUri = FileProvider.getUriForFile(activityContext, "us.symevo.tasdeeq.fileprovider", imageFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                // 1888 is the request code that onActivityResult treats as a camera capture.
                startActivityForResult(cameraIntent, 1888);
            } catch (Exception e) {
                e.printStackTrace();
                SnackBarUtil.orangeSnackBar(activityContext, "error try again click photo", Snackbar.LENGTH_SHORT);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown when a permission was permanently denied; "GO" opens this app's settings page and
     * "Back" only closes the dialog.
     */
    public void dialogForNeverAskAgain(String message) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
            builder.setCancelable(false);
            builder.setMessage(message);
            builder.setPositiveButton("GO", (dialog, which) -> {
                dialog.dismiss();
                try {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A "package" Uri holding this app's package name makes the settings intent
                    // open this app's details page.
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    // Request code 2 comes back through onActivityResult, which returns early for
                    // it because it only handles 1888 and 2000.
                    startActivityForResult(intent, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });
            builder.setNegativeButton("Back", (dialog, which) -> dialog.dismiss());
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        try {
            // Both pictures are removed from the shared worker before leaving, so the previous
            // screen does not keep this step's images.
            if (AppConstant.worker != null) {
                AppConstant.worker.setCnicBackPicture(null);
                AppConstant.worker.setCnicFrontPicture(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    /**
     * Despite its name, imagePath is the bitmap to show, and name is the caption placed above it.
     */
    public void showImageOn(Bitmap imagePath, String name) {
        try {

            AlertDialog builder = new AlertDialog.Builder(activityContext).create();
            View view = activityContext.getLayoutInflater().inflate(R.layout.dialog_image_big, null);

            ImageView imagePreview = view.findViewById(R.id.imagePreview);
            TextView txtName = view.findViewById(R.id.name);
            ShimmerFrameLayout shimmer = view.findViewById(R.id.shimmer);

            ImageUtil.shimmerHide(shimmer);

            txtName.setText(name);
            imagePreview.setImageBitmap(imagePath);

            // Retake reopens the chooser; isCamera1 and imageName still hold the side set in
            // openCamera(View), so the new image replaces that same side.
            view.findViewById(R.id.retake).setOnClickListener(v -> {

                try {
                    builder.dismiss();
                    openGalleryCamerDialogy();
                } catch (Exception e) {
                    e.printStackTrace();

                }
            });

            view.findViewById(R.id.hideDialog).setOnClickListener(v -> {
                try {
                    builder.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            builder.setView(view);
            // A transparent window background, as in the chooser, leaves only the layout's own
            // shape visible.
            builder.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            builder.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the pictures stored on the shared worker rather than the side flags, so it still
     * works when those flags were reset by recreation.
     */
    public void nextOnClick(View view) {
        try {
            if (AppConstant.worker.getCnicFrontPicture() != null && AppConstant.worker.getCnicBackPicture() != null) {
                IntentUtil.sendIntentNormal(activityContext, RegistrationStep4_1.class, false, 0);
            } else {
                AlertUtil.alertNoteWithOkButton(activityContext, "Error", "Your cnic images not found, please restart the app or start the procedure from the add worker", Gravity.CENTER, R.color.Tasdeeq_Orange, R.color.TasdeeqBlue,
                        false, false, null);
            }
        }catch (Exception e){
            // Same alert as above, with the exception message appended on a new line.
            AlertUtil.alertNoteWithOkButton(activityContext, "Error", "Your cnic images not found, please restart the app or start the procedure from the add worker\n"+e.getMessage(), Gravity.CENTER, R.color.Tasdeeq_Orange, R.color.TasdeeqBlue,
                    false, false, null);
        }
    }
}
