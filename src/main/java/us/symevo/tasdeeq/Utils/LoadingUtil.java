/*
 * Shows and hides a full-screen loading state: a frame animation on a loading view, a dimmed main
 * layout, and a window that ignores touches. startAnim and stopAnim must be called in pairs on the
 * same views, or the window stays untouchable. loadingAnim separately runs an animator on a
 * TextView.
 */
package us.symevo.tasdeeq.utils;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.R;

public class LoadingUtil {

    /**
     * The loading view's background must be an AnimationDrawable. Otherwise the cast throws after
     * the view was made visible, and the dim and touch block are skipped.
     */
    public static void startAnim(Activity activeContext, View bgMain, View loadingImg){
        try {
            System.gc();
            Utils.hideKeyboard(activeContext);
            loadingImg.setVisibility(View.VISIBLE);
            ((AnimationDrawable)loadingImg.getBackground()).start();
            // 0.2 alpha dims the content behind the loading view to a fifth of its opacity.
            bgMain.setAlpha((float) 0.2);
            // FLAG_NOT_TOUCHABLE makes the whole window ignore touches until stopAnim clears it.
            activeContext.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reverses startAnim: stops the frames, removes the view from layout, restores full opacity
     * and re-enables touches.
     */
    public static void stopAnim(Activity activeContext, View bgMain, View loadingImg){
        try {
            ((AnimationDrawable)loadingImg.getBackground()).stop();
            loadingImg.setVisibility(View.GONE);
            bgMain.setAlpha((float) 1);
            activeContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            System.gc();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Loads R.animator.flip as an ObjectAnimator aimed at the TextView. The 5000 ms duration
     * overrides whatever the XML sets. The running animator is returned so the caller can cancel
     * it.
     */
    public static ObjectAnimator loadingAnim(final Context contextA, TextView image){
        System.gc();
        ObjectAnimator oa = (ObjectAnimator) AnimatorInflater.loadAnimator(contextA,R.animator.flip);
        oa.setTarget(image);
        oa.setDuration(5000);
        oa.start();
        return oa;
    }
}
