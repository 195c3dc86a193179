/*
 * Helpers for images shown and uploaded by the app. They look up a media Uri's file path, write
 * bitmaps to JPEG files or temp files, and load bitmaps or URLs into ImageViews with Glide or
 * Picasso while a shimmer placeholder is hidden once loading ends. They also decode resources at a
 * reduced size and wrap files as multipart upload parts. Most methods catch and print exceptions,
 * returning null or leaving the view unchanged, so callers must check results rather than expect
 * exceptions.
 */
package us.symevo.tasdeeq.utils;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.utils.image.CircleTransform;

public class ImageUtil {


    /**
     * Reads the MediaStore DATA column for the Uri and returns the first row's value. It returns
     * null when the query gives no cursor or no rows, or when anything throws, for example a
     * provider without that column.
     */
    public static String getPath(Context context__, Uri uri) {
        try {
            System.gc();
            String result = null;
            String[] proj = { MediaStore.Images.Media.DATA };
            Cursor cursor = context__.getContentResolver().query(uri, proj, null,null, null);
            if(cursor != null){
                if ( cursor.moveToFirst() ) {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the provider lacks
                    // the column, which the outer catch turns into null.
                    int column_index = cursor.getColumnIndexOrThrow(proj[0]);
                    result = cursor.getString(column_index);
                }
                cursor.close();
            }
            return result;
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Overwrites the given file with the bitmap as a JPEG. The same File is returned even when
     * writing failed, so the return value does not signal success.
     */
    public static File BitmapToFile(File file, Bitmap theImage) {
        try {
            System.gc();
            FileOutputStream out = new FileOutputStream(file);
            // Quality 40 of 100 trades detail for a smaller upload. getImageUri, by contrast,
            // writes at 100.
            theImage.compress(Bitmap.CompressFormat.JPEG, 40, out);
            out.close();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return file;
    }


    /**
     * Loads an in-memory bitmap through Glide with no transformation. The shimmer is stopped on
     * both success and failure.
     */
    public static void noRoundImageCorner(final Context activeContext, final ImageView imageView,
                                          final Bitmap imagePath, final ShimmerFrameLayout shimmer) {
        try {
            System.gc();
            Glide.with(activeContext).load(imagePath).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            shimmerHide(shimmer);
                            // Returning false lets Glide go on with its normal handling: setting
                            // the image or the error drawable on the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            shimmerHide(shimmer);
                            return false;
                        }
                    }).into(imageView);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }



    public static Uri getImageUri(Context inContext, Bitmap inImage, String imageName) {
        System.gc();
        File mFolder = Environment.getExternalStorageDirectory();
        // mkdir's result is ignored. A folder that already exists is fine, and a failure shows up
        // as an IOException from createTempFile.
        File folder  = new File(mFolder.getAbsolutePath()+"/.temp/");
        folder.mkdir();
        File pictureFile = null;
        try {
            // imageName is the temp-file prefix, which File.createTempFile requires to be at least
            // three characters long. A unique number is inserted before ".jpg", so repeated calls
            // never overwrite each other.
            pictureFile = File.createTempFile(imageName,".jpg",folder);
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        byte[] bitmapData = bytes.toByteArray();

        // If pictureFile is still null, the FileOutputStream constructor throws. That is caught
        // here, and the method returns null below.
        try {
            FileOutputStream fos = new FileOutputStream(pictureFile);
            fos.write(bitmapData);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Uri uri = null;

        if (pictureFile != null) {
            uri = Uri.fromFile(pictureFile);
        }

        return uri;
    }

    /**
     * Loads a path or URL with Picasso, resized to 100×100 with a centre crop before
     * CircleTransform is applied. icon_profile is shown until the load finishes. The shimmer is
     * stopped on success and on error.
     */
    public static void roundImageCorner(final Context activeContext,final ImageView imageView,
                                        final String imagePath, final ShimmerFrameLayout shimmerFrameLayout) {
        try {
            System.gc();
            Picasso.get()
                    .load(imagePath)
                    .resize(100, 100)
                    .centerCrop()
                    .placeholder(R.drawable.icon_profile)
                    .transform(new CircleTransform(6,0))
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            shimmerHide(shimmerFrameLayout);

                        }

                        @Override
                        public void onError(Exception e) {
                            shimmerHide(shimmerFrameLayout);
                        }
                    });
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Null-safe. It both hides the shimmer overlay and stops its animation, so the content
     * underneath shows without the effect continuing.
     */
    public static void shimmerHide(ShimmerFrameLayout shimmerFrameLayout) {
        try {
            System.gc();
            if (shimmerFrameLayout != null) {
                shimmerFrameLayout.hideShimmer();
                shimmerFrameLayout.stopShimmer();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Same Glide flow as noRoundImageCorner for an in-memory bitmap. The shimmer is hidden
     * whatever the load result.
     */
    public static void roundImageCorner(final Context activeContext, final ImageView imageView,
                                        final Bitmap imagePath, final ShimmerFrameLayout shimmerFrameLayout, final String fileName) {
        try {
            System.gc();



            Glide.with(activeContext).load(imagePath).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            shimmerHide(shimmerFrameLayout);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            shimmerHide(shimmerFrameLayout);
                            return false;
                        }
                    }).into(imageView);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Decodes a drawable resource in two passes, so that a large image is never held at full size
     * when the target is smaller. It returns null if the resource cannot be decoded.
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId,
                                                         int reqWidth, int reqHeight) {
        System.gc();
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // In this pass no pixels are allocated, and only options.outWidth and outHeight are filled
        // in.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        // Calculate inSampleSize
        options.inSampleSize = Util.calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // The decoder keeps one pixel in inSampleSize along each side. For example, 4 on a
        // 2000×1000 image gives 500×250.
        return BitmapFactory.decodeResource(res, resId, options);
    }



    /**
     * Wraps the whole file as a form-data part named key, using the file's own name as the
     * filename. For example, key "image" and file a.jpg give name="image"; filename="a.jpg".
     */
    public static MultipartBody.Part createMultipartBodyForImage(File actualImage, String key){
        System.gc();
        RequestBody filePart = RequestBody.create(actualImage, MediaType.parse("multipart/form-data"));
        return MultipartBody.Part.createFormData(key,actualImage.getName(),filePart);
    }



}
