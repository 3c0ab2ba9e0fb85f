// Part of the stand-in GPS platform server (see PlatformServer): the car a tracker (IMEI) is fitted to.
package platform;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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
    /** Alarm grade of the tracker and of the owner's phone: "1" common, "2" standard, "3" emergency, "4" after shutdown. */
    public String warningGrade = "1";
    public String phoneGrade = "1";
    /** Instructions sent to the tracker, in order. */
    public final List<String> instructions = new CopyOnWriteArrayList<>();
    /** Its data plan: activated, and expiring; a tracker's first plan runs a year from the day it is bound. */
    public LocalDateTime planStart = LocalDate.now().atStartOfDay();
    public LocalDateTime planEnd = planStart.plusYears(1);
    /** The firmware the tracker runs. */
    public String firmware;

    /** The tracker's name as the car list shows it. */
    public String deviceName = "";
    /** The car's settings as saved (BRAND_NAME, MODEL_NAME, FRAMENUM, COLOR, VOLTAGE, ...). */
    public final Map<String, String> info = new HashMap<>();
    /** Its car users by login name: NICKNAME and the permissions BOOT, SEAT, POWER, PROTECT, MUTE, LOCATION, TRAIL. */
    public final Map<String, Map<String, String>> users = new LinkedHashMap<>();

    /** When the tracker last reported (ms since the epoch); 0: never. */
    public long reportedAt;
    /** Position of the last report (WGS-84); null: no fix. */
    public Double latitude, longitude;
    /** GSM signal, 0 to 100, and the GPS signal level, as the status answer names them. */
    public int satellite, gpssign;
    public double voltage, speed;
    /** "1" armed, "2" armed silently, "0" unarmed. */
    public String fortifiState = "0";
    /** "1" or "0": ignition on, moving, outer supply on, arms itself, the alarm unit linked. */
    public String electricState = "0", sportState = "0", exElectricState = "1", automaticProtect = "0", gprsConnect = "0";
    /** The voltage factor of its tracker. */
    public double voltageFactor = 1;
    /** URL of the brand's logo; null: none. */
    public String logo;

    /** The tracker reports now, at a position ("gprs" or "station"). */
    public void report(double latitude, double longitude, String localState) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.localState = localState;
        reportedAt = System.currentTimeMillis();
    }

    public Vehicle(String imei) {
        this.imei = imei;
    }
}
