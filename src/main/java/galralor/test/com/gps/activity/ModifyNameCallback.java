/*
 * Handles the server reply to a device rename started in ModifynameActivity. The saved and
 * returned name is read from the activity's mModify field, not from the response. Results other
 * than "1" and "-1" show the server's message, and a network failure shows a retry toast.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

import galralor.test.com.gps.utils.PreferenceStore;
import galralor.test.com.gps.utils.ToastUtils;

/**
 * On result "1" it stores the new name, returns it to the caller with result code 1 and closes; "-1"
 * gives no message.
 */
class ModifyNameCallback extends AsyncHttpResponseHandler {
    final ModifynameActivity activity;

    ModifyNameCallback(final ModifynameActivity modifynameActivity) {
        activity = modifynameActivity;
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        System.out.println("修改设备号" + response);
        try {
            JSONObject json = new JSONObject(response);
            String result = json.getString("result");
            if (result.equals("1")) {
                // mModify is read when the reply arrives, so text changed while waiting is what
                // gets stored and returned.
                PreferenceStore.getInstance().put("DEVICE_NAME", activity.mModify.getText().toString());
                Intent intent = new Intent();
                intent.putExtra("modifyname", activity.mModify.getText().toString());
                // The caller sees result code 1, which is not RESULT_OK (-1), so it must test for
                // 1 itself.
                activity.setResult(1, intent);
                activity.finish();
                ToastUtils.show(activity, json.getString("message"));
            } else if (!result.equals("-1")) {
                ToastUtils.show(activity, json.getString("message"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String message) {
        super.onFailure(error, message);
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
