/*
 * Holds one day's alarm summary as three strings and an int, with no checks.
 */
package ixlarex.test.com.gps.model;

/**
 * One day of alarms, as ReportListCallback fills it from the server's map.
 */
public class TrackRecord {
    private String tripName;
    /**
     * Being an int, distance reads 0 before setDistance runs, while the string fields read null.
     */
    private int distance;
    private String note;
    private String label;

    public String getTripName() {
        return tripName;
    }

    public void setTripName(String tripName) {
        this.tripName = tripName;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
