/*
 * Callback for a row tap and a row cancel action, each by position.
 */
package us.symevo.tasdeeq.Interfaces;

public interface AppliedJobItemClick {
    public void OnItemClick(int position);
    public void OnItemCancelClick(int position);
}
