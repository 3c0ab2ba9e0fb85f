/*
 * Handles the login HTTP response for MainActivity. On result "1" it stores the member and session
 * ids, then routes by the bound-device list: an empty varList replaces this screen with
 * HandBindingActivity, otherwise the first entry's IMEI becomes the current device, each entry's
 * IMEI goes into carIds, owner entries feed the push tag set, and requestImeiBind starts the
 * binding request. Any other result shows the server message and returns to LoginActivity, and a
 * network failure shows a toast.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cn.jpush.android.api.JPushInterface;

import org.json.JSONArray;
import org.json.JSONObject;

import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.PreferenceStore;
import galralor.test.com.gps.utils.ToastUtils;

class LoginCallback2 extends AsyncHttpResponseHandler {
    final MainActivity activity;

    LoginCallback2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        System.out.println("用户登录" + response);
        try {
            //解析返回的数据
            JSONObject jsonObject = new JSONObject(response);
            // Member and session ids are kept in memory and saved to preferences before the device
            // check.
            if (jsonObject.getString("result").equals("1")) {
                String memberId = jsonObject.getString("MEMBER_ID");
                PreferenceStore.getInstance().put("memberId", memberId);
                MyApplication.memberId = memberId;
                // 登录成功后获取sessionid作为全局变量
                String sessionId = jsonObject.getString("SESSION_ID");
                MyApplication.sessionId = sessionId;
                PreferenceStore.getInstance().put("sessionId", sessionId);
                JSONArray jsonArray = jsonObject.getJSONArray("varList");
                // With no bound devices the binding screen replaces this one and no IMEI is
                // stored.
                if (jsonArray.length() == 0) {
                    Intent intent = new Intent(activity.getActivity(), HandBindingActivity.class);
                    activity.startActivity(intent);
                    activity.getActivity().finish();
                } else {
                    String imeiCode = jsonArray.getJSONObject(0).getString("IMEI");
                    System.out.println("IMEI  :" + imeiCode + "  IMEI2  " + jsonArray.getJSONObject(0).getString("IMEI"));
                    MyApplication.imei = imeiCode;
                    // 登录成功后获取imei作为全局变量
                    PreferenceStore.getInstance().put("imei", imeiCode);
                    // carIds is rebuilt from scratch on each successful login, while uniqueValues
                    // is only added to here, so tags from an earlier login stay in the set.
                    activity.carIds.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        String role = object.getString("ROLE");
                        String IMEI = object.getString("IMEI");
                        activity.carIds.add(IMEI);
                        if (role.equals("1")) {
                            // An owner entry (ROLE "1") has its IMEI split on commas, so "A,B"
                            // adds the two tags A and B; other entries add no tags but still go
                            // into carIds unsplit.
                            String[] separated = object.getString("IMEI").split(",");//分割
                            for (String s : separated) {
                                activity.uniqueValues.add(s);
                            }
                        }
                    }
                    // resumePush undoes the stopPush called by ForceLogoutRunnable, and it runs
                    // before the tags are sent; the tag result comes back in
                    // TagAliasResultCallback2.
                    JPushInterface.resumePush(activity.getActivity());
                    JPushInterface.setTags(activity.getActivity(), activity.uniqueValues, new TagAliasResultCallback2(this));  // 通过极光设置tags
                    //调用车辆绑定接口
                    activity.requestImeiBind(imeiCode);

                }
            } else {
                ToastUtils.show(activity.getActivity(), jsonObject.getString("message"));
                Intent intent = new Intent(activity.getActivity(), LoginActivity.class);
                activity.startActivity(intent);
                activity.getActivity().finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String message) {
        super.onFailure(error, message);
        if (activity.getActivity() != null) {
            Toast.makeText(activity.getActivity(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
        }
    }
}
