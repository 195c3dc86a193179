/*
 * Lets the user supply a profile photo from the camera or the gallery, then passes it on to the
 * third step. Tapping the picture area checks permissions through PermissionManager and opens a
 * chooser dialog. The camera path has the camera app write into imageFile through a FileProvider
 * URI, while the gallery path returns a content URI. onActivityResult decodes the image, resizes
 * and rotates it with ImageUtil, writes it to the file field, and shows it as the button
 * background. Next stores that file in RegistrationStep1's shared model, so that screen must have
 * been created earlier in the same process.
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
import us.symevo.tasdeeq.databinding.ActivityRegistrationStep2Binding;

public class RegistrationStep2 extends AppCompatActivity {

    private ActivityRegistrationStep2Binding binding;
    private PermissionManager manager;
    /**
     * The last processed image. It is replaced on each successful pick.
     */
    Bitmap bitmap;
    /**
     * The processed image file handed to the model on Next. It stays null until a pick succeeds,
     * and while it is null Next is refused.
     */
    File file;
    /**
     * The target file given to the camera app. The camera result is read from here rather than
     * from the result intent.
     */
    private File imageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegistrationStep2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (Build.VERSION.SDK_INT >= 21)
            Utils.StatusColorChanger(this, R.color.colorPrimaryDark);
    }

    /**
     * The chooser only opens when SetPermission returns true. Otherwise this tap does nothing
     * more.
     */
    public void OnTakePhoto() {
        manager = new PermissionManager(RegistrationStep2.this, Utils.Permissions);
        if (manager.SetPermission())
            PopUpPictureSelection(RegistrationStep2.this);
    }

    public void PopUpPictureSelection(Context context) {
        try {
            final CharSequence[] items = {"Take Photo", "Choose From Gallery", "Cancel"};
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Select Option");
            builder.setItems(items, (dialog, item) -> {
                if (items[item].equals("Take Photo")) {
                    dialog.dismiss();
                    // The current time in milliseconds gives each capture its own name, so
                    // repeated captures do not overwrite one another.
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
        // The app's own external pictures folder. The FileProvider authority must cover this path,
        // or getUriForFile throws and the catch below shows a failure message.
        File dir = new File(String.valueOf(getExternalFilesDir(Environment.DIRECTORY_PICTURES)));
        if (!dir.exists()) {
            dir.mkdir();
        }
        imageFile = new File(dir, fileName + ".jpg");
        Log.d("TAG", "openCamera: " + imageFile.getAbsolutePath());
        try {
            Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With EXTRA_OUTPUT set, the camera app writes the full image to this URI. That is why
            // the camera branch of onActivityResult reads imageFile and ignores data.
            pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this,
                    "us.symevo.tasdeeq.fileprovider", imageFile));
            startActivityForResult(pictureIntent, Constants.PICK_IMAGE_CAMERA);
        } catch (Exception e) {
            e.printStackTrace();
            CustomSnackBar.FailedSnackBar(this, "Error try again click photo");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result matches neither branch, so file and the preview keep their previous
        // values.
        if (requestCode == Constants.PICK_IMAGE_CAMERA && resultCode == RESULT_OK) {
            try {
                if (imageFile != null) {
                    String picturePath = imageFile.getPath();
                    // Clears the placeholder before the new photo is shown as the button
                    // background.
                    binding.ivImage.setImageResource(0);
                    if (!picturePath.equals("")) {
                        file = new File(picturePath);
                        // The decoded image is resized, then rotated, then written back over the
                        // captured file. The stored file therefore matches the preview.
                        bitmap = BitmapFactory.decodeStream(new FileInputStream(file));
                        bitmap = ImageUtil.ResizeImage(bitmap, 500.0F, true);

                        try {
                            // A failed rotation only logs and keeps the resized, unrotated bitmap.
                            bitmap = ImageUtil.rotateImageIfRequired(bitmap, Uri.fromFile(imageFile));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ImageUtil.BitmapToFile(file, bitmap);
                        binding.ivImage.setVisibility(View.GONE);
                        try {
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(this.getResources(), bitmap);
                            binding.btnRelative.setBackground(bitmapDrawable);
                        } catch (Exception e) {
                            Log.d("TAG", "onActivityResult: " + e.getLocalizedMessage());
                        }
                    }
                } else {
                    CustomSnackBar.WarningSnackBar(this, "Please take Picture Again");
                }
            } catch (FileNotFoundException e) {
                Log.e("TAG ERROR", "onActivityResult: while taking photo " + e.getMessage());
                CustomSnackBar.WarningSnackBar(this, "Photo file can't be created, please try again");
            }
        } else if (requestCode == Constants.PICK_IMAGE_GALLERY && resultCode == RESULT_OK) {
            // For gallery picks the image arrives as the URI in data, which is read only when the
            // result is OK.
            Uri selectedImageUri = data.getData();
            try {
                bitmap = null;
                binding.ivImage.setImageResource(0);
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                bitmap = ImageUtil.ResizeImage(bitmap, 500.0F, true);
                try {
                    bitmap = ImageUtil.rotateImageIfRequired(bitmap, selectedImageUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The file name comes from the MediaStore DATA column rather than from the content
                // URI itself. The processed copy goes to the app's pictures folder, so the original
                // is left untouched.
                String selectedImagePath = getRealPathFromURI(selectedImageUri);
                // Any exception in this block leaves file unchanged, so an earlier successful
                // photo still counts for Next.
                file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), new File(selectedImagePath).getName());
                ImageUtil.BitmapToFile(file, bitmap);
                binding.ivImage.setVisibility(View.GONE);
                try {
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(this.getResources(), bitmap);
                    binding.btnRelative.setBackground(bitmapDrawable);
                } catch (Exception e) {
                    Log.d("TAG", "onActivityResult: " + e.getLocalizedMessage());
                }
            } catch (Exception e) {
                Log.e("TAG ERROR", "onActivityResult: while setting photo from gallery " + e.getMessage());
                CustomSnackBar.WarningSnackBar(this, "Photo file can't be created, please try again");
            }
        }
    }

    /**
     * Queries the MediaStore DATA column for the URI and returns the value in the first row.
     * managedQuery ties the cursor's lifetime to this activity.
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

        if (view == binding.btnRelative) {
            //Profile Picture
            binding.btnRelative.setEnabled(false);
            OnTakePhoto();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.btnRelative.setEnabled(true);
                }
            }, 300);
        }

        if (view == binding.btnNext) {
            if (file != null) {
                // The file goes into the model created by RegistrationStep1. The next step reads
                // the same static instance.
                RegistrationStep1.addWorkerModel.setWorkerProfileFile(file);
                Intent intent = new Intent(RegistrationStep2.this, RegistrationStep3.class);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            } else {
                CustomSnackBar.WarningSnackBar(this, "Please Upload Profile Picture");
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }
}
