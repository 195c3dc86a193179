/*
 * Holds what the sign-up steps collect, one setter at a time, with no checks or derived values.
 * Every field stays null until its setter runs. Getters exist only for the name, father's name,
 * gender, NIC number and the user-photo upload part.
 */
package us.symevo.tasdeeq.Activities.StartUpActivity.NewSignUpFlow;

import android.graphics.Bitmap;

import okhttp3.MultipartBody;

/**
 * What the profile form has collected so far: name, father's name, gender, photo, NIC number,
 * NIC photo, and the two photos as upload parts.
 */
public class ProfileModel {
    private String name;
    private String fatherName;
    private String gender;
    private Bitmap userImage;
    /**
     * Stored exactly as given; the NIC number's format is never checked here.
     */
    private String NIC;
    private Bitmap nicImage;
    /**
     * Upload form of the user photo, kept apart from the Bitmap, so setting one does not update
     * the other.
     */
    private MultipartBody.Part multiUserImage;
    private MultipartBody.Part multiNIC;

    public void setName(String name) {
        this.name = name;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setUserImage(Bitmap userImage) {
        this.userImage = userImage;
    }

    public void setNIC(String NIC) {
        this.NIC = NIC;
    }

    public void setNicImage(Bitmap nicImage) {
        this.nicImage = nicImage;
    }

    public void setMultiUserImage(MultipartBody.Part multiUserImage) {
        this.multiUserImage = multiUserImage;
    }

    public void setMultiNIC(MultipartBody.Part multiNIC) {
        this.multiNIC = multiNIC;
    }

    public String getName() {
        return name;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getGender() {
        return gender;
    }

    public String getNIC() {
        return NIC;
    }

    public MultipartBody.Part getMultiUserImage() {
        return multiUserImage;
    }
}
