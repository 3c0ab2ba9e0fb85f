package galralor.test.com.gps.activity;

import android.widget.Toast;

import org.json.JSONObject;

/**
 * A successful response does nothing; only the failure path reacts, by closing the dialog and
 * showing a toast.
 */
class TodayScheduleCallback extends com.a.a.a.f {
    final ImeiListActivity activity;

    TodayScheduleCallback(ImeiListActivity imeiListActivity) {
        this.activity = imeiListActivity;
    }

    @Override
    public void a(String str) {
        super.a(str);
        System.out.println("今日里程归0接口" + str);
        try {
            if (new JSONObject(str).getString("result").equals("1")) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(Throwable th, String str) {
        super.a(th, str);
        this.activity.progressDialog.cancel();
        Toast.makeText(this.activity.getApplicationContext(), "操作失败，请检查网络后重试", 0).show();
    }
}
