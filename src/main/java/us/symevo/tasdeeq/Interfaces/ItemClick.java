/*
 * Callback reporting a tapped item's index; WorkerProfessionAdapter calls it per row.
 */
package us.symevo.tasdeeq.Interfaces;

public interface ItemClick {

    public void OnItemClick(int position);
}
