/*
 * Mutable bean carrying a worker's editable profile: name, father name, identity number,
 * registration date, picture URL, category, phone, work duration and type, plus a verified flag
 * and two insured flags. All fields are private and are reached through getters and setters that
 * do no checks. Every text value is a String, dates and durations included, so any parsing is left
 * to callers.
 */
package us.symevo.tasdeeq.model.worker;

public class EditWorker {
    private String name;
    private String  fatherName;
    private String cnic;
    private String registrationDate;
    private String pictureUrl;
    /**
     * The three flags are primitive booleans, so an unset flag reads as false, never null. An
     * object that was never filled cannot be told apart from one explicitly marked unverified and
     * uninsured.
     */
    private boolean verified;
    private boolean familyInsured;
    private boolean selfInsured;
    private String workerCategory;
    private String phone;
    private String workDuration;

    private String workerType;

    public String getCnic() {
        return cnic;
    }

    public void setCnic(String cnic) {
        this.cnic = cnic;
    }

    public String getWorkerCategory() {
        return workerCategory;
    }

    public void setWorkerCategory(String workerCategory) {
        this.workerCategory = workerCategory;
    }

    /**
     * The boolean accessors use the get prefix rather than is, so code that looks for a boolean
     * property by method name must use getSelfInsured, getFamilyInsured and getVerified.
     */
    public boolean getSelfInsured() {
        return selfInsured;
    }

    public void setSelfInsured(boolean selfInsured) {
        this.selfInsured = selfInsured;
    }

    public boolean getFamilyInsured() {
        return familyInsured;
    }

    public void setFamilyInsured(boolean familyInsured) {
        this.familyInsured = familyInsured;
    }

    public boolean getVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * fatherName is exposed as Fathername, so the name taken from the accessors differs in case
     * from the field name.
     */
    public String getFathername() {
        return fatherName;
    }

    public void setFathername(String fathername) {
        this.fatherName = fathername;
    }

    public String getWorkDuration() {
        return workDuration;
    }

    public void setWorkDuration(String workDuration) {
        this.workDuration = workDuration;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWorkerType() {
        return workerType;
    }

    public void setWorkerType(String workerType) {
        this.workerType = workerType;
    }
}
