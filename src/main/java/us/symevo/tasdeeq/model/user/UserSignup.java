/*
 * Request body of the sign-up call, filled through its setters and written to JSON by Gson, which
 * reads the fields directly.
 */
package us.symevo.tasdeeq.model.user;

/**
 * The sign-up form; district and police station ids may still be null when it is sent.
 */
public class UserSignup {
    private String email;
    private String name;
    private String password;
    private String phoneNumber;
    private String address;
    private String cnic;
    /**
     * The four location ids are boxed Long, so a level that was never set stays null rather than
     * becoming 0.
     */
    private Long cityId;
    private Long provinceId;
    private Long districtId;
    private Long policeStationId;

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Only name, phone number and CNIC can be read back; the other fields are set here and leave
     * only through serialization.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCnic() {
        return cnic;
    }

    public void setCnic(String cnic) {
        this.cnic = cnic;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public void setProvinceId(Long provinceId) {
        this.provinceId = provinceId;
    }

    public void setDistrictId(Long districtId) {
        this.districtId = districtId;
    }

    public void setPoliceStationId(Long policeStationId) {
        this.policeStationId = policeStationId;
    }
}
