/*
 * Plain public-field carrier for an insurance application, made of beneficiary fields, a second
 * set of person fields prefixed with e, worker fields and a planId. Every value is a String except
 * workerId, a boxed Long that stays null until assigned. There are no constructors, accessors or
 * checks, so callers assign fields directly and any of them may be left null.
 */
package us.symevo.tasdeeq.model.insurance;

public class InsuranceDetailsDTO {
    public String beneficiaryAddress;
    public String beneficiaryCnic;
    public String beneficiaryCnicIssuanceDate;
    public String beneficiaryContactNumber;
    public String beneficiaryEmailAddress;
    public String beneficiaryGuardianName;
    public String beneficiaryGuardianRelationship;
    public String beneficiaryName;
    public String beneficiaryNtnNo;
    public String beneficiaryReferredBy;
    public String bworkerEmailAddress;
    public String ecnicDateOfIssuance;
    public String ecnicNo;
    public String econtactNo;
    public String eemailAddress;
    public String ename;
    public String eoccupation;
    public String eresidentialAddress;
    public String planId;
    public String relationshipWithBeneficiary;
    public String workerAddressAtWhichDeployed;
    public String workerCnic;
    public String workerCnicIssuanceDate;
    public String workerContactNo;
    public String workerDateOfBirth;
    public String workerEmail;
    public String workerFatherName;
    public Long workerId;
    public String workerJob;
    public String workerName;
}
