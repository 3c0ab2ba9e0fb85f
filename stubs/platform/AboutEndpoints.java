// Part of the stand-in GPS platform server (see PlatformServer): the app's published version and its APK, the
// trackers' firmware, the contact page, and the feedback reports with their images.
package platform;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AboutEndpoints {
    /** The app version published: its code (not newer than the app's by default), name, news and APK. */
    public static int appVersionCode = 1;
    public static String appVersionName = "1.0";
    public static String appNews = "";
    public static String apk = "";
    /** The newest tracker firmware (null: none published) and the remark shown once a tracker is told to update. */
    public static String firmware;
    public static String firmwareRemark = "";
    /** The path, on this server, of the page that "contact us" shows. */
    public static String contactPage = "/MVNFHM/static/contact.jsp";
    /** Uploaded images by the name given back, and the feedback reports posted. */
    public static final Map<String, byte[]> images = new ConcurrentHashMap<>();
    public static final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();

    static void register(PlatformServer server) {
        server.on("/MVNFHM/appGpsVehicle/getVersion", params -> new JSONObject().put("VERSION_CODE", appVersionCode)
                .put("VERSION_NAME", appVersionName).put("UP_NEWS", appNews)
                .put("DOWNLOAD_URL", System.getProperty("gps.server") + "/MVNFHM/apk/download").toString());
        server.on("/MVNFHM/apk/download", params -> apk);
        server.on("/MVNFHM/appGpsVersion/checkVersion", params -> checkFirmware(server, params));
        server.on("/MVNFHM/appGpsVersion/getVersion", params -> firmwareOf(server, params));
        server.on("/MVNFHM/appGpsMember/getContact", params -> contact(server, params));
        server.on("/MVNFHM/appGetImage/saveImageAndroid", params -> saveImage(server, params));
        server.on("/MVNFHM/appResponse/upResponse", params -> report(server, params));
    }

    /** IMEI: "1" with the newest firmware's name and remark when the tracker doesn't run it yet. */
    static String checkFirmware(PlatformServer server, Map<String, String> params) throws Exception {
        Vehicle vehicle = server.vehicles.get(String.valueOf(params.get("IMEI")));
        if (vehicle == null) {
            return PlatformServer.refuse("设备不存在");
        }
        if (firmware == null || firmware.equals(vehicle.firmware)) {
            return PlatformServer.refuse("已是最新版本");
        }
        return new JSONObject().put("result", "1").put("message", "检测到新固件：").put("VERSION_NAME", firmware)
                .put("remark", firmwareRemark).toString();
    }

    /** IMEI: "1" with the firmware its tracker runs. */
    static String firmwareOf(PlatformServer server, Map<String, String> params) throws Exception {
        Vehicle vehicle = server.vehicles.get(String.valueOf(params.get("IMEI")));
        if (vehicle == null || vehicle.firmware == null) {
            return PlatformServer.refuse("暂无固件版本");
        }
        return new JSONObject().put("result", "1").put("VERSION_NAME", vehicle.firmware).toString();
    }

    /** MEMBER_ID: the contact page's address, for a member the server knows. */
    static String contact(PlatformServer server, Map<String, String> params) throws Exception {
        for (Member member : server.members.values()) {
            if (member.memberId.equals(params.get("MEMBER_ID"))) {
                return new JSONObject().put("result", "1").put("URL", System.getProperty("gps.server") + contactPage).toString();
            }
        }
        return PlatformServer.refuse("用户不存在");
    }

    /** file and userPhoneId: the image is kept; its name goes back. */
    static String saveImage(PlatformServer server, Map<String, String> params) throws Exception {
        String file = params.get("file");
        if (file == null || file.isEmpty()) {
            return PlatformServer.refuse("图片为空");
        }
        String name = params.get("userPhoneId") + "_" + (images.size() + 1) + ".jpg";
        images.put(name, file.getBytes(StandardCharsets.ISO_8859_1));
        return new JSONObject().put("result", "1").put("returnNameString", name).toString();
    }

    /** MEMBER_ID, SESSION_ID, IMEI, CONTENT, LOCATION, LON, LAT and PICNAME: the report is kept. */
    static String report(PlatformServer server, Map<String, String> params) throws Exception {
        if (server.session(params.get("MEMBER_ID"), params.get("SESSION_ID")) == null) {
            return PlatformServer.refuse("登录已失效");
        }
        for (String name : String.valueOf(params.get("PICNAME")).split(",")) {
            if (!name.isEmpty() && !images.containsKey(name)) {
                return PlatformServer.refuse("图片不存在");
            }
        }
        reports.add(params);
        return new JSONObject().put("result", "1").put("message", "提交成功").toString();
    }
}
