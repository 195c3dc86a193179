package us.symevo.tasdeeq.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Base64;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Static helpers for the photos the screens take or pick: resizing, turning them upright from
 * their EXIF orientation, writing them to files, Base64 and multipart upload parts.
 */
public class ImageUtil {

    /**
     * Scales the bitmap down so that its longer side is at most maxSize, keeping the aspect
     * ratio. A bitmap that already fits is returned as it is, and null gives null.
     */
    public static Bitmap ResizeImage(Bitmap realImage, float maxSize, boolean filter) {
        if (realImage == null) {
            return null;
        }
        float ratio = Math.min(maxSize / realImage.getWidth(), maxSize / realImage.getHeight());
        if (ratio >= 1f) {
            return realImage;
        }
        int width = Math.max(1, Math.round(ratio * realImage.getWidth()));
        int height = Math.max(1, Math.round(ratio * realImage.getHeight()));
        return Bitmap.createScaledBitmap(realImage, width, height, filter);
    }

    /**
     * Turns the bitmap upright from the EXIF orientation of the image the Uri names: a file Uri
     * is read from its path, any other Uri (e.g. a gallery content Uri) through the running
     * application's ContentResolver.
     */
    public static Bitmap rotateImageIfRequired(Bitmap img, Uri selectedImage) throws IOException {
        String scheme = selectedImage.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return rotateImageIfRequiredByRotation(img, selectedImage.getPath());
        }
        Context app = currentApplication();
        if (app == null) {
            throw new IOException("No Context to open " + selectedImage);
        }
        InputStream in = app.getContentResolver().openInputStream(selectedImage);
        if (in == null) {
            throw new IOException("Cannot open " + selectedImage);
        }
        try {
            return rotateByExif(img, new ExifInterface(in));
        } finally {
            in.close();
        }
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Turns the bitmap upright from the EXIF orientation stored in the file at filePath. A file
     * without EXIF data (or without an orientation) leaves the bitmap unchanged.
     */
    public static Bitmap rotateImageIfRequiredByRotation(Bitmap img, String filePath) throws IOException {
        return rotateByExif(img, new ExifInterface(filePath));
    }

    private static Bitmap rotateByExif(Bitmap img, ExifInterface ei) {
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotateImage(img, 90);
            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotateImage(img, 180);
            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotateImage(img, 270);
            default:
                return img;
        }
    }

    /**
     * Manual rotation for the confirmation screen. rotationStep is the caller's tap counter
     * (0..3, then back to 0) and the caller passes the previous result each time, so every call
     * turns the picture one more quarter turn clockwise; after the call the picture stands
     * (rotationStep + 1) quarter turns from the capture. filePath (the picture's file) is not read
     * or changed: the caller rewrites it with the result.
     */
    public static Bitmap rotateImageIfRequiredByRotation(Bitmap img, String filePath, int rotationStep) throws IOException {
        return rotateImage(img, 90);
    }

    private static Bitmap rotateImage(Bitmap img, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
    }

    /**
     * Writes a JPEG at quality 40. The same File is returned even if writing failed, so the caller
     * cannot tell from the result.
     */
    public static File BitmapToFile(File file, Bitmap theImage) {
        try {
            System.gc();
            FileOutputStream out = new FileOutputStream(file);
            theImage.compress(Bitmap.CompressFormat.JPEG, 40, out);
            out.close();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return file;
    }

    /**
     * A form-data part named partName carrying the file under its own name. Used for photos and
     * for the recorded audio, so the media type is not image-specific.
     */
    public static MultipartBody.Part CreateFileToMultiPart(File file, String partName) {
        RequestBody filePart = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        return MultipartBody.Part.createFormData(partName, file.getName(), filePart);
    }

    /**
     * Decodes a Base64 image (as written by convert(Bitmap)). Null, empty or undecodable input
     * gives null.
     */
    public static Bitmap convert(String base64Str) {
        if (base64Str == null || base64Str.isEmpty()) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(base64Str, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Encodes the bitmap as a Base64 JPEG (quality 100). Null gives null.
     */
    public static String convert(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }
}
