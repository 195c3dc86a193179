/*
 * Holds one area's name in English and in Urdu; both are set by the constructor and can later be
 * replaced through setters.
 */
package us.symevo.tasdeeq.Model;

public class AreaModel {

    public AreaModel(String enName, String urName) {
        EnName = enName;
        UrName = urName;
    }

    private String EnName;

    public String getEnName() {
        return EnName;
    }

    public void setEnName(String enName) {
        EnName = enName;
    }

    public String getUrName() {
        return UrName;
    }

    public void setUrName(String urName) {
        UrName = urName;
    }

    private String UrName;
}
