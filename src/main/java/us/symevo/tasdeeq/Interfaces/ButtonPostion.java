/*
 * Callback passing a button's row position together with the clicked view.
 */
package us.symevo.tasdeeq.Interfaces;

import android.view.View;

public interface ButtonPostion {
    public void OnButtonPosition(int postion, View view);
}
