/*
 * Builds non-cancellable custom alert dialogs from three layouts, filling in the title, the
 * message and the colours, then showing them over a transparent window. The two note dialogs have
 * one OK button. It dismisses the dialog and then, depending on the two flags and the Intent,
 * closes the activity or opens another screen through IntentUtil. The yes/no dialog does not
 * decide anything itself: it hands the dialog and the choice to a ReturnDialogListener. The colour
 * arguments are colour resource ids passed to ContextCompat, not ARGB values. Any failure while
 * building the dialog is caught and printed, and no dialog appears.
 */
package us.symevo.tasdeeq.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.util.Objects;

import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.listeners.ReturnDialogListener;

public class AlertUtil {

    /**
     * Shows a one-button note. messageGravity is a Gravity constant applied to the message text.
     * titleFont tints the title, the warning icon and the OK button text. colorBgTitle tints the
     * title strip and the OK button background.
     */
    public static void alertNoteWithOkButton(Activity context, String titleTxt, String messageTxt, int messageGravity,
                                             int colorBgTitle, int titleFont, Boolean isFinish, Boolean isIntentNormal, Intent intent) {
        try {
            System.gc();
            AlertDialog alert = new AlertDialog.Builder(context).create();
            LayoutInflater inflater = context.getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.alert_note_dialog, null);

            TextView title = dialogLayout.findViewById(R.id.noteTitle);
            title.setText(titleTxt);
            title.setTextColor(ContextCompat.getColor(context, titleFont));

            TextView message = dialogLayout.findViewById(R.id.noteText);
            message.setText(messageTxt);
            message.setGravity(messageGravity);

            ImageView warningIcon = dialogLayout.findViewById(R.id.iconWarning);
            warningIcon.setImageTintList(ContextCompat.getColorStateList(context, titleFont));

            View titleColorBg = dialogLayout.findViewById(R.id.titleColor);
            titleColorBg.setBackgroundTintList(ContextCompat.getColorStateList(context, colorBgTitle));

            Button okBtn = dialogLayout.findViewById(R.id.yesbtn);
            okBtn.setTextColor(ContextCompat.getColor(context, titleFont));
            okBtn.setBackgroundTintList(ContextCompat.getColorStateList(context, colorBgTitle));

            // The OK outcome is chosen from isFinish, isIntentNormal and intent. With no intent
            // and isFinish false, the button only dismisses the dialog.
            okBtn.setOnClickListener(view -> {
                alert.dismiss();

                // With no target screen, isFinish alone decides whether the current activity
                // closes.
                if (isFinish && intent == null) {
                    context.finish();
                } else if (isIntentNormal && intent != null) {
                    // Starts the target on the main looper with no delay, and finishes this
                    // activity afterwards only when isFinish is true.
                    IntentUtil.sendIntentNormal(context, intent, isFinish, 0);
                } else if (!isIntentNormal && intent != null) {
                    // Starts the target as the only activity of a fresh task, which ends the
                    // current back stack, so isFinish is not consulted on this path.
                    IntentUtil.sendIntentClearPreviousActivity(context, intent, 0);
                }
            });

            alert.setView(dialogLayout);
            // With cancelling off, the back key and touches outside the dialog do nothing, so the
            // buttons are the only way out.
            alert.setCancelable(false);
            // The transparent window background lets the layout's own shape and corners show. If
            // the window is null, requireNonNull throws, the catch below logs it, and show() is
            // never reached.
            Objects.requireNonNull(alert.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alert.show();

        } catch (Exception e) {
            // Missing views in the layout end up here as well, for example a NullPointerException
            // from findViewById, so the caller gets no dialog and no error.
            e.printStackTrace();
        }
    }


