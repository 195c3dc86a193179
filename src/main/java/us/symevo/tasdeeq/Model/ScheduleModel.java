/*
 * Holds one day's name and its shift codes; the shift array is shared with callers, who change it
 * in place or replace it through setShifts.
 */
package us.symevo.tasdeeq.Model;

/**
 * One day of a job's schedule and its shifts ("morning", "afternoon", "evening", "fullday",
 * "fulltime", or "NotAssign" for none). Serialised with Gson as {"dayName": ..., "shifts": [...]}.
 */
public class ScheduleModel {
    private String dayName;
    private String[] shifts;

    public ScheduleModel(String dayName, String[] shifts) {
        this.dayName = dayName;
        this.shifts = shifts;
    }

    public String getDayName() {
        return dayName;
    }

    /**
     * The array itself, not a copy: callers fill it in place.
     */
    public String[] getShifts() {
        return shifts;
    }

    /**
     * Earlier getShifts results keep pointing at the old array.
     */
    public void setShifts(String[] shifts) {
        this.shifts = shifts;
    }
}
