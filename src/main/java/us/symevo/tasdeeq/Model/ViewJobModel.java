/*
 * Carries one job listing as a Serializable bean of mutable fields. It is either filled field by
 * field through setters after the no-argument constructor, or seeded by the six-argument
 * constructor with distance, origin, bilingual address and target text. No getter copies or
 * computes anything: each returns the stored value, and the collection getters hand back the same
 * list or map that was set, so changes made through them show in this object.
 */
package us.symevo.tasdeeq.Model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and instances serialized earlier then fail to deserialize.
 */
public class ViewJobModel implements Serializable {
    private String JobId;
    private String jobType;
    private String JobStartDate;
    /**
     * Both boolean flags start false, the same as the primitive default, so a job built by either
     * constructor reads as having no audio and not applied until a setter changes it.
     */
    private boolean hasAudio=false;
    private String JobStartDay;
    private String JobTimePeriod;
    private String JobAudio;
    private String JobDescription;
    /**
     * Coordinates and distance are boxed Double, so they stay null until set, and unboxing an
     * unset one into a double throws NullPointerException.
     */
    private Double JobLatitude;
    private Double JobLongitude;
    private Long CreatedAt;
    /**
     * The HashMap element type is raw, so the compiler checks no key or value types and readers
     * must cast each entry themselves.
     */
    private ArrayList<HashMap> scheduleModels;
    private String userCount;
    private String CreatedBy;
    private boolean isApplied=false;
    private String Salary;
    private Double JobDistance;
    private String JobFromEn;
    private String addressUr,addressEn;
    private String JobFor;
    private String jobForUr;
    private ProfessionModel professionModel;
    private HashMap ScheduleMap;

    public ViewJobModel() {

    }

    /**
     * Only the six passed fields are set; every other field keeps its default, which is null for
     * objects and false for the two flags.
     */
    public ViewJobModel(Double jobDistance, String jobFromEn, String addressEn, String addressUr, String jobFor, String jobForUr) {

        JobDistance = jobDistance;
        JobFromEn = jobFromEn;
        this.addressUr = addressUr;
        this.addressEn = addressEn;
        JobFor = jobFor;
        this.jobForUr = jobForUr;
    }

    public HashMap getScheduleMap() {
        return ScheduleMap;
    }

    public void setScheduleMap(HashMap scheduleMap) {
        ScheduleMap = scheduleMap;
    }

    public ProfessionModel getProfessionModel() {
        return professionModel;
    }

    public void setProfessionModel(ProfessionModel professionModel) {
        this.professionModel = professionModel;
    }

    public Double getJobDistance() {
        return JobDistance;
    }

    /**
     * Takes a primitive and autoboxes it into the Double field; the Double overload further down
     * stores the same field, and a literal null argument resolves to that overload because a
     * primitive cannot hold null.
     */
    public void setJobDistance(double jobDistance) {
        JobDistance = jobDistance;
    }

    public String getJobFromEn() {
        return JobFromEn;
    }

    public void setJobFromEn(String jobFromEn) {
        JobFromEn = jobFromEn;
    }

    public String getAddressEn() {
        return addressEn;
    }

    public void setAddressEn(String addressEn) {
        this.addressEn = addressEn;
    }

    public String getAddressUr() {
        return addressUr;
    }

    public void setAddressUr(String addressUr) {
        this.addressUr = addressUr;
    }

    public String getJobFor() {
        return JobFor;
    }

    public void setJobFor(String jobFor) {
        JobFor = jobFor;
    }

    public String getJobForUr() {
        return jobForUr;
    }

    public void setJobForUr(String jobForUr) {
        this.jobForUr = jobForUr;
    }

    public String getJobId() {
        return JobId;
    }

    public void setJobId(String jobId) {
        JobId = jobId;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getJobStartDate() {
        return JobStartDate;
    }

    public void setJobStartDate(String jobStartDate) {
        JobStartDate = jobStartDate;
    }

    public boolean isHasAudio() {
        return hasAudio;
    }

    public void setHasAudio(boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    public String getJobStartDay() {
        return JobStartDay;
    }

    public void setJobStartDay(String jobStartDay) {
        JobStartDay = jobStartDay;
    }

    public String getJobTimePeriod() {
        return JobTimePeriod;
    }

    public void setJobTimePeriod(String jobTimePeriod) {
        JobTimePeriod = jobTimePeriod;
    }

    public String getJobAudio() {
        return JobAudio;
    }

    public void setJobAudio(String jobAudio) {
        JobAudio = jobAudio;
    }

    public String getJobDescription() {
        return JobDescription;
    }

    public void setJobDescription(String jobDescription) {
        JobDescription = jobDescription;
    }

    public Double getJobLatitude() {
        return JobLatitude;
    }

    public void setJobLatitude(Double jobLatitude) {
        JobLatitude = jobLatitude;
    }

    public Long getCreatedAt() {
        return CreatedAt;
    }

    /**
     * Returns the stored list itself rather than a copy, or null if it was never set.
     */
    public ArrayList<HashMap> getScheduleModels() {
        return scheduleModels;
    }

    public void setScheduleModels(ArrayList<HashMap> scheduleModels) {
        this.scheduleModels = scheduleModels;
    }

    public String getUserCount() {
        return userCount;
    }

    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }

    public void setJobDistance(Double jobDistance) {
        JobDistance = jobDistance;
    }

    public void setCreatedAt(Long createdAt) {
        CreatedAt = createdAt;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    /**
     * The field is named isApplied, with accessor isApplied() and setter setApplied(), which is
     * the bean naming form for a boolean property called applied.
     */
    public boolean isApplied() {
        return isApplied;
    }

    public void setApplied(boolean applied) {
        isApplied = applied;
    }

    public String getSalary() {
        return Salary;
    }

    public void setSalary(String salary) {
        Salary = salary;
    }

    public Double getJobLongitude() {
        return JobLongitude;
    }

    public void setJobLongitude(Double jobLongitude) {
        JobLongitude = jobLongitude;
    }
}