    /**
     * Same flow as the note above, on a layout that also holds a status button. tasdeeqStatus is
     * its label and colorTasdeeqStatus is the colour resource for its background tint.
     */
    public static void alertNoteWithOkButton(Activity context, String titleTxt, String messageTxt, String tasdeeqStatus,
                                             int colorTasdeeqStatus, int messageGravity,
                                             int colorBgTitle, int titleFont, Boolean isFinish, Boolean isIntentNormal, Intent intent) {
        try {
            System.gc();
            AlertDialog alert = new AlertDialog.Builder(context).create();
            LayoutInflater inflater = context.getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.alert_note_dialog_status, null);

            TextView title = dialogLayout.findViewById(R.id.noteTitle);
            title.setText(titleTxt);
            title.setTextColor(ContextCompat.getColor(context, titleFont));

            TextView message = dialogLayout.findViewById(R.id.noteText);
            message.setText(messageTxt);
            message.setGravity(messageGravity);

            // The status is shown on a Button purely as a tinted label. No click listener is
            // attached to it.
            Button verficationStatusTxt = dialogLayout.findViewById(R.id.verficationStatus);
            verficationStatusTxt.setText(tasdeeqStatus);
            verficationStatusTxt.setBackgroundTintList(ContextCompat.getColorStateList(context, colorTasdeeqStatus));

            ImageView warningIcon = dialogLayout.findViewById(R.id.iconWarning);
            warningIcon.setImageTintList(ContextCompat.getColorStateList(context, titleFont));

            View titleColorBg = dialogLayout.findViewById(R.id.titleColor);
            titleColorBg.setBackgroundTintList(ContextCompat.getColorStateList(context, colorBgTitle));

            Button okBtn = dialogLayout.findViewById(R.id.yesbtn);
            okBtn.setTextColor(ContextCompat.getColor(context, titleFont));
            okBtn.setBackgroundTintList(ContextCompat.getColorStateList(context, colorBgTitle));

            okBtn.setOnClickListener(view -> {
                alert.dismiss();
                if (isFinish && intent == null)
                    context.finish();
                else if (isIntentNormal && intent != null)
                    IntentUtil.sendIntentNormal(context, intent, isFinish, 0);
                else if (!isIntentNormal && intent != null)
                    IntentUtil.sendIntentClearPreviousActivity(context, intent, 0);
            });

            alert.setView(dialogLayout);
            alert.setCancelable(false);
            Objects.requireNonNull(alert.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alert.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Two-button variant. The yes button uses the title colours, and the no button keeps the
     * styling from alert_dialog_return. Neither button dismisses the dialog here.
     */
    public static void alertOptionsYesNoButtons(Activity context, String titleTxt, String messageText, int messageGravity,
                                                int colorBgTitle, int titleFont, ReturnDialogListener dialog, String... yesNoTxt) {
        try {
            System.gc();
            AlertDialog alert = new AlertDialog.Builder(context).create();
            LayoutInflater inflater = context.getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.alert_dialog_return, null);

            TextView title = dialogLayout.findViewById(R.id.noteTitle);
            title.setText(titleTxt);
            title.setTextColor(ContextCompat.getColor(context, titleFont));

            TextView message = dialogLayout.findViewById(R.id.noteText);
            message.setText(messageText);
            message.setGravity(messageGravity);

            Button yesBtn = dialogLayout.findViewById(R.id.yesbtn);
            yesBtn.setTextColor(ContextCompat.getColor(context, titleFont));
            yesBtn.setBackgroundTintList(ContextCompat.getColorStateList(context, colorBgTitle));

            Button noBtn = dialogLayout.findViewById(R.id.nobtn);

            ImageView warningIcon = dialogLayout.findViewById(R.id.iconWarning);
            warningIcon.setImageTintList(ContextCompat.getColorStateList(context, titleFont));

            View titleColorBg = dialogLayout.findViewById(R.id.titleColor);
            titleColorBg.setBackgroundTintList(ContextCompat.getColorStateList(context, colorBgTitle));

            // Passes the AlertDialog itself along with true for yes and false for no, so the
            // listener decides when and whether to dismiss it.
            yesBtn.setOnClickListener(view -> dialog.openCloseDialog(alert, true));
            noBtn.setOnClickListener(view -> dialog.openCloseDialog(alert, false));

            alert.setView(dialogLayout);
            // Without cancel, back or an outside tap would close the dialog without either button
            // being pressed, and the listener would never be called.
            alert.setCancelable(false);
            Objects.requireNonNull(alert.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alert.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
