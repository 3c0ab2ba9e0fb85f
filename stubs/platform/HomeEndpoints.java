// Part of the stand-in GPS platform server (see PlatformServer): what the home tab asks of it — the member's role
// and cars, the battery, the tracker's state, naming the car — and what the tracker does on an instruction.
package platform;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

class HomeEndpoints {
    static void register(PlatformServer server) {
        server.on("/MVNFHM/appGpsConnect/judge", params -> judge(server, params));
        server.on("/GpsServer/getState/getState", params -> state(server, params));
        server.on("/MVNFHM/appGpsMember/getVol", params -> car(server, params.get("IMEI"), car -> !car.info.containsKey("CAPACITY")
                ? new JSONObject().put("result", "0").put("message", "车辆未设置")
                : ok().put("CAPACITY", car.info.get("CAPACITY")).put("VOLTAGE", car.info.get("VOLTAGE"))));
        server.on("/MVNFHM/appGpsVoltage/selectVoltage", params -> car(server, params.get("IMEI"), car ->
                ok().put("voltage", car.voltageFactor)));
        server.on("/MVNFHM/appGpsVehicle/getLogo", params -> car(server, params.get("IMEI"), car ->
                car.logo == null ? new JSONObject().put("result", "0") : ok().put("LOGO", car.logo)));
        server.on("/MVNFHM/appGpsConnect/editDevice", params -> editDevice(server, params));
    }

    interface Answer {
        JSONObject of(Vehicle car) throws Exception;
    }

    static JSONObject ok() throws Exception {
        return new JSONObject().put("result", "1");
    }

    static String car(PlatformServer server, String imei, Answer answer) throws Exception {
        Vehicle car = imei == null ? null : server.vehicles.get(imei);
        return car == null ? PlatformServer.refuse("设备不存在") : answer.of(car).toString();
    }

    static Object orNull(Object value) {
        return value == null ? JSONObject.NULL : value;
    }

    /** MEMBER_ID, SESSION_ID, IMEI: "1" for its owner, "2" with the permissions of a car user; the member's cars. */
    static String judge(PlatformServer server, Map<String, String> params) throws Exception {
        Member member = server.session(params.get("MEMBER_ID"), params.get("SESSION_ID"));
        if (member == null) {
            return PlatformServer.refuse("登录已失效");
        }
        String role = member.roles.get(params.get("IMEI"));
        if (role == null) {
            return new JSONObject().put("result", "-2").toString();
        }
        JSONArray varList = new JSONArray();
        for (String imei : member.roles.keySet()) {
            varList.put(new JSONObject().put("IMEI", imei).put("DEVICE_NAME", server.vehicles.get(imei).deviceName));
        }
        if (role.equals("1")) {
            return ok().put("varList", varList).toString();
        }
        JSONObject pd = new JSONObject();
        for (String power : CarEndpoints.POWERS) {
            pd.put(power, server.vehicles.get(params.get("IMEI")).users.getOrDefault(member.loginName, Map.of())
                    .getOrDefault(power, "1"));
        }
        return new JSONObject().put("result", "2").put("varList", varList).put("pd", pd).toString();
    }

    /**
     * memberId, sessionId, imei: the tracker's last report; "-1" when the member has logged in elsewhere, "-2" when the
     * car is not theirs, "2" when the tracker has never reported.
     */
    static String state(PlatformServer server, Map<String, String> params) throws Exception {
        Member member = null;
        for (Member each : server.members.values()) {
            if (each.memberId.equals(params.get("memberId"))) {
                member = each;
            }
        }
        if (member == null || !String.valueOf(member.sessionId).equals(params.get("sessionId"))) {
            return new JSONObject().put("result", "-1").toString();
        }
        if (!member.roles.containsKey(params.get("imei"))) {
            return new JSONObject().put("result", "-2").toString();
        }
        Vehicle car = server.vehicles.get(params.get("imei"));
        if (car.reportedAt == 0) {
            return new JSONObject().put("result", "2").toString();
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(car.reportedAt));
        return ok().put("locationTime", time).put("stateTime", time)
                .put("latitude", orNull(car.latitude)).put("longitude", orNull(car.longitude))
                .put("localState", car.localState).put("satellite", car.satellite).put("gpssign", car.gpssign)
                .put("voltage", car.voltage).put("speed", car.speed).put("todayDistance", car.todayMileage)
                .put("fortifiState", car.fortifiState).put("sportState", car.sportState)
                .put("electricState", car.electricState).put("exElectricState", car.exElectricState)
                .put("gprsConnect", car.gprsConnect).put("lockState", car.lockState)
                .put("automaticProtect", car.automaticProtect).toString();
    }

    /** MEMBER_ID, SESSION_ID, IMEI, DEVICE_NAME: names the member's car. */
    static String editDevice(PlatformServer server, Map<String, String> params) throws Exception {
        Member member = server.session(params.get("MEMBER_ID"), params.get("SESSION_ID"));
        if (member == null || !member.roles.containsKey(params.get("IMEI"))) {
            return PlatformServer.refuse("登录已失效");
        }
        server.vehicles.get(params.get("IMEI")).deviceName = params.get("DEVICE_NAME");
        return ok().put("message", "修改成功").toString();
    }

    /** The tracker carries out an instruction ("00" arm, "01" disarm, "06" arm silently, "02" start, "04" stop) and reports. */
    static void carryOut(Vehicle car, String instruct) {
        switch (String.valueOf(instruct)) {
            case "00": car.fortifiState = "1"; break;
            case "01": car.fortifiState = "0"; break;
            case "06": car.fortifiState = "2"; break;
            case "02": car.electricState = "1"; break;
            case "04": car.electricState = "0"; break;
            default: return;
        }
        car.reportedAt = System.currentTimeMillis();
    }
}
