// Part of the stand-in GPS platform server (see PlatformServer): the account endpoints. SMS codes (kept, not sent:
// a test reads them from codes), sign up, passwords, and the bound phone (HomeEndpoints renames a device, CarEndpoints ends a session).
package platform;

import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AccountEndpoints {
    /** The last code sent to each phone, until it is checked. */
    public static final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Phones whose code has been checked, until the step that needed it is done. */
    static final Set<String> verified = ConcurrentHashMap.newKeySet();
    private static final SecureRandom random = new SecureRandom();

    public static void register(PlatformServer server) {
        server.on("/MVNFHM/appSendSMS/sendSMS", params -> send(params.get("phone")));
        server.on("/MVNFHM/appSendSMS/forgetSendSMS", params ->
                server.members.containsKey(String.valueOf(params.get("phone"))) ? send(params.get("phone")) : PlatformServer.refuse("该手机号未注册"));
        server.on("/MVNFHM/appSendSMS/CheckSMS", params -> check(params.get("phone"), params.get("check")));
        server.on("/MVNFHM/appSendSMS/CheckUP", params ->
                server.members.containsKey(String.valueOf(params.get("phone"))) ? check(params.get("phone"), params.get("check")) : PlatformServer.refuse("该手机号未注册"));
        server.on("/MVNFHM/appGpsMember/saveMember", params -> saveMember(server, params));
        server.on("/MVNFHM/appGpsMember/saveUser", params -> saveUser(server, params));
        server.on("/MVNFHM/appGpsMember/forgetPass", params -> forgetPass(server, params));
        server.on("/MVNFHM/appGpsMember/editPass", params -> editPass(server, params));
        server.on("/MVNFHM/appGpsMember/editPhone", params -> editPhone(server, params));
    }

    /** phone: a new 6-digit code for it. */
    static String send(String phone) throws Exception {
        if (phone == null || !phone.matches("\\d{11}")) {
            return PlatformServer.refuse("手机号格式错误");
        }
        codes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return ok("验证码已发送");
    }

    /** phone and check: "1" when check is the code last sent to phone; the phone is then verified. */
    static String check(String phone, String code) throws Exception {
        if (code == null || phone == null || !code.equals(codes.get(phone))) {
            return PlatformServer.refuse("验证码错误");
        }
        codes.remove(phone);
        verified.add(phone);
        return ok("验证成功");
    }

    /** PHONE, verified: a new account without a password ("1"), or the one it has ("2", login "1" if its password is set). */
    static String saveMember(PlatformServer server, Map<String, String> params) throws Exception {
        String phone = String.valueOf(params.get("PHONE"));
        if (!verified.remove(phone)) {
            return PlatformServer.refuse("请先验证手机号");
        }
        Member member = server.members.get(phone);
        if (member == null) {
            return new JSONObject().put("result", "1").put("memberId", server.addMember(phone, null).memberId).toString();
        }
        boolean hasPassword = member.password != null;
        return new JSONObject().put("result", "2").put("memberId", member.memberId).put("login", hasPassword ? "1" : "0")
                .put("message", hasPassword ? "该手机号已注册，请直接登录" : "请设置密码").toString();
    }

    /** MEMBER_ID, USER_NAME (its phone) and PASSWORD: the first password of a new account, and a session. */
    static String saveUser(PlatformServer server, Map<String, String> params) throws Exception {
        Member member = server.members.get(String.valueOf(params.get("USER_NAME")));
        if (member == null || !member.memberId.equals(params.get("MEMBER_ID")) || member.password != null) {
            return PlatformServer.refuse("注册失败");
        }
        member.password = params.get("PASSWORD");
        member.sessionId = java.util.UUID.randomUUID().toString();
        return new JSONObject().put("result", "1").put("SESSION_ID", member.sessionId).toString();
    }

    /** PHONE, verified, and PASSWORD: the account's new password. */
    static String forgetPass(PlatformServer server, Map<String, String> params) throws Exception {
        Member member = server.members.get(String.valueOf(params.get("PHONE")));
        if (member == null || !verified.remove(member.loginName)) {
            return PlatformServer.refuse("请先验证手机号");
        }
        member.password = params.get("PASSWORD");
        return ok("密码重置成功");
    }

    /** MEMBER_ID, SESSION_ID, PASSWORD (the old one) and NEW_PASSWORD. */
    static String editPass(PlatformServer server, Map<String, String> params) throws Exception {
        Member member = server.session(params.get("MEMBER_ID"), params.get("SESSION_ID"));
        if (member == null) {
            return PlatformServer.refuse("登录已失效");
        }
        if (!String.valueOf(params.get("PASSWORD")).equals(member.password)) {
            return PlatformServer.refuse("原密码错误");
        }
        member.password = params.get("NEW_PASSWORD");
        return ok("密码修改成功");
    }

    /** PHONE, verified and nobody's, MEMBER_ID and SESSION_ID: the account's phone (its login name) becomes PHONE. */
    static String editPhone(PlatformServer server, Map<String, String> params) throws Exception {
        Member member = server.session(params.get("MEMBER_ID"), params.get("SESSION_ID"));
        String phone = String.valueOf(params.get("PHONE"));
        if (member == null) {
            return PlatformServer.refuse("登录已失效");
        }
        if (server.members.containsKey(phone)) {
            return PlatformServer.refuse("该手机号已注册");
        }
        if (!verified.remove(phone)) {
            return PlatformServer.refuse("请先验证手机号");
        }
        server.members.remove(member.loginName);
        member.loginName = phone;
        server.members.put(phone, member);
        return ok("手机号更换成功");
    }

    private static String ok(String message) throws Exception {
        return new JSONObject().put("result", "1").put("message", message).toString();
    }
}
