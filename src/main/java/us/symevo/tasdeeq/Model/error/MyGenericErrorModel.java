/*
 * Wraps a payload of any type T together with a MobileDetails object, and both constructors leave
 * mobileDetails non-null.
 */
package us.symevo.tasdeeq.model.error;

import us.symevo.tasdeeq.model.device.MobileDetails;

public class MyGenericErrorModel <T>{
    public T data;
    public MobileDetails mobileDetails = new MobileDetails();


    public MyGenericErrorModel() {
        this.mobileDetails = new MobileDetails();
    }

    public MyGenericErrorModel(T data, MobileDetails mobileDetails) {
        this.data = data;
        // A null argument is replaced by a new MobileDetails, so new MyGenericErrorModel<>(x,
        // null) still carries device details; setMobileDetails has no such guard.
        this.mobileDetails = mobileDetails != null ? mobileDetails : new MobileDetails();
    }


    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public MobileDetails getMobileDetails() {
        return mobileDetails;
    }

    public void setMobileDetails(MobileDetails mobileDetails) {
        this.mobileDetails = mobileDetails;
    }
}
