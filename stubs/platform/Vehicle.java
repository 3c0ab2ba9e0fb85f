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
    /** The firmware the tracker runs, and the instructions sent to it ("start:instruct"), oldest first. */
    public String firmware;
    public final List<String> instructs = new CopyOnWriteArrayList<>();

    Vehicle(String imei) {
        this.imei = imei;
    }
}
