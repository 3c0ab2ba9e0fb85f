/*
 * Handles the bind-new-phone reply for ChangePhoneActivity. Both success and failure close its
 * loadingDialog. A success shows the server's message, and result "1" stores the trimmed new phone
 * under "phone" in PreferenceStore and then calls requestMemberInfo.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

import galralor.test.com.gps.utils.PreferenceStore;
import galralor.test.com.gps.utils.ToastUtils;

/**
 * Binds the new phone: "1" shows the server's message and logs out, since the login name has
 * changed; anything else shows the server's message.
 */
class BindPhoneCallback extends AsyncHttpResponseHandler {
    final ChangePhoneActivity activity;

    BindPhoneCallback(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String t) {
        super.onSuccess(t);
        System.out.println("更换手机" + t);
        try {
            // The dialog closes before parsing, so a malformed reply still dismisses it; the catch
            // only prints the error.
            activity.loadingDialog.cancel();
            JSONObject obj = new JSONObject(t);
            ToastUtils.show(activity, obj.getString("message"));
            // getString throws when a key is missing, so a reply without "message" also skips the
            // result check and the phone update.
            if (obj.getString("result").equals("1")) {
                PreferenceStore.getInstance().put("phone", activity.mEditPhone.getText().toString().trim());
                activity.requestMemberInfo();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
        activity.loadingDialog.cancel();
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
