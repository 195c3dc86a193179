/*
 * Row callbacks given to the worker list adapter, each receiving a position.
 */
package us.symevo.tasdeeq.Activities.TasdeeqVerification;

public interface WorkerClick {
    void OnWorkerVerify(int position);
    void OnWorkerDetail(int position);
}
