/*
 * Gson model used both as GetProfile's data and as the EditProfile request body; only name and
 * email have setters, so those are the only fields that can change before it is sent back.
 */
package us.symevo.tasdeeq.model.user;

/**
 * The signed-in user's profile: read from the server, and sent back with the edited name and email.
 */
public class EditProfile {
    private String name;
    private String email;
    private String phoneNumber;
    private Boolean active;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Boolean getActive() {
        return active;
    }
}
