/*
 * Collects photos of the front and back of the CNIC, each from the camera or the gallery, and
 * passes both files to the fourth step. isFront records which side the last tap was for and steers
 * openCamera, onActivityResult and the preview choice. It, the two side files and
 * previousCameraFile are saved in onSaveInstanceState, so a result that arrives after the activity
 * is recreated still reaches the right side. openCamera points the side's file at the new capture
 * and remembers the old one, so a cancelled capture can restore it. Next needs both side files and
 * writes them into RegistrationStep1's shared model.
 */
package us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.FullVerification;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.ImageUtil;
import us.symevo.tasdeeq.Utils.PermissionManager;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.databinding.ActivityRegistrationStep3Binding;

public class RegistrationStep3 extends AppCompatActivity {

    private ActivityRegistrationStep3Binding binding;
    private PermissionManager manager;
    Bitmap bitmap, bitmap2;
    File file, file2;
    /**
     * The per-side files sent to the model on Next. A camera capture sets them in openCamera, and
     * a gallery pick sets them to the path GetImageFromGallery returns.
     */
    private File imageFileCNIC_Front, imageFileCNIC_Back;
    /**
     * Which side the pending pick belongs to. Each button tap sets it before the chooser opens.
     */
    private boolean isFront = false;
    /** The side's file from before the camera was opened, put back if the capture is cancelled. */
    private File previousCameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegistrationStep3Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (Build.VERSION.SDK_INT >= 21)
            Utils.StatusColorChanger(this, R.color.colorPrimaryDark);
        // Restores the per-side state after recreation. On a first start the bundle is null and
        // the defaults stay.
        if (savedInstanceState != null) {
            isFront = savedInstanceState.getBoolean("isFront", isFront);
            imageFileCNIC_Front = (File) savedInstanceState.getSerializable("imageFileCNIC_Front");
            imageFileCNIC_Back = (File) savedInstanceState.getSerializable("imageFileCNIC_Back");
            previousCameraFile = (File) savedInstanceState.getSerializable("previousCameraFile");
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isFront", isFront);
        outState.putSerializable("imageFileCNIC_Front", imageFileCNIC_Front);
        outState.putSerializable("imageFileCNIC_Back", imageFileCNIC_Back);
        outState.putSerializable("previousCameraFile", previousCameraFile);
    }

    public void OnTakePhoto() {
        manager = new PermissionManager(RegistrationStep3.this, Utils.Permissions);
        if (manager.SetPermission())
            PopUpPictureSelection(RegistrationStep3.this);
    }

