/*
 * Read-only Gson model of one employment period; from and to stay plain strings, and nothing here
 * parses them as dates.
 */
package us.symevo.tasdeeq.model.empolyment;

/**
 * One employment: the city and its start and end, as text.
 */
public class EmploymentTimelineDTO {
    private String city;
    private String from;
    private String to;

    public String getCity() {
        return city;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }
}
