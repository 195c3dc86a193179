/*
 * Callback for a check box change: row position, checked state, name.
 */
package us.symevo.tasdeeq.Interfaces;

public interface CheckBoxChecked {
     public void onCheckBoxChecked(int position,boolean isChecked, String name);
}
