/*
 * Adapts AdapterView.OnItemSelectedListener to a one-method callback that receives only the
 * position.
 */
package us.symevo.tasdeeq.utils;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

/**
 * Hands every selection of a spinner on, those the code makes included.
 */
public class SpinnerUtil {

    public interface SpinnerListener {
        void onSelected(int position);
    }

    public static void spinnerListener(Spinner spinner, SpinnerListener listener) {
        // Replaces any listener already set, since a Spinner holds one selection listener at a
        // time.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listener.onSelected(position);
            }

            // A cleared selection does not reach the listener.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
