// Part of the stand-in GPS platform server (see PlatformServer): one trip a tracker recorded, its fixes in order.
package platform;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class Trip {
    private static final AtomicInteger ids = new AtomicInteger(1);

    public final String id = String.valueOf(ids.getAndIncrement());
    /** "1" a normal trip, "0" one recorded in a bad state. */
    public String nodeState = "1";
    public final List<Fix> fixes = new ArrayList<>();

    /** A position the tracker reported, with its states ("1" on, "0" off). */
    public static class Fix {
        /** yyyy-MM-dd HH:mm:ss */
        public final String time;
        public final double latitude;
        public final double longitude;
        public String fortifiState = "0";
        public String electricState = "1";
        public String sportState = "1";
        public String exElectricState = "1";

        Fix(String time, double latitude, double longitude) {
            this.time = time;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /** Adds a fix at the end of the trip. */
    public Fix fix(String time, double latitude, double longitude) {
        Fix fix = new Fix(time, latitude, longitude);
        fixes.add(fix);
        return fix;
    }

    /** The length in metres, along the fixes. */
    public double metres() {
        double metres = 0;
        for (int i = 1; i < fixes.size(); i++) {
            metres += metres(fixes.get(i - 1), fixes.get(i));
        }
        return metres;
    }

    /** Great-circle distance in metres. */
    static double metres(Fix a, Fix b) {
        double lat1 = Math.toRadians(a.latitude), lat2 = Math.toRadians(b.latitude);
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(Math.toRadians(b.longitude - a.longitude) / 2), 2);
        return 2 * 6371000.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Whole minutes from the first fix to the last. */
    public long minutes() {
        return Duration.between(time(fixes.get(0)), time(fixes.get(fixes.size() - 1))).toMinutes();
    }

    static LocalDateTime time(Fix fix) {
        return LocalDateTime.parse(fix.time.replace(' ', 'T'));
    }
}
