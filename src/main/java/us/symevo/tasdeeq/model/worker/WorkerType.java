/*
 * Gson model of one trade in GetWorkerTrade's list; only the type name is read.
 */
package us.symevo.tasdeeq.model.worker;

/**
 * A trade a registered worker can have.
 */
public class WorkerType {
    private String type;

    public String getType() {
        return type;
    }
}
