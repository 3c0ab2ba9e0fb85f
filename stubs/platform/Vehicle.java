// Part of the stand-in GPS platform server (see PlatformServer): the car a tracker (IMEI) is fitted to.
package platform;

public class Vehicle {
    public final String imei;
    /** Whether the car's settings (brand, plate, ...) have been saved. */
    public boolean setUp;
    /** Kilometres driven today. */
    public double todayMileage;
    /** The name its members gave it. */
    public String deviceName = "";

    Vehicle(String imei) {
        this.imei = imei;
    }
}
