/*
 * Holds a flat, mutable record of a failed request, together with worker registration details and
 * a MobileDetails object. The registration details are the identity number, phone, three image
 * fields, province, city, work time and trade. Every field is public and also has a plain getter
 * and setter, so writing a field directly and calling its setter have the same effect. Nothing is
 * validated or copied. Instances are built either empty through the no-arg constructor or in one
 * step through the twelve-argument constructor.
 */
package us.symevo.tasdeeq.model.error;

import us.symevo.tasdeeq.model.device.MobileDetails;

public class MyErrorModel {
    public String number;
    public String errorMessage;
    public String statusCode;

    public String workerCNIC;
    public String workerNumber;
    public String profileImage;
    public String frontCnicImage;
    public String backCnicImage;
    public String province;
    public String city;
    public String full_ParTime;
    public String trade;

    /**
     * Starts as a fresh MobileDetails, so a new instance never returns null from getMobileDetails;
     * setMobileDetails(null) can still clear it.
     */
    public MobileDetails mobileDetails = new MobileDetails();

    /**
     * Leaves every string field null; only mobileDetails is filled, by its field initializer.
     */
    public MyErrorModel() {
    }

    /**
     * Arguments are assigned in the order they are declared, and all twelve are Strings, so
     * swapping two at a call site still compiles. mobileDetails is not a parameter and keeps its
     * default instance.
     */
    public MyErrorModel(String number, String errorMessage, String statusCode, String workerCNIC, String workerNumber, String profileImage, String frontCnicImage, String backCnicImage, String province, String city, String full_ParTime, String trade) {
        this.number = number;
        this.errorMessage = errorMessage;
        this.statusCode = statusCode;
        this.workerCNIC = workerCNIC;
        this.workerNumber = workerNumber;
        this.profileImage = profileImage;
        this.frontCnicImage = frontCnicImage;
        this.backCnicImage = backCnicImage;
        this.province = province;
        this.city = city;
        this.full_ParTime = full_ParTime;
        this.trade = trade;
    }

    public MobileDetails getMobileDetails() {
        return mobileDetails;
    }

    public void setMobileDetails(MobileDetails mobileDetails) {
        this.mobileDetails = mobileDetails;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getWorkerCNIC() {
        return workerCNIC;
    }

    public void setWorkerCNIC(String workerCNIC) {
        this.workerCNIC = workerCNIC;
    }

    public String getWorkerNumber() {
        return workerNumber;
    }

    public void setWorkerNumber(String workerNumber) {
        this.workerNumber = workerNumber;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getFrontCnicImage() {
        return frontCnicImage;
    }

    public void setFrontCnicImage(String frontCnicImage) {
        this.frontCnicImage = frontCnicImage;
    }

    public String getBackCnicImage() {
        return backCnicImage;
    }

    public void setBackCnicImage(String backCnicImage) {
        this.backCnicImage = backCnicImage;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getFull_ParTime() {
        return full_ParTime;
    }

    public void setFull_ParTime(String full_ParTime) {
        this.full_ParTime = full_ParTime;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }
}
