// Part of the stand-in GPS platform server (see PlatformServer): the car a tracker (IMEI) is fitted to.
package platform;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Vehicle {
    public final String imei;
    /** Whether the car's settings (brand, plate, ...) have been saved. */
    public boolean setUp;
    /** Kilometres driven today. */
    public double todayMileage;
    /** Trips the tracker recorded, oldest first. */
    public final List<Trip> trips = new CopyOnWriteArrayList<>();
    /** How it found its last position: "gprs" or "station". */
    public String localState = "gprs";
    /** "1" while its power is cut remotely. */
    public String lockState = "0";
    /** Commands sent to it ("start:instruct"), oldest first. */
    public final List<String> commands = new CopyOnWriteArrayList<>();

    Vehicle(String imei) {
        this.imei = imei;
    }
}
