/*
 * Holds one worker's registration record: personal and identity fields, insurance flags and plan,
 * beneficiary details and verification state, all as mutable bean properties behind plain getters
 * and setters. It implements Serializable so a whole instance can be passed or stored as one
 * object, and every field type here is a String, Long or Boolean, all of which are serializable.
 * Values are stored as given with no validation, trimming or format checks, so dates, CNIC
 * numbers, email addresses and phone numbers are only as well-formed as whatever the caller set.
 */
package us.symevo.tasdeeq.Model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure; adding, removing
 * or retyping a field changes it, and instances serialized earlier then fail to deserialize with
 * an InvalidClassException.
 */
public class Worker_Item implements Serializable{
    /**
     * The id is a boxed Long, so an unset id is null rather than 0, and unboxing it into a long
     * throws NullPointerException.
     */
    private Long id;
    private String name;
    private String registrationDate;
    /**
     * The four flags are Boolean rather than boolean, which gives three states: true, false and
     * null for never set. Code such as if (item.getVerified()) unboxes the value and throws
     * NullPointerException when the flag is null, so compare with Boolean.TRUE.equals(...)
     * wherever null is possible.
     */
    private Boolean verified;
    private Boolean selfInsured;
    private Boolean familyInsured;
    private String workerCategory;
    private String imageUrl;
    private Boolean historyExists;
    /**
     * Dates are plain strings and no format is enforced here. Comparing or sorting them needs
     * parsing by the caller, since string order matches date order only for formats such as
     * year-month-day.
     */
    private String verificationDate;
    private String cnic;
    /**
     * Approval is kept as text rather than a Boolean, so its allowed values are decided by whoever
     * sets it; this class compares nothing against it.
     */
    private String paymentApproved;
    private String workerFatherName;
    private String workerPhoneNumber;
    private String workerEmail;
    private String workerCity;
    private String workerAddress;
    private String workerDateOfBirth;
    private String workerCnicIssuanceDate;
    private String workerType;
    private String beneficiaryName;
    private String relationshipWithBeneficiary;
    private String beneficiaryAddress;
    private String beneficiaryCnic;
    private String beneficiaryCnicIssuanceDate;
    /**
     * The beneficiary side has two separate email fields, and setting one never affects the other.
     */
    private String beneficiaryWorkerEmailAddress;
    private String beneficiaryEmailAddress;
    private String beneficiaryGuardianName;
    private String beneficiaryGuardianRelationship;
    private String beneficiaryNtnNo;
    private String beneficiaryReferredBy;
    private String beneficiaryContactNumber;
    /**
     * The insurance plan is free text, independent of the selfInsured and familyInsured flags;
     * nothing here requires a plan when either flag is true.
     */
    private String insurancePlan;
    /**
     * The field name is capitalised, but its accessors getWorkerDuration and setWorkerDuration
     * still follow bean naming, so bean introspection reports the property as workerDuration.
     */
    private String WorkerDuration;
    /**
     * This status text is kept alongside the Boolean verified flag; the two are independent
     * fields, and no setter keeps them in step.
     */
    private String verificationStatus;


    public String getVerificationStatus() {
        return verificationStatus;
    }

