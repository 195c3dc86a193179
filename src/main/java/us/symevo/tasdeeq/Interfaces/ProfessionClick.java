/*
 * Callback for selecting or removing a profession, each by list position.
 */
package us.symevo.tasdeeq.Interfaces;

public interface ProfessionClick {
    public void OnProfessionSelection(int position);
    public void OnProfessionRemove(int position);
}
