/*
 * Static input checks: a whole-string regex for mobile numbers, and a watcher that marks a name
 * field after each edit.
 */
package us.symevo.tasdeeq.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import us.symevo.tasdeeq.Utils.Utils;

/**
 * Input checks of the older screens (names and e-mails are Utils.Utils').
 */
public class TextUtil {

    /** A mobile number: 03 and nine digits, with or without the dash after the first four. */
    public static boolean isValidPhone(String phone) {
        // matches() must cover the whole string: 03, two digits, an optional dash, then seven
        // digits, so 12 characters with the dash or 11 without; a leading + or a space fails.
        return phone != null && phone.matches("03\\d{2}-?\\d{7}");
    }

    /** Marks a name field while it holds characters a name can't have. */
    public static void editTextLiternerValidations(EditText field) {
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is skipped, so clearing the text sets no error; the check runs
                // after every edit.
                if (s.length() > 0 && !Utils.isValidName(s.toString())) {
                    field.setError("Invalid Characters found");
                }
            }
        });
    }
}
