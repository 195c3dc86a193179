/*
 * Bean pairing a mobile number with two Long values, seconds and timeOFOtp, which nothing here
 * interprets. Both are boxed and start as null, so unboxing an unset value throws
 * NullPointerException.
 */
package us.symevo.tasdeeq.model.general;

public class TimeOfOTPRegistration {

    private String mobile;
    private Long seconds;
    private Long timeOFOtp;

    public Long getSeconds() {
        return seconds;
    }

    public void setSeconds(Long seconds) {
        this.seconds = seconds;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Long getTimeOFOtp() {
        return timeOFOtp;
    }

    public void setTimeOFOtp(Long timeOFOtp) {
        this.timeOFOtp = timeOFOtp;
    }
}
