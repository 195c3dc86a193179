package us.symevo.tasdeeq.WebAPI;

//Configure the interface to know the status of the authentication
public interface AuthListener {
    /**
     * Receives true or false as the Auth_Services login flow ends; false comes from every failure
     * path handled there.
     */
    void onAuthListener(Boolean vb);
}
