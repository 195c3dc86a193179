/*
 * Collects a worker's edited details through setters before Gson turns the object into the update
 * request; only the full name can be read back.
 */
package us.symevo.tasdeeq.Model;

/**
 * Gson request body of the worker update: the worker's id and the edited details.
 */
public class WorkerDataUpdate {
    private String fullName;
    private String fatherName;
    private String phoneNumber;
    private String workDuration;
    private String workerType;
    /**
     * Boxed, so an id never set stays null instead of 0.
     */
    private Long id;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setWorkDuration(String workDuration) {
        this.workDuration = workDuration;
    }

    public void setWorkerType(String workerType) {
        this.workerType = workerType;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
