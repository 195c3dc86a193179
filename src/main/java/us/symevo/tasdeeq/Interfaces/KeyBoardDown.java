/*
 * Callback with one no-argument method for a keyboard-down press event.
 */
package us.symevo.tasdeeq.Interfaces;

public interface KeyBoardDown {
    public void onKeyBoardDownPressed();
}
