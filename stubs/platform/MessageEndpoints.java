// Part of the stand-in GPS platform server (see PlatformServer): alarms and their days, push messages, security
// grades, the phone-alarm notice and tracker instructions, kept on the member and the car.
package platform;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class MessageEndpoints {

    /** An alarm a tracker raised, as a member sees it. Times are "yyyy-MM-dd HH:mm:ss". */
    public static class Alarm {
        public final String id;
        public final String imei;
        /** "01" power cut, "02" vibration, "04" speeding, "08" moved, "10" ignition forced, "99" emergency. */
        public final String type;
        public final String title;
        public final String time;
        public final String lat;
        public final String lon;
        public boolean read;
        /** The address reported with the alarm; empty until one is. */
        public String location = "";

        public Alarm(String id, String imei, String type, String title, String time, String lat, String lon) {
            this.id = id;
            this.imei = imei;
            this.type = type;
            this.title = title;
            this.time = time;
            this.lat = lat;
            this.lon = lon;
        }

        /** The alarm's page. */
        public String url() {
            return System.getProperty("gps.server") + "/MVNFHM/appWarning/page?WARNING_ID=" + id;
        }
    }

    /** A message pushed to a member. */
    public static class Push {
        public final String id;
        public final String title;
        public final String content;
        public final String time;
        public boolean read;

        public Push(String id, String title, String content, String time) {
            this.id = id;
            this.title = title;
            this.content = content;
            this.time = time;
        }
    }

    private final PlatformServer server;

    private MessageEndpoints(PlatformServer server) {
        this.server = server;
    }

    static void register(PlatformServer server) {
        MessageEndpoints m = new MessageEndpoints(server);
        server.on("/MVNFHM/appWarning/getWarning", m::days);
        server.on("/MVNFHM/appGpsWarning/getDetail", m::dayAlarms);
        server.on("/MVNFHM/appGpsWarning/delDate", p -> m.alarms(p, a -> a.time.startsWith(p.get("date")), null));
        server.on("/MVNFHM/appGpsWarning/del", p -> m.alarms(p, a -> a.id.equals(p.get("WARNING_ID")), null));
        server.on("/MVNFHM/appGpsWarning/delAll", p -> m.alarms(p, a -> true, null));
        server.on("/MVNFHM/appWarning/edit", p -> m.alarms(p, null, a -> a.id.equals(p.get("WARNING_ID"))));
        server.on("/MVNFHM/appGpsWarning/editState", p -> m.alarms(p, null, a -> true));
        server.on("/MVNFHM/appWarning/fill", m::fill);
        server.on("/MVNFHM/appGpsJPush/getlist", m::pushes);
        server.on("/MVNFHM/appGpsJPush/delOne", p -> m.push(p, true));
        server.on("/MVNFHM/appGpsJPush/updSta", p -> m.push(p, false));
        server.on("/MVNFHM/appGpsJPush/delAll", m::clearPushes);
        server.on("/MVNFHM/appGpsConnect/getGrade", p -> m.grades(p, false));
        server.on("/MVNFHM/appGpsConnect/editGrade", p -> m.grades(p, true));
        server.on("/MVNFHM/appNoticeBase/getState", p -> m.notice(p, false));
        server.on("/MVNFHM/appNoticeBase/edit", p -> m.notice(p, true));
        server.on("/GpsServer/instruct/instructMain", m::instruct);
        server.on("/GpsServer/instruct/instructCheck", m::instructCheck);
    }

    private static String ok() throws Exception {
        return new JSONObject().put("result", "1").toString();
    }

    private Member byId(String memberId) {
        for (Member member : server.members.values()) {
            if (member.memberId.equals(memberId)) {
                return member;
            }
        }
        return null;
    }

    /** The member's alarms, newest first. */
    private static List<Alarm> newestFirst(Member member) {
        List<Alarm> alarms = new ArrayList<>(member.alarms);
        alarms.sort((a, b) -> b.time.compareTo(a.time));
        return alarms;
    }

    /** start and count: a page of the days that have alarms, newest first, each with its alarms' types. */
    String days(Map<String, String> p) throws Exception {
        Member member = server.session(p.get("MEMBER_ID"), p.get("SESSION_ID"));
        if (member == null) {
            return PlatformServer.refuse("登录已失效");
        }
        Map<String, List<Alarm>> days = new LinkedHashMap<>();
        for (Alarm alarm : newestFirst(member)) {
            days.computeIfAbsent(alarm.time.substring(0, 10), d -> new ArrayList<>()).add(alarm);
        }
        List<String> dates = new ArrayList<>(days.keySet());
        int start = Integer.parseInt(p.get("start"));
        JSONArray map = new JSONArray();
        for (int i = start; i < Math.min(dates.size(), start + Integer.parseInt(p.get("count"))); i++) {
            JSONArray list = new JSONArray();
            boolean unread = false;
            for (Alarm alarm : days.get(dates.get(i))) {
                list.put(new JSONObject().put("TYPE", alarm.type));
                unread |= !alarm.read;
            }
            map.put(new JSONObject().put("date", dates.get(i)).put("state", unread ? "1" : "0")
                    .put("size", String.valueOf(list.length())).put("List", list));
        }
        return new JSONObject().put("result", "1").put("map", map).toString();
    }

    /** date, line and number: a page of that day's alarms, newest first. */
    String dayAlarms(Map<String, String> p) throws Exception {
        Member member = server.session(p.get("MEMBER_ID"), p.get("SESSION_ID"));
        if (member == null) {
            return PlatformServer.refuse("登录已失效");
        }
        List<Alarm> day = new ArrayList<>();
        for (Alarm alarm : newestFirst(member)) {
            if (alarm.time.startsWith(p.get("date"))) {
                day.add(alarm);
            }
        }
        int line = Integer.parseInt(p.get("line"));
        JSONArray varList = new JSONArray();
        for (Alarm a : day.subList(Math.min(line, day.size()), Math.min(day.size(), line + Integer.parseInt(p.get("number"))))) {
            varList.put(new JSONObject().put("WARNING_ID", a.id).put("TIME", a.time).put("WARNING_TIME", a.time)
                    .put("IMEI", a.imei).put("LON", a.lon).put("LAN", a.lat).put("SHOW_STATE", a.read ? "1" : "0")
                    .put("SUBTITLE", a.title).put("URL", a.url()).put("TYPE", a.type).put("TITLE", a.title)
                    .put("LOCATION", a.location));
        }
        return new JSONObject().put("result", "1").put("varList", varList).toString();
    }

    /** Deletes the member's alarms that match, or marks them read; an alarm asked for by id must exist. */
    String alarms(Map<String, String> p, Predicate<Alarm> delete,
                  Predicate<Alarm> read) throws Exception {
        Member member = server.session(p.get("MEMBER_ID"), p.get("SESSION_ID"));
        if (member == null) {
            return PlatformServer.refuse("登录已失效");
        }
        String id = p.get("WARNING_ID");
        if (id != null && member.alarms.stream().noneMatch(a -> a.id.equals(id))) {
            return PlatformServer.refuse("报警不存在");
        }
        if (delete != null) {
            member.alarms.removeIf(delete);
        } else {
            member.alarms.stream().filter(read).forEach(a -> a.read = true);
        }
        return new JSONObject().put("result", "1").put("message", delete != null ? "删除成功" : "已读").toString();
    }

    /** WARNING_ID and LOCATION: the address reported with the alarm. */
    String fill(Map<String, String> p) throws Exception {
        Member member = server.session(p.get("MEMBER_ID"), p.get("SESSION_ID"));
        for (Alarm alarm : member == null ? new ArrayList<Alarm>() : member.alarms) {
            if (alarm.id.equals(p.get("WARNING_ID")) && p.get("LOCATION") != null) {
                alarm.location = p.get("LOCATION");
                return ok();
            }
        }
        return PlatformServer.refuse("上报失败");
    }

    /** MEMBER_ID, line and number: a page of the member's push messages, newest first, with their count. */
    String pushes(Map<String, String> p) throws Exception {
        Member member = byId(p.get("MEMBER_ID"));
        List<Push> pushes = new ArrayList<>(member == null ? new ArrayList<Push>() : member.pushes);
        pushes.sort((a, b) -> b.time.compareTo(a.time));
        int line = Integer.parseInt(p.get("line"));
        JSONArray varList = new JSONArray();
        for (Push push : pushes.subList(Math.min(line, pushes.size()), Math.min(pushes.size(), line + Integer.parseInt(p.get("number"))))) {
            varList.put(new JSONObject().put("PUSHLIST_ID", push.id).put("PUSHMESSAGE_ID", "M" + push.id)
                    .put("TITLE", push.title).put("CONTENT", push.content).put("ADD_TIME", push.time)
                    .put("URL", System.getProperty("gps.server") + "/MVNFHM/appGpsJPush/page?PUSHLIST_ID=" + push.id)
                    .put("MEMBER_ID", member.memberId).put("STATUS", push.read ? "1" : "0"));
        }
        return new JSONObject().put("result", "1").put("count", pushes.size()).put("varList", varList).toString();
    }

    /** PUSHLIST_ID: deletes the message, or (with STATUS "0", the app's mark) marks it read. */
    String push(Map<String, String> p, boolean delete) throws Exception {
        for (Member member : server.members.values()) {
            for (Push push : member.pushes) {
                if (push.id.equals(p.get("PUSHLIST_ID")) && (delete || "0".equals(p.get("STATUS")))) {
                    if (delete) {
                        member.pushes.remove(push);
                    } else {
                        push.read = true;
                    }
                    return ok();
                }
            }
        }
        return PlatformServer.refuse("消息不存在");
    }

    String clearPushes(Map<String, String> p) throws Exception {
        Member member = byId(p.get("MEMBER_ID"));
        if (member == null) {
            return PlatformServer.refuse("用户不存在");
        }
        member.pushes.clear();
        return ok();
    }

    /** The car's alarm grade and phone grade; with edit, the grades sent are kept first. */
    String grades(Map<String, String> p, boolean edit) throws Exception {
        Member member = server.session(p.get("MEMBER_ID"), p.get("SESSION_ID"));
        if (member == null || !member.roles.containsKey(p.get("IMEI"))) {
            return PlatformServer.refuse("登录已失效");
        }
        Vehicle car = server.vehicles.get(p.get("IMEI"));
        if (edit) {
            car.warningGrade = p.getOrDefault("WARNING_GRADE", car.warningGrade);
            car.phoneGrade = p.getOrDefault("PHONE_GRADE", car.phoneGrade);
        }
        return new JSONObject().put("result", "1").put("WARNING_GRADE", car.warningGrade)
                .put("PHONE_GRADE", car.phoneGrade).toString();
    }

    /** MEMBER_ID: whether alarms also ring the member's phone (OPEN_STATE "1"); with edit, OPEN_STATE is kept. */
    String notice(Map<String, String> p, boolean edit) throws Exception {
        Member member = byId(p.get("MEMBER_ID"));
        if (member == null) {
            return PlatformServer.refuse("用户不存在");
        }
        if (edit) {
            member.phoneAlarm = "1".equals(p.get("OPEN_STATE"));
            return new JSONObject().put("result", "1").put("message", member.phoneAlarm ? "电话报警已开启" : "电话报警已关闭").toString();
        }
        return new JSONObject().put("result", "1").put("OPEN_STATE", member.phoneAlarm ? "1" : "0").toString();
    }

    /**
     * memberId, sessionId, imei, start and instruct: the instruction is recorded for the member's tracker, its count
     * answered as the serial number; cutting ("07") or restoring ("08") the power (start TRVBP04) sets its lock state,
     * auto-arm on ("0001") or off (start TRVBP11) its automaticProtect, the others the states that HomeEndpoints.carryOut
     * names.
     */
    String instruct(Map<String, String> p) throws Exception {
        Member member = server.session(p.get("memberId"), p.get("sessionId"));
        if (member == null || !member.roles.containsKey(p.get("imei"))) {
            return PlatformServer.refuse("登录已失效");
        }
        Vehicle car = server.vehicles.get(p.get("imei"));
        car.instructions.add(p.get("instruct"));
        if ("TRVBP04".equals(p.get("start")) && ("07".equals(p.get("instruct")) || "08".equals(p.get("instruct")))) {
            car.lockState = "07".equals(p.get("instruct")) ? "1" : "0";
        }
        if ("TRVBP11".equals(p.get("start"))) {
            car.automaticProtect = "0001".equals(p.get("instruct")) ? "1" : "0";
        }
        HomeEndpoints.carryOut(car, p.get("instruct"));
        return new JSONObject().put("result", "1").put("serialNumber", String.valueOf(car.instructions.size()))
                .put("message", "指令发送成功").toString();
    }

    /** memberId, sessionId, imei and serialNumber: "1" once the tracker has carried out that instruction (at once, here). */
    String instructCheck(Map<String, String> p) throws Exception {
        Member member = server.session(p.get("memberId"), p.get("sessionId"));
        if (member == null || !member.roles.containsKey(p.get("imei"))) {
            return PlatformServer.refuse("登录已失效");
        }
        String number = String.valueOf(p.get("serialNumber"));
        int serial = number.matches("\\d{1,9}") ? Integer.parseInt(number) : 0;
        return serial > 0 && serial <= server.vehicles.get(p.get("imei")).instructions.size() ? ok()
                : PlatformServer.refuse("指令未执行");
    }
}
