/*
 * A plain holder of two strings for one contact entry. Getters return what the setters last
 * stored, or null before any set.
 */
package ixlarex.test.com.gps.model;

/**
 * 联系人列表中的一项：latitude 为电话，longitude 为昵称
 */
public class Coordinates {
    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
