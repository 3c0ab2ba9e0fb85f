/*
 * Hands a track-history reply from HistoricalActivity to SegmentQueryActivity. On success it
 * cancels utilHelper, parses the body and clears six per-point lists before checking result. With
 * result "1" it saves the raw body under the historical preference key and starts
 * SegmentQueryActivity for a result. It passes currentDate as the title, with a start and end time
 * covering that whole day. Otherwise it shows the server message, dismisses the popup window and
 * hides the top arrow.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

import ixlarex.test.com.gps.utils.PrefsHelper;

class TrackResponseCallback extends AsyncHttpResponseHandler
{
    final ixlarex.test.com.gps.activity.HistoricalActivity activity;

    TrackResponseCallback(ixlarex.test.com.gps.activity.HistoricalActivity paramHistoricalActivity)
    {
        this.activity = paramHistoricalActivity;
    }

    @Override
    public void onSuccess(String paramString)
    {
        super.onSuccess(paramString);
        System.out.println("历史轨迹:" + paramString);
        try
        {
            this.activity.utilHelper.cancel();
            JSONObject localJSONObject = new JSONObject(paramString);
            String str = localJSONObject.getString("result");
            // The lists are cleared whatever the result, so even a rejected query empties the
            // track data loaded before.
            this.activity.coordinateList.clear();
            this.activity.timeList.clear();
            this.activity.fortifyList.clear();
            this.activity.electricList.clear();
            this.activity.sportList.clear();
            this.activity.exElectricList.clear();
            if (str.equals("1"))
            {
                Intent localIntent = new Intent(this.activity, SegmentQueryActivity.class);
                // The body travels through preferences, and the intent carries only the title and
                // the time range.
                PrefsHelper.getInstance().putString("historical", paramString);
                localIntent.putExtra("title", this.activity.currentDate);
                // Appending fixed clock times to currentDate gives that day's first and last
                // second as the query bounds.
                localIntent.putExtra("startTime", this.activity.currentDate + " 00:00:00");
                localIntent.putExtra("endTime", this.activity.currentDate + " 23:59:59");
                // The reply returns to HistoricalActivity with request code 233.
                this.activity.startActivityForResult(localIntent, 233);
                return;
            }
            Toast.makeText(this.activity, localJSONObject.getString("message"), Toast.LENGTH_SHORT).show();
            this.activity.popupWindow.dismiss();
            this.activity.arrowTopView.setVisibility(View.GONE);
            return;
        }
        catch (Exception localException)
        {
            // If result is missing, getString throws before the lists are cleared. A missing
            // message key throws after they are cleared.
            localException.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable paramThrowable, String paramString)
    {
        super.onFailure(paramThrowable, paramString);
        this.activity.utilHelper.cancel();
        Toast.makeText(this.activity, "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
