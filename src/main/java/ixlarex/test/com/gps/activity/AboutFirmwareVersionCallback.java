package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import org.json.JSONObject;

import ixlarex.test.com.gps.utils.ToastUtil;

/**
 * The tracker's firmware version, asked of the server when the about screen opens: shown beside
 * "firmware version", or the server's message.
 */
class AboutFirmwareVersionCallback extends com.a.a.a.f {
    final AboutActivity activity;

    AboutFirmwareVersionCallback(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String content) {
        super.a(content);
        try {
            JSONObject json = new JSONObject(content);
            if (json.getString("result").equals("1")) {
                activity.mFirmwareVersion.setText(json.getString("VERSION_NAME"));
            } else {
                ToastUtil.show(activity, json.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(Throwable error, String content) {
        super.a(error, content);
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
