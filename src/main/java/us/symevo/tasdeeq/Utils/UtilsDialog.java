/*
 * Builds a loading dialog whose frame animation runs only while the dialog is on screen. It also
 * wraps show and dismiss so they do nothing on a null, already-open or already-closed dialog.
 * showDialog unwraps the dialog's context to its Activity and skips showing once that Activity is
 * finishing or destroyed. Both wrappers log and swallow window errors instead of throwing.
 */
package us.symevo.tasdeeq.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Window;

import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.databinding.ProgressDialogBinding;

/**
 * Builds the loading dialog and shows or dismisses dialogs without throwing when the screen is
 * already gone.
 */
public class UtilsDialog {

    /**
     * Builds (does not show) a non-cancelable loading dialog. The animation runs while it shows.
     */
    public static Dialog progressDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        // Must run before setContentView, because Android rejects window features requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final ProgressDialogBinding binding = ProgressDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            // The window background is transparent, so only the layout itself shows instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        try {
            binding.loadingAnim.setBackgroundResource(R.drawable.animation_loading);
        } catch (Exception e) {
            Log.d("TAG", "progressDialog: " + e.getLocalizedMessage());
        }
        // The frames start on show rather than at build time. If the resource above failed to
        // load, the background is not an AnimationDrawable and both listeners do nothing.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                Drawable background = binding.loadingAnim.getBackground();
                if (background instanceof AnimationDrawable) {
                    ((AnimationDrawable) background).start();
                }
            }
        });
        // Setting another show or dismiss listener on this dialog replaces these two, and the
        // animation would then never start or never stop.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                Drawable background = binding.loadingAnim.getBackground();
                if (background instanceof AnimationDrawable) {
                    ((AnimationDrawable) background).stop();
                }
            }
        });
        return dialog;
    }

    /**
     * Shows the dialog unless it is null, already showing, or its Activity is finishing.
     */
    public static void showDialog(Dialog dialog) {
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        Activity activity = getActivity(dialog.getContext());
        // A context that is not an Activity yields null here, and then show is tried anyway.
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        try {
            dialog.show();
        } catch (Exception e) {
            Log.d("TAG", "showDialog: " + e.getLocalizedMessage());
        }
    }

    /**
     * Dismisses the dialog if it shows. Safe for null, for a dialog not showing and for a window
     * that is already gone.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (Exception e) {
            Log.d("TAG", "dismissDialog: " + e.getLocalizedMessage());
        }
    }

    private static Activity getActivity(Context context) {
        // Walks the wrapper chain: a ContextThemeWrapper around an Activity returns that Activity,
        // while an application context reaches a base that is not a wrapper and gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
