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

    public Vehicle(String imei) {
        this.imei = imei;
    }
}