    public void PopUpPictureSelection(Context context) {
        try {
            final CharSequence[] items = {"Take Photo", "Choose From Gallery", "Cancel"};
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Select Option");
            builder.setItems(items, (dialog, item) -> {
                if (items[item].equals("Take Photo")) {
                    dialog.dismiss();
                    String fileName = "TApp_" + System.currentTimeMillis();
                    openCamera(fileName);
                } else if (items[item].equals("Choose From Gallery")) {
                    dialog.dismiss();
                    Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    gallery.setType("image/*");
                    startActivityForResult(gallery, Constants.PICK_IMAGE_GALLERY);
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } catch (Exception e) {
            Toast.makeText(context, "Camera Permission error", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public void openCamera(String fileName) {
        File dir = new File(String.valueOf(getExternalFilesDir(Environment.DIRECTORY_PICTURES)));
        if (!dir.exists()) {
            dir.mkdir();
        }
        // Example: the front already holds A.jpg and the user taps the front again.
        // previousCameraFile becomes A.jpg and the front points at the new file. If the capture is
        // cancelled, the front gets A.jpg back. On a side's first capture previousCameraFile is
        // null, so a cancel leaves that side null.
        if (isFront) {
            previousCameraFile = imageFileCNIC_Front;
            imageFileCNIC_Front = new File(dir, fileName + ".jpg");
            Log.d("TAG", "openCamera: " + imageFileCNIC_Front.getAbsolutePath());
        } else {
            previousCameraFile = imageFileCNIC_Back;
            imageFileCNIC_Back = new File(dir, fileName + ".jpg");
            Log.d("TAG", "openCamera: " + imageFileCNIC_Back.getAbsolutePath());
        }
        try {
            // The URI is built for the same side's file chosen above, so the camera app writes
            // into the file that onActivityResult will read.
            Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (isFront)
                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this,
                        "us.symevo.tasdeeq.fileprovider", imageFileCNIC_Front));
            else
                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this,
                        "us.symevo.tasdeeq.fileprovider", imageFileCNIC_Back));

            startActivityForResult(pictureIntent, Constants.PICK_IMAGE_CAMERA);
        } catch (Exception e) {
            e.printStackTrace();
            CustomSnackBar.FailedSnackBar(this, "Error try again click photo");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == Constants.PICK_IMAGE_CAMERA && resultCode == RESULT_OK) {
            try {
                // isFront still holds the side from the tap that opened the camera. The restored
                // value is used if the activity was recreated in between.
                if (isFront) {
                    binding.ivCNICFront.setVisibility(View.GONE);
                    GetImageFromCamera(imageFileCNIC_Front, file, bitmap, binding.btnRelativeFront);
                } else {
                    binding.ivCNICBack.setVisibility(View.GONE);
                    GetImageFromCamera(imageFileCNIC_Back, file2, bitmap2, binding.btnRelativeBack);
                }
            } catch (FileNotFoundException e) {
                Log.e("TAG ERROR", "onActivityResult: while taking photo " + e.getMessage());
                CustomSnackBar.WarningSnackBar(this, "Photo file can't be created, please try again");
            }
        } else if (requestCode == Constants.PICK_IMAGE_GALLERY && resultCode == RESULT_OK) {
            // The returned file replaces the side's file. If any step inside GetImageFromGallery
            // throws, it returns null, which clears that side so Next asks for it again.
            Uri selectedImageUri = data.getData();
            if (isFront) {
                binding.ivCNICFront.setVisibility(View.GONE);
                imageFileCNIC_Front = GetImageFromGallery(selectedImageUri, bitmap, binding.btnRelativeFront);
            } else {
                binding.ivCNICBack.setVisibility(View.GONE);
                imageFileCNIC_Back = GetImageFromGallery(selectedImageUri, bitmap2, binding.btnRelativeBack);
            }

        } else if (requestCode == Constants.PICK_IMAGE_CAMERA) {
            // Capture was cancelled, so the side keeps the file it had before.
            if (isFront)
                imageFileCNIC_Front = previousCameraFile;
            else
                imageFileCNIC_Back = previousCameraFile;
        }
    }

    /**
     * Decodes, resizes and rotates the picked image only for the preview background. The file
     * returned is built from the DATA column path of the picked item, not from a processed copy,
     * and it is null when any step throws. The bitmap parameter is used as a local variable.
     */
    private File GetImageFromGallery(Uri selectedImageUri, Bitmap bitmap, View btnRelative) {
        File file = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
            bitmap = ImageUtil.ResizeImage(bitmap, 500.0F, true);
            try {
                // A failed rotation only logs and keeps the resized bitmap for the preview.
                bitmap = ImageUtil.rotateImageIfRequired(bitmap, selectedImageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
            String selectedImagePath = getRealPathFromURI(selectedImageUri);
            file = new File(selectedImagePath);
            try {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(this.getResources(), bitmap);
                btnRelative.setBackground(bitmapDrawable);
            } catch (Exception e) {
                Log.d("TAG", "onActivityResult: " + e.getLocalizedMessage());
            }
        } catch (Exception e) {
            Log.e("TAG ERROR", "onActivityResult: while setting photo from gallery " + e.getMessage());
            CustomSnackBar.WarningSnackBar(this, "Photo file can't be created, please try again");
        }
        return file;
    }

    /**
     * Same lookup as in the other steps: it reads the DATA column from the first row of the query
     * for the URI. managedQuery ties the cursor to this activity.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    public void onClick(View view) {
        if (view == binding.ivBack) {
            onBackPressed();
        }

        if (view == binding.btnRelativeFront) {
            //CNIC FRONT
            isFront = true;
            // Disabling the button and re-enabling it 300 ms later stops a double tap from opening
            // two chooser dialogs.
            binding.btnRelativeFront.setEnabled(false);
            OnTakePhoto();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.btnRelativeFront.setEnabled(true);
                }
            }, 300);
        }

        if (view == binding.btnRelativeBack) {
            // Set to false before OnTakePhoto, so the pending result goes to the back side.
            isFront = false;
            binding.btnRelativeBack.setEnabled(false);
            OnTakePhoto();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.btnRelativeBack.setEnabled(true);
                }
            }, 300);
        }

        if (view == binding.btnNext) {
            // The front is checked first, so when both sides are missing only the front message
            // shows.
            if (imageFileCNIC_Front == null) {
                CustomSnackBar.WarningSnackBar(this, "Please Upload CNIC Front Picture");
            } else if (imageFileCNIC_Back == null) {
                CustomSnackBar.WarningSnackBar(this, "Please Upload CNIC Back Picture");
            } else {
                // Both files go into the model created by RegistrationStep1, which the fourth step
                // then reads.
                RegistrationStep1.addWorkerModel.setWorkerCnicFrontFile(imageFileCNIC_Front);
                RegistrationStep1.addWorkerModel.setWorkerCnicBackFile(imageFileCNIC_Back);
                Intent intent = new Intent(RegistrationStep3.this, RegistrationStep4.class);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    /**
     * The first parameter is the active side's file. The capture is read from it, resized,
     * rotated, written back over the same file and shown on btnRelative. The file and bitmap
     * parameters act as locals. A FileNotFoundException from opening the file goes to the caller,
     * which shows a warning. A null side file shows a retake warning instead.
     */
    private void GetImageFromCamera(File imageFileCNIC_Front, File file, Bitmap bitmap, View btnRelative) throws FileNotFoundException {
        if (imageFileCNIC_Front != null) {
            String picturePath = imageFileCNIC_Front.getPath();
            if (!picturePath.equals("")) {
                file = new File(picturePath);
                bitmap = BitmapFactory.decodeStream(new FileInputStream(file));
                bitmap = ImageUtil.ResizeImage(bitmap, 500.0F, true);

                try {
                    bitmap = ImageUtil.rotateImageIfRequired(bitmap, Uri.fromFile(imageFileCNIC_Front));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ImageUtil.BitmapToFile(file, bitmap);
                try {
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(this.getResources(), bitmap);
                    btnRelative.setBackground(bitmapDrawable);
                } catch (Exception e) {
                    Log.d("TAG", "onActivityResult: " + e.getLocalizedMessage());
                }
            }
        } else {
            CustomSnackBar.WarningSnackBar(this, "Please take Picture Again");
        }
    }
}
