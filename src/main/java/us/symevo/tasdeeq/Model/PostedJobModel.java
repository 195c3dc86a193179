/*
 * Holds one posted job as a plain bean: its location, organization, pay, dates, state, counts,
 * audio URL and the profession it needs, plus a selection flag. Some values appear in two forms or
 * as boxed types. The posted date is kept both as a String and as a Long, coordinates and
 * JobStatus are boxed so they stay null until set, and the schedule is an untyped HashMap. No
 * method derives one field from another.
 */
package us.symevo.tasdeeq.Model;

import java.util.HashMap;

public class PostedJobModel {
    private String Address;
    private String OrganizationName;
    private String OrganizationImageUrl;
    private String Description;
    private String Date;
    private String Time;
    /**
     * getLatitude() and getLongitude() return null when unset, so unboxing them into double throws
     * NullPointerException.
     */
    private Double latitude;
    private String Salary;
    private String Status;
    /**
     * HiredWorker and ApplicationReceivedCount are plain ints that read 0 until set.
     */
    private int HiredWorker;
    private Long PostedDateLong;
    private String JobType;
    private int ApplicationReceivedCount;
    /**
     * Approval state is an int code held apart from the String Status and the Boolean JobStatus;
     * it defaults to 0.
     */
    private int ApprovalStatus;

    public String getPostedDate() {
        return PostedDate;
    }

    public void setPostedDate(String postedDate) {
        PostedDate = postedDate;
    }

    public Boolean getJobStatus() {
        return JobStatus;
    }

    public void setJobStatus(Boolean jobStatus) {
        JobStatus = jobStatus;
    }

    /**
     * Boxed, so besides true and false it can be null when never set.
     */
    private Boolean JobStatus;

    public int getApplicationReceivedCount() {
        return ApplicationReceivedCount;
    }

    public void setApplicationReceivedCount(int applicationReceivedCount) {
        ApplicationReceivedCount = applicationReceivedCount;
    }

    public String getOrganizationName() {
        return OrganizationName;
    }

    public void setOrganizationName(String organizationName) {
        OrganizationName = organizationName;
    }

    public String getOrganizationImageUrl() {
        return OrganizationImageUrl;
    }

    public int getApprovalStatus() {
        return ApprovalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        ApprovalStatus = approvalStatus;
    }

    private String PostedDate;
    private String EndDate;

    public String getJobType() {
        return JobType;
    }

    public void setOrganizationImageUrl(String organizationImageUrl) {
        OrganizationImageUrl = organizationImageUrl;
    }

    public ProfessionModel getProfessionModel() {
        return professionModel;
    }

    public void setProfessionModel(ProfessionModel professionModel) {
        this.professionModel = professionModel;
    }

    /**
     * Stores the given ProfessionModel reference, so later edits to that object show through here.
     */
    private ProfessionModel professionModel;

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    /**
     * Distance is kept as text rather than a number, so numeric sorting or comparison needs
     * parsing first.
     */
    private String Distance;
    private int JobID;

    public int getJobID() {
        return JobID;
    }

    public void setJobID(int jobID) {
        JobID = jobID;
    }

    public int getHiredWorker() {
        return HiredWorker;
    }

    public void setHiredWorker(int hiredWorker) {
        HiredWorker = hiredWorker;
    }

    public String getAudioURL() {
        return AudioURL;
    }

    public void setAudioURL(String audioURL) {
        AudioURL = audioURL;
    }

    private String AudioURL;


    public void setJobType(String jobType) {
        JobType = jobType;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getDescription() {
        return Description;
    }

    /**
     * Returns the raw map reference that setScheduleMap stored; callers cast keys and values
     * themselves.
     */
    public HashMap getScheduleMap() {
        return ScheduleMap;
    }

    public void setScheduleMap(HashMap scheduleMap) {
        ScheduleMap = scheduleMap;
    }

    private HashMap ScheduleMap;

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getSalary() {
        return Salary;
    }

    public void setSalary(String salary) {
        Salary = salary;
    }

    public Long getPostedDateLong() {
        return PostedDateLong;
    }

    public void setPostedDateLong(Long postedDateLong) {
        PostedDateLong = postedDateLong;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }



    /**
     * Starts false for each new instance; only setSelected changes it.
     */
    private boolean isSelected=false;


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    private Double longitude;

}
