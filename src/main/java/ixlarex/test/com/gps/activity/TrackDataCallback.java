/*
 * Handles the track-history reply for HistoricalActivity. Every success dismisses the loading
 * view. With result "1" it keeps the raw body in trackJson and reads the guijiALL extra into
 * unusedText. It then draws the whole track when the extra is "1", or the node at initialPosition
 * otherwise. Finally it computes the scan offset, builds the pager and shows it with the top arrow
 * hidden. Errors are only printed, and a network failure also shows a retry toast.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

class TrackDataCallback extends AsyncHttpResponseHandler
{
    final ixlarex.test.com.gps.activity.HistoricalActivity activity;

    TrackDataCallback(ixlarex.test.com.gps.activity.HistoricalActivity paramHistoricalActivity)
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
            this.activity.dismissLoading();
            if (new JSONObject(paramString).getString("result").equals("1"))
            {
                // trackJson is stored first, ahead of the parse calls that follow.
                this.activity.trackJson = paramString;
                // PageChangeListener reads unusedText later to decide whether page indexes are
                // shifted by one.
                this.activity.unusedText = this.activity.getIntent().getStringExtra("guijiALL");
                if ((this.activity.unusedText != null) && (this.activity.unusedText.equals("1")))
                    this.activity.parseAllTrack();
                else
                    this.activity.parseNodeData(this.activity.initialPosition);
                this.activity.computeScanOffset();
                this.activity.initViewPager();
                this.activity.viewPager.setVisibility(View.VISIBLE);
                this.activity.arrowTopView.setVisibility(View.GONE);
            }
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable paramThrowable, String paramString)
    {
        super.onFailure(paramThrowable, paramString);
        this.activity.dismissLoading();
        Toast.makeText(this.activity, "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
