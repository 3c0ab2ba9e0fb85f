package ixlarex.test.com.gps.model;

/**
 * One trip of a day's track list. Its callers keep the trip's fields under these names: heading
 * the start time, timestamp the duration in minutes, accuracy the distance in metres, altitude the
 * time node id, speed the node state.
 */
public class TrackPoint {
    private String heading;
    private String timestamp;
    private String accuracy;
    private String altitude;
    private String speed;

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getAltitude() {
        return altitude;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }
}
