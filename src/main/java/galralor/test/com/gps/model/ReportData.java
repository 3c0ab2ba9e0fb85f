/*
 * Mutable bean of twelve string fields: address, coordinates, altitude, direction, speed,
 * satellite count, IMEI, date-time, accuracy, battery and status. Nine fields have both a getter
 * and a setter. Accuracy, battery and status have setters only, so nothing shown reads them back.
 * Every field is null until set, and no value is parsed or checked.
 */
package galralor.test.com.gps.model;

/**
 * 报警消息详情中的一条
 */
public class ReportData {
    private String address;
    private String altitude;
    private String dateTime;
    private String direction;
    private String imei;
    /**
     * Latitude and longitude stay strings; no numeric conversion happens here, so any text is
     * stored and returned as given.
     */
    private String lat;
    private String lng;
    private String satellites;
    private String speed;
    private String accuracy;
    private String battery;
    private String status;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAltitude() {
        return altitude;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getSatellites() {
        return satellites;
    }

    public void setSatellites(String satellites) {
        this.satellites = satellites;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    /**
     * None of the three setters from here on has a matching getter.
     */
    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
