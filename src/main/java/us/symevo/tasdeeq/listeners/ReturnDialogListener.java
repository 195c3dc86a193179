/*
 * Callback through which a yes/no dialog reports its answer to the code that opened it.
 */
package us.symevo.tasdeeq.listeners;

import androidx.appcompat.app.AlertDialog;

/**
 * The answer to a yes/no dialog: the dialog, for the listener to dismiss, and whether yes was tapped.
 */
public interface ReturnDialogListener {
    void openCloseDialog(AlertDialog dialog, boolean isYes);
}
