/*
 * Callback fired on a button click, carrying no arguments at all.
 */
package us.symevo.tasdeeq.Interfaces;

public interface ButtonClick {
    public void OnButtonClick();
}