    public void setVerificationStatus(String verificationStatus) {
        this.verificationStatus = verificationStatus;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public Boolean getVerified() {
        return verified;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    public Boolean getSelfInsured() {
        return selfInsured;
    }

    public void setSelfInsured(Boolean selfInsured) {
        this.selfInsured = selfInsured;
    }

    public Boolean getFamilyInsured() {
        return familyInsured;
    }

    /**
     * The parameter name is capitalised, but it assigns the same familyInsured field that the
     * getter reads.
     */
    public void setFamilyInsured(Boolean FamilyInsured) {
        this.familyInsured = FamilyInsured;
    }

    public String getWorkerCategory() {
        return workerCategory;
    }

    /**
     * The parameter is named category, but it sets workerCategory, the value that
     * getWorkerCategory returns.
     */
    public void setWorkerCategory(String category) {
        this.workerCategory = category;
    }

    public Boolean getHistoryExists() {
        return historyExists;
    }

    public void setHistoryExists(Boolean historyExists) {
        this.historyExists = historyExists;
    }

    public String getVerificationDate() {
        return verificationDate;
    }

    public void setVerificationDate(String verificationDate) {
        this.verificationDate = verificationDate;
    }

    public String getCnic() {
        return cnic;
    }

    public void setCnic(String cnic) {
        this.cnic = cnic;
    }

    public String getPaymentApproved() {
        return paymentApproved;
    }

    public void setPaymentApproved(String paymentApproved) {
        this.paymentApproved = paymentApproved;
    }

    public String getWorkerDateOfBirth() {
        return workerDateOfBirth;
    }

    public void setWorkerDateOfBirth(String workerDateOfBirth) {
        this.workerDateOfBirth = workerDateOfBirth;
    }

    public String getWorkerEmail() {
        return workerEmail;
    }

    public void setWorkerEmail(String workerEmail) {
        this.workerEmail = workerEmail;
    }

    public String getWorkerFatherName() {
        return workerFatherName;
    }

    public void setWorkerFatherName(String workerFatherName) {
        this.workerFatherName = workerFatherName;
    }

    public String getWorkerPhoneNumber() {
        return workerPhoneNumber;
    }

    public void setWorkerPhoneNumber(String workerPhoneNumber) {
        this.workerPhoneNumber = workerPhoneNumber;
    }

    public String getWorkerCity() {
        return workerCity;
    }

    public void setWorkerCity(String workerCity) {
        this.workerCity = workerCity;
    }

    public String getWorkerAddress() {
        return workerAddress;
    }

    public void setWorkerAddress(String workerAddress) {
        this.workerAddress = workerAddress;
    }

    public String getWorkerCnicIssuanceDate() {
        return workerCnicIssuanceDate;
    }

    public void setWorkerCnicIssuanceDate(String workerCnicIssuanceDate) {
        this.workerCnicIssuanceDate = workerCnicIssuanceDate;
    }

    public String getWorkerType() {
        return workerType;
    }

    /**
     * The value is stored as given; workerType and workerCategory are separate fields, and setting
     * one leaves the other unchanged.
     */
    public void setWorkerType(String workerType) {
        this.workerType = workerType;

    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public String getRelationshipWithBeneficiary() {
        return relationshipWithBeneficiary;
    }

    public void setRelationshipWithBeneficiary(String relationshipWithBeneficiary) {
        this.relationshipWithBeneficiary = relationshipWithBeneficiary;
    }

    public String getBeneficiaryAddress() {
        return beneficiaryAddress;
    }

    public void setBeneficiaryAddress(String beneficiaryAddress) {
        this.beneficiaryAddress = beneficiaryAddress;
    }

    public String getBeneficiaryCnic() {
        return beneficiaryCnic;
    }

    public void setBeneficiaryCnic(String beneficiaryCnic) {
        this.beneficiaryCnic = beneficiaryCnic;
    }

    public String getBeneficiaryCnicIssuanceDate() {
        return beneficiaryCnicIssuanceDate;
    }

    public void setBeneficiaryCnicIssuanceDate(String beneficiaryCnicIssuanceDate) {
        this.beneficiaryCnicIssuanceDate = beneficiaryCnicIssuanceDate;
    }

    public String getBeneficiaryWorkerEmailAddress() {
        return beneficiaryWorkerEmailAddress;
    }

    public void setBeneficiaryWorkerEmailAddress(String beneficiaryWorkerEmailAddress) {
        this.beneficiaryWorkerEmailAddress = beneficiaryWorkerEmailAddress;
    }

    public String getBeneficiaryEmailAddress() {
        return beneficiaryEmailAddress;
    }

    public void setBeneficiaryEmailAddress(String beneficiaryEmailAddress) {
        this.beneficiaryEmailAddress = beneficiaryEmailAddress;
    }

    public String getBeneficiaryGuardianName() {
        return beneficiaryGuardianName;
    }

    public void setBeneficiaryGuardianName(String beneficiaryGuardianName) {
        this.beneficiaryGuardianName = beneficiaryGuardianName;
    }

    public String getBeneficiaryGuardianRelationship() {
        return beneficiaryGuardianRelationship;
    }

    public void setBeneficiaryGuardianRelationship(String beneficiaryGuardianRelationship) {
        this.beneficiaryGuardianRelationship = beneficiaryGuardianRelationship;
    }

    public String getBeneficiaryNtnNo() {
        return beneficiaryNtnNo;
    }

    public void setBeneficiaryNtnNo(String beneficiaryNtnNo) {
        this.beneficiaryNtnNo = beneficiaryNtnNo;
    }

    public String getBeneficiaryReferredBy() {
        return beneficiaryReferredBy;
    }

    public void setBeneficiaryReferredBy(String beneficiaryReferredBy) {
        this.beneficiaryReferredBy = beneficiaryReferredBy;
    }

    public String getBeneficiaryContactNumber() {
        return beneficiaryContactNumber;
    }

    public void setBeneficiaryContactNumber(String beneficiaryContactNumber) {
        this.beneficiaryContactNumber = beneficiaryContactNumber;
    }

    public String getWorkerDuration() {
        return WorkerDuration;
    }

    public void setWorkerDuration(String workerDuration) {
        WorkerDuration = workerDuration;
    }

    public String getInsurancePlan() {
        return insurancePlan;
    }

    public void setInsurancePlan(String insurancePlan) {
        this.insurancePlan = insurancePlan;
    }

}
