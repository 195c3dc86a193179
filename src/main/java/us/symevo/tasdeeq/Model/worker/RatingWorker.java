/*
 * Rating payload of seven boxed Long scores plus free-text feedback, tied to an employmentId; any
 * score not set stays null.
 */
package us.symevo.tasdeeq.model.worker;

public class RatingWorker {
    public Long efficiency;
    public Long employmentId;
    public String feedback;
    public Long honesty;
    public Long personalHygiene;
    public Long politeness;
    public Long responsibility;
    public Long trustWorthy;
}
