// Part of the stand-in GPS platform server (see PlatformServer): binding trackers, the car list, ending a session,
// the brand catalogue, car settings, unbinding, and the car users (contacts) of a car with their permissions.
package platform;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CarEndpoints {
    /** The brand catalogue: brand id to name, in the order added. */
    public static final Map<String, String> brands = new LinkedHashMap<>();
    /** Each brand's models by brand id: model id to name. */
    public static final Map<String, Map<String, String>> models = new HashMap<>();
    /** A car user's permissions, each "1" (granted) or "0"; all are granted when the user is added. */
    static final String[] POWERS = {"BOOT", "SEAT", "POWER", "PROTECT", "MUTE", "LOCATION", "TRAIL"};
    /** The car settings that first setup saves and the car details show. */
    static final String[] SETTINGS = {"BRAND_ID", "BRAND_NAME", "MODEL_NAME", "FRAMENUM", "COLOR", "VOLTAGE",
            "TIRE_SIZE", "CAPACITY", "MOTOR_POWER", "MAX_SPEED", "LOCATION", "DEALER", "DEALER_PHONE", "BUY_TIME"};
    /** The ones the owner may change later. */
    static final String[] EDITABLE = {"COLOR", "FRAMENUM", "VOLTAGE", "TIRE_SIZE", "CAPACITY", "MOTOR_POWER",
            "MAX_SPEED", "DEALER", "DEALER_PHONE"};

    private final PlatformServer server;

    private CarEndpoints(PlatformServer server) {
        this.server = server;
    }

    static void register(PlatformServer server) {
        CarEndpoints cars = new CarEndpoints(server);
        server.on("/GpsServer/product/checkProduct", cars::bind);
        server.on("/MVNFHM/appGpsConnect/imei", cars::carList);
        server.on("/MVNFHM/appGpsMember/editSession", cars::endSession);
        server.on("/MVNFHM/appGpsVehicle/listBrand", cars::listBrand);
        server.on("/MVNFHM/appGpsVehicle/selectBrand", cars::selectBrand);
        server.on("/MVNFHM/appGpsVehicle/saveInfo", cars::saveInfo);
        server.on("/MVNFHM/appGpsVehicle/getVehicle", cars::getVehicle);
        server.on("/MVNFHM/appGpsVehicle/editVehicle", cars::editVehicle);
        server.on("/MVNFHM/appGpsConnect/unbund", cars::unbind);
        server.on("/MVNFHM/appGpsConnect/list", cars::contacts);
        server.on("/MVNFHM/appGpsConnect/pull", cars::addUser);
        server.on("/MVNFHM/appGpsConnect/checkPower", cars::checkPower);
        server.on("/MVNFHM/appGpsConnect/editPower", cars::editPower);
        server.on("/MVNFHM/appGpsConnect/editNick", cars::editNick);
        server.on("/MVNFHM/appGpsConnect/yield", cars::yieldOwner);
        server.on("/MVNFHM/appGpsConnect/push", cars::deleteUser);
    }

    static JSONObject ok(String message) throws Exception {
        return new JSONObject().put("result", "1").put("message", message);
    }

    /** The member of the request's session (MEMBER_ID, SESSION_ID), or null. */
    Member member(Map<String, String> params) {
        return server.session(params.get("MEMBER_ID"), params.get("SESSION_ID"));
    }

    /** The member of the session when it owns the request's IMEI, or null. */
    Member owner(Map<String, String> params) {
        Member member = member(params);
        return member != null && "1".equals(member.roles.get(params.get("IMEI"))) ? member : null;
    }

    /** memberId, sessionId, imei: 1 bound now, 3 already bound to this member, 2 another member owns it (phone). */
    String bind(Map<String, String> params) throws Exception {
        Member member = server.session(params.get("memberId"), params.get("sessionId"));
        String imei = params.get("imei");
        if (member == null) {
            return PlatformServer.refuse("登录已失效");
        }
        if (!server.vehicles.containsKey(imei)) {
            return PlatformServer.refuse("设备号不存在");
        }
        if (member.roles.containsKey(imei)) {
            return new JSONObject().put("result", "3").put("message", "该设备已绑定").toString();
        }
        for (Member other : server.members.values()) {
            if ("1".equals(other.roles.get(imei))) {
                return new JSONObject().put("result", "2").put("phone", other.loginName).put("message", "没有权限").toString();
            }
        }
        server.bind(member, imei, "1");
        return ok("绑定成功").toString();
    }

    /** The session's trackers: IMEI, ROLE and DEVICE_NAME each. */
    String carList(Map<String, String> params) throws Exception {
        Member member = member(params);
        if (member == null) {
            return PlatformServer.refuse("登录已失效");
        }
        JSONArray varList = new JSONArray();
        for (Map.Entry<String, String> bound : member.roles.entrySet()) {
            varList.put(new JSONObject().put("IMEI", bound.getKey()).put("ROLE", bound.getValue())
                    .put("DEVICE_NAME", server.vehicles.get(bound.getKey()).deviceName));
        }
        return ok("").put("varList", varList).toString();
    }

    /** MEMBER_ID: the member's session ends. */
    String endSession(Map<String, String> params) throws Exception {
        for (Member member : server.members.values()) {
            if (member.memberId.equals(params.get("MEMBER_ID"))) {
                member.sessionId = null;
                return ok("退出成功").toString();
            }
        }
        return PlatformServer.refuse("用户不存在");
    }

    String listBrand(Map<String, String> params) throws Exception {
        if (member(params) == null) {
            return PlatformServer.refuse("登录已失效");
        }
        JSONArray varList = new JSONArray();
        for (Map.Entry<String, String> brand : brands.entrySet()) {
            varList.put(new JSONObject().put("BRAND_ID", brand.getKey()).put("BRAND_NAME", brand.getValue()));
        }
        return ok("").put("varList", varList).toString();
    }

    /** BRAND_ID: the brand's models. */
    String selectBrand(Map<String, String> params) throws Exception {
        Map<String, String> brandModels = models.get(params.get("BRAND_ID"));
        if (brandModels == null) {
            return PlatformServer.refuse("品牌不存在");
        }
        JSONArray varList = new JSONArray();
        for (Map.Entry<String, String> model : brandModels.entrySet()) {
            varList.put(new JSONObject().put("MODEL_ID", model.getKey()).put("MODEL_NAME", model.getValue()));
        }
        return ok("").put("varList", varList).toString();
    }

    /** First setup of a bound tracker's car: its settings are kept and the car counts as set up. */
    String saveInfo(Map<String, String> params) throws Exception {
        Member member = member(params);
        if (member == null || !member.roles.containsKey(params.get("IMEI"))) {
            return PlatformServer.refuse("未绑定该设备");
        }
        Vehicle vehicle = server.vehicles.get(params.get("IMEI"));
        for (String key : SETTINGS) {
            vehicle.info.put(key, params.getOrDefault(key, ""));
        }
        vehicle.setUp = true;
        return ok("保存成功").toString();
    }

    String getVehicle(Map<String, String> params) throws Exception {
        Member member = member(params);
        Vehicle vehicle = server.vehicles.get(params.get("IMEI"));
        if (member == null || !member.roles.containsKey(params.get("IMEI"))) {
            return PlatformServer.refuse("未绑定该设备");
        }
        if (!vehicle.setUp) {
            return PlatformServer.refuse("车辆未设置");
        }
        JSONObject answer = ok("");
        for (String key : SETTINGS) {
            answer.put(key, vehicle.info.getOrDefault(key, ""));
        }
        return answer.toString();
    }

    String editVehicle(Map<String, String> params) throws Exception {
        if (owner(params) == null) {
            return PlatformServer.refuse("您是用车人没有修改权限");
        }
        Vehicle vehicle = server.vehicles.get(params.get("IMEI"));
        for (String key : EDITABLE) {
            vehicle.info.put(key, params.getOrDefault(key, ""));
        }
        return ok("修改成功").toString();
    }

    /** The owner's unbinding frees the tracker from every member; a car user's frees only that user. */
    String unbind(Map<String, String> params) throws Exception {
        Member member = member(params);
        String imei = params.get("IMEI");
        if (member == null || !member.roles.containsKey(imei)) {
            return PlatformServer.refuse("未绑定该设备");
        }
        Vehicle vehicle = server.vehicles.get(imei);
        if ("1".equals(member.roles.get(imei))) {
            for (Member bound : server.members.values()) {
                bound.roles.remove(imei);
            }
            vehicle.users.clear();
        } else {
            member.roles.remove(imei);
            vehicle.users.remove(member.loginName);
        }
        return ok("解绑成功").toString();
    }

    /** The member's phone ("pd") and the car users of the IMEI: PHONE and NICKNAME each. */
    String contacts(Map<String, String> params) throws Exception {
        Member member = member(params);
        if (member == null || !member.roles.containsKey(params.get("IMEI"))) {
            return PlatformServer.refuse("未绑定该设备");
        }
        JSONArray varList = new JSONArray();
        for (Map.Entry<String, Map<String, String>> user : server.vehicles.get(params.get("IMEI")).users.entrySet()) {
            varList.put(new JSONObject().put("PHONE", user.getKey()).put("NICKNAME", user.getValue().get("NICKNAME")));
        }
        return ok("").put("pd", new JSONObject().put("PHONE", member.loginName)).put("varList", varList).toString();
    }

    /** The owner adds a member (PHONE, the login name) as a car user named NICKNAME, with every permission. */
    String addUser(Map<String, String> params) throws Exception {
        Member user = server.members.get(String.valueOf(params.get("PHONE")));
        String imei = params.get("IMEI");
        if (owner(params) == null) {
            return PlatformServer.refuse("您不是车主");
        }
        if (user == null) {
            return PlatformServer.refuse("该手机号未注册");
        }
        if (user.roles.containsKey(imei)) {
            return PlatformServer.refuse("该用户已绑定此车");
        }
        server.bind(user, imei, "0");
        server.vehicles.get(imei).users.put(user.loginName, carUser(params.getOrDefault("NICKNAME", "")));
        return ok("添加成功").toString();
    }

    /** A new car user's entry: the nickname and every permission granted. */
    static Map<String, String> carUser(String nickname) {
        Map<String, String> entry = new HashMap<>();
        entry.put("NICKNAME", nickname);
        for (String power : POWERS) {
            entry.put(power, "1");
        }
        return entry;
    }

    /** The car user (PHONE) of the owner's IMEI, or null. */
    Map<String, String> user(Map<String, String> params) {
        return owner(params) == null ? null : server.vehicles.get(params.get("IMEI")).users.get(params.get("PHONE"));
    }

    String checkPower(Map<String, String> params) throws Exception {
        Map<String, String> user = user(params);
        if (user == null) {
            return PlatformServer.refuse("该用户不是用车人");
        }
        JSONObject pd = new JSONObject();
        for (String power : POWERS) {
            pd.put(power, user.get(power));
        }
        return ok("").put("pd", pd).toString();
    }

    String editPower(Map<String, String> params) throws Exception {
        Map<String, String> user = user(params);
        if (user == null) {
            return PlatformServer.refuse("该用户不是用车人");
        }
        for (String power : POWERS) {
            user.put(power, params.getOrDefault(power, user.get(power)));
        }
        return ok("修改成功").toString();
    }

    String editNick(Map<String, String> params) throws Exception {
        Map<String, String> user = user(params);
        if (user == null) {
            return PlatformServer.refuse("该用户不是用车人");
        }
        user.put("NICKNAME", params.getOrDefault("NICKNAME", ""));
        return ok("修改成功").toString();
    }

    /** The owner hands the car to the car user PHONE and becomes a car user of it, with every permission. */
    String yieldOwner(Map<String, String> params) throws Exception {
        Member owner = owner(params);
        String imei = params.get("IMEI");
        if (user(params) == null) {
            return PlatformServer.refuse("该用户不是用车人");
        }
        Vehicle vehicle = server.vehicles.get(imei);
        server.members.get(params.get("PHONE")).roles.put(imei, "1");
        vehicle.users.remove(params.get("PHONE"));
        owner.roles.put(imei, "0");
        vehicle.users.put(owner.loginName, carUser(owner.loginName));
        return ok("转让成功").toString();
    }

    String deleteUser(Map<String, String> params) throws Exception {
        if (user(params) == null) {
            return PlatformServer.refuse("该用户不是用车人");
        }
        server.vehicles.get(params.get("IMEI")).users.remove(params.get("PHONE"));
        server.members.get(params.get("PHONE")).roles.remove(params.get("IMEI"));
        return ok("删除成功").toString();
    }
}
