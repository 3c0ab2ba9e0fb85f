// Part of the stand-in GPS platform server (see PlatformServer): a member account and the trackers bound to it.
package platform;

import java.util.LinkedHashMap;
import java.util.Map;

public class Member {
    public final String loginName;
    public final String memberId;
    public String password;
    /** The session of the last login; null before one. */
    public String sessionId;
    /** Bound trackers in binding order: IMEI to the member's role on it ("1" owner, "2" user). */
    public final Map<String, String> roles = new LinkedHashMap<>();
    /** A user's features per IMEI ("BOOT", "SEAT", "POWER", "LOCATION", "TRAIL", "PROTECT", "MUTE") that are "0": off. */
    public final Map<String, Map<String, String>> powers = new LinkedHashMap<>();

    Member(String loginName, String password, String memberId) {
        this.loginName = loginName;
        this.password = password;
        this.memberId = memberId;
    }
}
