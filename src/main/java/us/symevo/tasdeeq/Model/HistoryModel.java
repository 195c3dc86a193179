/*
 * Holds one history record: a location name, start and end dates kept as plain strings with no
 * parsing, coordinates and a float rating.
 */
package us.symevo.tasdeeq.Model;

public class HistoryModel {
    private String LocationName;
    private String StartDate;
    private String EndDate;

    public String getLocationName() {
        return LocationName;
    }

    public void setLocationName(String locationName) {
        LocationName = locationName;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getRating() {
        return Rating;
    }

    public void setRating(float rating) {
        Rating = rating;
    }

    /**
     * Unset coordinates read as 0.0 and an unset rating as 0, so a record never given a location
     * reports latitude and longitude 0.0.
     */
    private double Latitude;
    private double longitude;
    private float Rating;
}
