/*
 * Gson model of one worker's employment timeline: who the worker is, and the list of past
 * employments, each an EmploymentTimelineDTO.
 */
package us.symevo.tasdeeq.model.empolyment;

import java.util.List;

/**
 * A registered worker and the places they were employed, as the timeline reply gives them.
 */
public class EmploymentHistory {
    private String name;
    private String cnic;
    private String workerImageLink;
    /**
     * Null if the reply has no such key, so check before iterating.
     */
    private List<EmploymentTimelineDTO> employmentTimelineList;

    public String getName() {
        return name;
    }

    public String getCnic() {
        return cnic;
    }

    public String getWorkerImageLink() {
        return workerImageLink;
    }

    public List<EmploymentTimelineDTO> getEmploymentTimelineList() {
        return employmentTimelineList;
    }
}
