/*
 * Completes a single-day track request for HistoricalActivity. On success it cancels the progress
 * dialog and empties the activity's six per-point lists. It then either hands off to
 * SegmentQueryActivity, passing the day as the title and its full-day start and end times as
 * extras, or shows the server's message and closes the popup. A network failure only cancels the
 * dialog and shows a retry toast.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

import galralor.test.com.gps.utils.PreferenceStore;
import android.view.View;

/**
 * Handles the response to a single-day track request; a result of "1" stores the whole raw response
 * under "historical", where SegmentQueryActivity reads it, and opens that screen for the day.
 */
class HistoricalTraceCallback extends AsyncHttpResponseHandler {
    final HistoricalActivity activity;

    HistoricalTraceCallback(HistoricalActivity historicalActivity) {
        this.activity = historicalActivity;
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        System.out.println("历史轨迹:" + str);
        try {
            this.activity.progressDialog.cancel();
            JSONObject jSONObject = new JSONObject(str);
            String string = jSONObject.getString("result");
            // The lists are cleared before the result is checked, so they end up empty on both
            // branches. A JSON error thrown on the two lines above leaves them untouched.
            this.activity.coordinateList.clear();
            this.activity.timeList.clear();
            this.activity.fortifyList.clear();
            this.activity.electricList.clear();
            this.activity.sportList.clear();
            this.activity.exElectricList.clear();
            if (string.equals("1")) {
                Intent intent = new Intent(this.activity, SegmentQueryActivity.class);
                PreferenceStore.getInstance().putString("historical", str);
                intent.putExtra("title", this.activity.selectedDate);
                intent.putExtra("startTime", this.activity.selectedDate + " 00:00:00");
                intent.putExtra("endTime", this.activity.selectedDate + " 23:59:59");
                // Android returns request code 233 with the result when the launched screen
                // finishes, identifying this launch. The popup is left open on this branch.
                this.activity.startActivityForResult(intent, 233);
                return;
            }
            // Reading "message" throws if the field is absent. In that case the popup stays open
            // and the catch only prints the stack trace.
            Toast.makeText(this.activity, jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
            this.activity.popupWindow.dismiss();
            this.activity.arrowTopText.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable th, String str) {
        super.onFailure(th, str);
        this.activity.progressDialog.cancel();
        Toast.makeText(this.activity, "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
