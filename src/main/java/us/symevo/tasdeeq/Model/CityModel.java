/*
 * Describes a city by id, English and Urdu names, an image, two flags, coordinates and an optional
 * list of towns. Each town is itself a CityModel, so entries can nest. Four constructors fill
 * shrinking subsets of these fields. Whatever a constructor does not take keeps the Java default
 * of null, 0 or false.
 */
package us.symevo.tasdeeq.Model;

import java.util.ArrayList;

public class CityModel {
    private String CityEnglishName;
    private String CityUrduName;
    private String CityMainImage;
    private boolean isMajor;
    private boolean hasTown;
    private int ID;
    private double Latitude;


    /**
     * Only constructor that sets townList; it stores the given list reference as passed.
     */
    public CityModel(int ID, String cityEnglishName, String cityUrduName, String cityMainImage, boolean isMajor, boolean hasTown, double latitude, double longitude, ArrayList<CityModel> townList) {
        CityEnglishName = cityEnglishName;
        CityUrduName = cityUrduName;
        CityMainImage = cityMainImage;
        this.isMajor = isMajor;
        this.hasTown = hasTown;
        Latitude = latitude;
        Longitude = longitude;
        this.townList = townList;
        this.ID = ID;
    }


    /**
     * Same fields as the full constructor minus towns, so getTownList returns null until
     * setTownList is called.
     */
    public CityModel(int ID, String cityEnglishName, String cityUrduName, String cityMainImage, boolean isMajor, boolean hasTown, double latitude, double longitude) {
        CityEnglishName = cityEnglishName;
        CityUrduName = cityUrduName;
        CityMainImage = cityMainImage;
        this.isMajor = isMajor;
        this.hasTown = hasTown;
        Latitude = latitude;
        Longitude = longitude;
        this.ID = ID;
    }

    /**
     * Leaves CityMainImage null as well as townList.
     */
    public CityModel(int ID, String cityEnglishName, String cityUrduName, boolean isMajor, boolean hasTown, double latitude, double longitude) {
        CityEnglishName = cityEnglishName;
        CityUrduName = cityUrduName;
        this.isMajor = isMajor;
        this.hasTown = hasTown;
        Latitude = latitude;
        Longitude = longitude;
        this.ID = ID;
    }

    private double Longitude;
    private ArrayList<CityModel> townList;

    /**
     * Only names and coordinates are set: ID stays 0, isMajor and hasTown stay false, and image
     * and townList stay null.
     */
    public CityModel(String cityEnglishName, String cityUrduName, double latitude, double longitude) {
        CityEnglishName = cityEnglishName;
        CityUrduName = cityUrduName;
        Latitude = latitude;
        Longitude = longitude;
    }

    public String getCityEnglishName() {
        return CityEnglishName;
    }

    public void setCityEnglishName(String cityEnglishName) {
        CityEnglishName = cityEnglishName;
    }

    public String getCityUrduName() {
        return CityUrduName;
    }

    public void setCityUrduName(String cityUrduName) {
        CityUrduName = cityUrduName;
    }

    public String getCityMainImage() {
        return CityMainImage;
    }

    public void setCityMainImage(String cityMainImage) {
        CityMainImage = cityMainImage;
    }

    public boolean isMajor() {
        return isMajor;
    }

    public void setMajor(boolean major) {
        isMajor = major;
    }

    /**
     * hasTown is a separate flag; nothing here ties it to whether townList is null or empty.
     */
    public boolean isHasTown() {
        return hasTown;
    }

    public void setHasTown(boolean hasTown) {
        this.hasTown = hasTown;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this CityModel.
     */
    public ArrayList<CityModel> getTownList() {
        return townList;
    }

    public void setTownList(ArrayList<CityModel> townList) {
        this.townList = townList;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }
}
