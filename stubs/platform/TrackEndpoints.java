// Part of the stand-in GPS platform server (see PlatformServer): the trips a tracker recorded (a day's trips, deleting
// them), today's route and the last position.
package platform;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class TrackEndpoints {
    private final PlatformServer server;

    private TrackEndpoints(PlatformServer server) {
        this.server = server;
    }

    static void register(PlatformServer server) {
        TrackEndpoints endpoints = new TrackEndpoints(server);
        server.on("/GpsServer/getTimeNode/getTimeNode", endpoints::timeNodes);
        server.on("/MVNFHM/appGpsTimeNode/editOne", endpoints::deleteTrip);
        server.on("/MVNFHM/appGpsTimeNode/editAll", endpoints::deleteDay);
        server.on("/GpsServer/getRoute/getRoute", endpoints::route);
        server.on("/GpsServer/getLastGpsLocation/getLastGpsLocation", endpoints::lastLocation);
    }

    /** The car of memberId/sessionId/imei when the session is current and the member has it bound, else null. */
    private Vehicle car(Map<String, String> params) {
        Member member = server.session(params.get("memberId"), params.get("sessionId"));
        return member != null && member.roles.containsKey(params.get("imei")) ? server.vehicles.get(params.get("imei")) : null;
    }

    private static JSONObject fix(Trip.Fix fix) throws Exception {
        return new JSONObject().put("time", fix.time).put("latitude", String.valueOf(fix.latitude))
                .put("longitude", String.valueOf(fix.longitude)).put("fortifiState", fix.fortifiState)
                .put("electricState", fix.electricState).put("sportState", fix.sportState)
                .put("exElectricState", fix.exElectricState);
    }

    /**
     * startDate..endDate: the trips that start in that time, each with its fixes; the day's distance and all its fixes
     * count the normal trips only.
     */
    String timeNodes(Map<String, String> params) throws Exception {
        Vehicle car = car(params);
        if (car == null) {
            return PlatformServer.refuse("登录已失效");
        }
        JSONArray map = new JSONArray();
        JSONArray allNode = new JSONArray();
        double allDistance = 0;
        String startTime = "", endTime = "";
        for (Trip trip : car.trips) {
            String start = trip.fixes.get(0).time;
            if (start.compareTo(params.get("startDate")) < 0 || start.compareTo(params.get("endDate")) > 0) {
                continue;
            }
            JSONArray list = new JSONArray();
            for (Trip.Fix fix : trip.fixes) {
                list.put(fix(fix));
                if (trip.nodeState.equals("1")) {
                    allNode.put(fix(fix));
                }
            }
            if (trip.nodeState.equals("1")) {
                allDistance += trip.metres();
            }
            startTime = startTime.isEmpty() ? start : startTime;
            endTime = trip.fixes.get(trip.fixes.size() - 1).time;
            map.put(new JSONObject().put("timeNodeId", trip.id).put("startTime", start)
                    .put("distance", String.valueOf(trip.metres())).put("time", String.valueOf(trip.minutes()))
                    .put("nodeState", trip.nodeState).put("List", list));
        }
        return new JSONObject().put("result", "1").put("map", map).put("allNode", allNode)
                .put("startTime", startTime).put("endTime", endTime)
                .put("allDistence", String.valueOf(allDistance)).toString();
    }

    /** The member's trips on the tracker they own; null when it isn't theirs to delete. */
    private List<Trip> ownTrips(String memberId, String imei) {
        for (Member member : server.members.values()) {
            if (member.memberId.equals(memberId) && "1".equals(member.roles.get(imei))) {
                return server.vehicles.get(imei).trips;
            }
        }
        return null;
    }

    /** TIME_NODE_ID, MEMBER_ID: deletes one trip of a tracker the member owns. */
    String deleteTrip(Map<String, String> params) throws Exception {
        for (Vehicle car : server.vehicles.values()) {
            List<Trip> own = ownTrips(params.get("MEMBER_ID"), car.imei);
            if (own != null && own.removeIf(trip -> trip.id.equals(params.get("TIME_NODE_ID")))) {
                return new JSONObject().put("result", "1").put("message", "删除成功").toString();
            }
        }
        return PlatformServer.refuse("删除失败");
    }

    /** MEMBER_ID, IMEI, DATE (yyyy-MM-dd): deletes that day's trips of a tracker the member owns. */
    String deleteDay(Map<String, String> params) throws Exception {
        List<Trip> own = ownTrips(params.get("MEMBER_ID"), params.get("IMEI"));
        if (own == null) {
            return PlatformServer.refuse("删除失败");
        }
        own.removeIf(trip -> trip.fixes.get(0).time.startsWith(params.get("DATE") + " "));
        return new JSONObject().put("result", "1").put("message", "删除成功").toString();
    }

    /** Today's fixes of the car in order, and the distance along them in metres. */
    String route(Map<String, String> params) throws Exception {
        Vehicle car = car(params);
        if (car == null) {
            return PlatformServer.refuse("登录已失效");
        }
        List<Trip.Fix> today = new ArrayList<>();
        double distance = 0;
        for (Trip trip : car.trips) {
            if (trip.fixes.get(0).time.startsWith(LocalDate.now() + " ")) {
                today.addAll(trip.fixes);
                distance += trip.metres();
            }
        }
        JSONArray list = new JSONArray();
        for (Trip.Fix fix : today) {
            list.put(new JSONObject().put("latitude", String.valueOf(fix.latitude))
                    .put("longitude", String.valueOf(fix.longitude)).put("locationTime", fix.time));
        }
        return new JSONObject().put("result", "1").put("distance", String.valueOf(distance)).put("List", list).toString();
    }

    /** The car's latest fix ("null" without one) and how it was found. */
    String lastLocation(Map<String, String> params) throws Exception {
        Vehicle car = car(params);
        if (car == null) {
            return PlatformServer.refuse("登录已失效");
        }
        Trip.Fix last = null;
        for (Trip trip : car.trips) {
            Trip.Fix fix = trip.fixes.get(trip.fixes.size() - 1);
            last = last == null || fix.time.compareTo(last.time) > 0 ? fix : last;
        }
        return new JSONObject().put("result", "1").put("latitude", last == null ? "null" : String.valueOf(last.latitude))
                .put("longitude", last == null ? "null" : String.valueOf(last.longitude))
                .put("locationTime", last == null ? "null" : last.time).put("localState", car.localState).toString();
    }
}
