/*
 * Describes one applicant for a job as a mutable bean holding identity, display data, rating,
 * location and three verification status strings, each read and written through plain accessors
 * with no checks or conversion. Each of the three status fields has two getters, one with an is
 * prefix and one with a get prefix, and both return the same field, so either can be used and
 * neither turns the text into a boolean. Unlike the job and worker models, this class does not
 * implement Serializable.
 */
package us.symevo.tasdeeq.Model;

import java.util.ArrayList;

public class WorkerApplicantModel {
    private String ApplicantId,JobType;
    /**
     * Rating is an unbounded double and RatingCount a separate int; no average is computed here,
     * so keeping the two consistent is up to the caller.
     */
    private double Rating;
    private String JobId,CreatedAt,UpdatedAt;
    private String UserImage,UserName;
    /**
     * The list is stored and returned by reference, is not copied on set or get, and stays null
     * until set.
     */
    private ArrayList<String> listOfProfessions;
    private String phoneNumber;
    private String Salary;
    private ProfessionModel professionModel;
    /**
     * professionCount is kept apart from listOfProfessions, so it can differ from that list's size
     * unless callers update both.
     */
    private int professionCount,RatingCount;
    private String CPLCVerificationStatus,IslamabadPoliceVerificationStatus,SindhPoliceVerificationStatus;
    /**
     * Primitive doubles default to 0.0, so an applicant whose coordinates or distance were never
     * set cannot be told apart by value from one actually at 0.0.
     */
    private double Latitude,Longitude,Distance;
    /**
     * An int status with a default of 0; this class does not define what each number means.
     */
    private int JobStatus;

    public String getApplicantId() {
        return ApplicantId;
    }

    public void setApplicantId(String applicantId) {
        ApplicantId = applicantId;
    }

    public String getUserImage() {
        return UserImage;
    }

    public void setUserImage(String userImage) {
        UserImage = userImage;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getJobId() {
        return JobId;
    }

    public void setJobId(String jobId) {
        JobId = jobId;
    }

    public double getRating() {
        return Rating;
    }

    public void setRating(double rating) {
        Rating = rating;
    }

    public String getSalary() {
        return Salary;
    }

    public void setSalary(String salary) {
        Salary = salary;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    /**
     * Despite the is prefix, this returns the String field, the same value that
     * getSindhPoliceVerificationStatus returns.
     */
    public String isSindhPoliceVerificationStatus() {
        return SindhPoliceVerificationStatus;
    }

    public void setSindhPoliceVerificationStatus(String sindhPoliceVerificationStatus) {
        SindhPoliceVerificationStatus = sindhPoliceVerificationStatus;
    }

    public String isIslamabadPoliceVerificationStatus() {
        return IslamabadPoliceVerificationStatus;
    }

    public void setIslamabadPoliceVerificationStatus(String islamabadPoliceVerificationStatus) {
        IslamabadPoliceVerificationStatus = islamabadPoliceVerificationStatus;
    }

    public String isCPLCVerificationStatus() {
        return CPLCVerificationStatus;
    }

    public void setCPLCVerificationStatus(String CPLCVerificationStatus) {
        this.CPLCVerificationStatus = CPLCVerificationStatus;
    }

    public ProfessionModel getProfessionModel() {
        return professionModel;
    }

    public void setProfessionModel(ProfessionModel professionModel) {
        this.professionModel = professionModel;
    }

    public String getSindhPoliceVerificationStatus() {
        return SindhPoliceVerificationStatus;
    }

    public String getIslamabadPoliceVerificationStatus() {
        return IslamabadPoliceVerificationStatus;
    }

    public String getJobType() {
        return JobType;
    }

    public void setJobType(String jobType) {
        JobType = jobType;
    }

    public String getCPLCVerificationStatus() {
        return CPLCVerificationStatus;
    }

    public double getDistance() {
        return Distance;
    }

    public int getProfessionCount() {
        return professionCount;
    }

    public void setProfessionCount(int professionCount) {
        this.professionCount = professionCount;
    }

    public void setDistance(double distance) {
        Distance = distance;
    }

    public int getRatingCount() {
        return RatingCount;
    }

    public void setRatingCount(int ratingCount) {
        RatingCount = ratingCount;
    }

    public int getJobStatus() {
        return JobStatus;
    }

    public String getCreatedAt() {
        return CreatedAt;
    }

    public void setCreatedAt(String createdAt) {
        CreatedAt = createdAt;
    }

    public String getUpdatedAt() {
        return UpdatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        UpdatedAt = updatedAt;
    }

    public void setJobStatus(int jobStatus) {
        JobStatus = jobStatus;
    }

    public ArrayList<String> getListOfProfessions() {
        return listOfProfessions;
    }

    public void setListOfProfessions(ArrayList<String> listOfProfessions) {
        this.listOfProfessions = listOfProfessions;
    }
}
