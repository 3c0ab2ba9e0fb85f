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

    /** When the tracker last reported (ms since the epoch); 0: never. */
    public long reportedAt;
    /** Position of the last report (WGS-84), null: no fix; its source: "gprs" satellites, "station" a cell. */
    public Double latitude, longitude;
    public String localState = "gprs";
    /** The last satellite fix; null: none. */
    public Double gpsLatitude, gpsLongitude;
    /** GSM signal, 0 to 100, and the GPS signal level, as the status answer names them. */
    public int satellite, gpssign;
    public double voltage, speed;
    /** "1" armed, "2" armed silently, "0" unarmed. */
    public String fortifiState = "0";
    /** "1" or "0": ignition on, moving, outer supply on, power cut remotely, arms itself, the alarm unit linked. */
    public String electricState = "0", sportState = "0", exElectricState = "1", lockState = "0", automaticProtect = "0",
            gprsConnect = "0";
    /** Battery capacity (Ah) and nominal voltage (V), and the voltage factor of its tracker. */
    public int capacity = 20, nominalVoltage = 48;
    public double voltageFactor = 1;
    public String deviceName = "";
    /** Days left of the tracker's data plan. */
    public int remainDays = 365;
    /** URL of the brand's logo; null: none. */
    public String logo;
    /** Each instruction posted to the tracker ("00" arm, ...), in order. */
    public final List<String> instructions = new CopyOnWriteArrayList<>();

    /** The tracker reports now, at a position ("gprs" or "station"). */
    public void report(double latitude, double longitude, String localState) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.localState = localState;
        if ("gprs".equals(localState)) {
            gpsLatitude = latitude;
            gpsLongitude = longitude;
        }
        reportedAt = System.currentTimeMillis();
    }

    Vehicle(String imei) {
        this.imei = imei;
    }
}
