/*
 * Holds an old and a new password. oldPass is read and written through
 * getCurrentpass/setCurrentpass, so the accessor name differs from the field name.
 */
package us.symevo.tasdeeq.model.user;

public class ChangePass {
    String oldPass;
    String newPass;

    public String getCurrentpass() {
        return oldPass;
    }

    public void setCurrentpass(String currentpass) {
        this.oldPass = currentpass;
    }

    public String getNewpass() {
        return newPass;
    }

    public void setNewpass(String newpass) {
        this.newPass = newpass;
    }
}
