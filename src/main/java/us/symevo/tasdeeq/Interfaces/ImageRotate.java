/*
 * Callback handing a listener one image as a File plus a Bitmap.
 */
package us.symevo.tasdeeq.Interfaces;

import android.graphics.Bitmap;

import java.io.File;

public interface ImageRotate {
    void onImageRotate(File file, Bitmap bitmap);
}
