/*
 * Collects the details of a worker being added: text fields, numeric identifiers for area of
 * hiring, trade, province and city, a city name, a time string and three images. The image setters
 * turn each File into an OkHttp MultipartBody.Part at call time through
 * ImageUtil.CreateFileToMultiPart. Only the ready upload parts are kept, and the getters hand
 * those parts out; no File is stored. Each part stays null until its setter is called.
 */
package us.symevo.tasdeeq.Model;

import java.io.File;

import okhttp3.MultipartBody;

import us.symevo.tasdeeq.Utils.ImageUtil;

public class AddWorkerModel {

    private String WorkerName;
    private String WorkerFatherName;
    private String WorkerPHone;
    private String WorkerCNIC;
    private String WorkerAddress;
    /**
     * Area, trade, province and city are long identifiers that read as 0 when never set.
     */
    private long AreaOfHiring;
    private long Trade;
    private long Province;
    private long City;
    /**
     * Text name kept beside the numeric City identifier; nothing here keeps the two in step.
     */
    private String CityName;
    private String Time;
    private MultipartBody.Part WorkerProfile, WorkerCnicFront, WorkerCnicBack;

    public String getWorkerName() {
        return WorkerName;
    }

    public void setWorkerName(String workerName) {
        WorkerName = workerName;
    }

    public String getWorkerFatherName() {
        return WorkerFatherName;
    }

    public void setWorkerFatherName(String workerFatherName) {
        WorkerFatherName = workerFatherName;
    }

    public String getWorkerPHone() {
        return WorkerPHone;
    }

    public void setWorkerPHone(String workerPHone) {
        WorkerPHone = workerPHone;
    }

    public String getWorkerCNIC() {
        return WorkerCNIC;
    }

    public void setWorkerCNIC(String workerCNIC) {
        WorkerCNIC = workerCNIC;
    }

    public String getWorkerAddress() {
        return WorkerAddress;
    }

    public void setWorkerAddress(String workerAddress) {
        WorkerAddress = workerAddress;
    }

    public long getAreaOfHiring() {
        return AreaOfHiring;
    }

    public void setAreaOfHiring(long areaOfHiring) {
        AreaOfHiring = areaOfHiring;
    }

    public long getTrade() {
        return Trade;
    }

    public void setTrade(long trade) {
        Trade = trade;
    }

    public long getProvince() {
        return Province;
    }

    public void setProvince(long province) {
        Province = province;
    }

    public long getCity() {
        return City;
    }

    public void setCity(long city) {
        City = city;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public void setWorkerProfileFile(File workerProfileFile) {
        // The part is sent under the form field name "picture". Calling again builds a new part
        // and drops the previous one.
        WorkerProfile = ImageUtil.CreateFileToMultiPart(workerProfileFile, "picture");
    }

    public void setWorkerCnicFrontFile(File workerCnicFrontFile) {
        // Sent under the form field name "cnicFrontPicture"; a repeat call replaces the earlier
        // part.
        WorkerCnicFront = ImageUtil.CreateFileToMultiPart(workerCnicFrontFile, "cnicFrontPicture");
    }

    public void setWorkerCnicBackFile(File workerCnicBackFile) {
        // Sent under the form field name "cnicBackPicture"; a repeat call replaces the earlier
        // part.
        WorkerCnicBack = ImageUtil.CreateFileToMultiPart(workerCnicBackFile, "cnicBackPicture");
    }

    public MultipartBody.Part getWorkerProfile() {
        return WorkerProfile;
    }

    public MultipartBody.Part getWorkerCnicFront() {
        return WorkerCnicFront;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public MultipartBody.Part getWorkerCnicBack() {
        return WorkerCnicBack;
    }
}
