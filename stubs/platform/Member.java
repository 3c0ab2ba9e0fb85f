// Part of the stand-in GPS platform server (see PlatformServer): a member account and the trackers bound to it.
package platform;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Member {
    public final String loginName;
    public final String memberId;
    public String password;
    /** The session of the last login; null before one. */
    public String sessionId;
    /** Bound trackers in binding order: IMEI to the member's role on it ("1" owner, "0" user). */
    public final Map<String, String> roles = new LinkedHashMap<>();
    /** The alarms of the member's trackers and the messages pushed to the member. */
    public final List<MessageEndpoints.Alarm> alarms = new CopyOnWriteArrayList<>();
    public final List<MessageEndpoints.Push> pushes = new CopyOnWriteArrayList<>();
    /** Whether alarms also ring the member's phone. */
    public boolean phoneAlarm;
    /** Orders placed, oldest first. */
    public final List<Order> orders = new ArrayList<>();

    Member(String loginName, String password, String memberId) {
        this.loginName = loginName;
        this.password = password;
        this.memberId = memberId;
    }
}
