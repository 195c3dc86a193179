/*
 * Request body of RestClient.SendNewPass; Gson writes both fields, and id stays 0 unless setId is
 * called.
 */
package us.symevo.tasdeeq.model.user;

/**
 * A new password for the user whose reset code was verified.
 */
public class Newpass {
    private String password;
    private long id;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setId(long id) {
        this.id = id;
    }
}
