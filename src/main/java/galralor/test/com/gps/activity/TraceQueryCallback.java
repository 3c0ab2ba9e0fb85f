/*
 * Handles the track query response for HistoricalActivity. With result "1" it keeps the raw body
 * in jsonData and reads the guijiALL extra into allSign. It then parses either the current page's
 * track or the whole track, sets up the screen offset and pager views, and shows the pager. A
 * network failure hides the progress and shows a retry toast.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;
import android.view.View;

class TraceQueryCallback extends AsyncHttpResponseHandler {
    final HistoricalActivity activity;

    TraceQueryCallback(HistoricalActivity historicalActivity) {
        this.activity = historicalActivity;
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        System.out.println("历史轨迹:" + str);
        try {
            this.activity.hideProgress();
            // Any other result leaves the screen unchanged with the progress hidden. A body that
            // is not JSON goes to the catch, which only prints the stack trace.
            if (new JSONObject(str).getString("result").equals("1")) {
                this.activity.jsonData = str;
                this.activity.allSign = this.activity.getIntent().getStringExtra("guijiALL");
                // allSign is set before the pager views are built, so TracePageChangeListener
                // later applies the same rule when a page is selected.
                if (this.activity.allSign == null || !this.activity.allSign.equals("1")) {
                    this.activity.parseTrackData(this.activity.position);
                } else {
                    this.activity.parseAllTrack();
                }
                this.activity.computeScreenOffset();
                this.activity.initPagerViews();
                this.activity.trackPager.setVisibility(View.VISIBLE);
                this.activity.arrowTopText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable th, String str) {
        super.onFailure(th, str);
        this.activity.hideProgress();
        Toast.makeText(this.activity, "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
