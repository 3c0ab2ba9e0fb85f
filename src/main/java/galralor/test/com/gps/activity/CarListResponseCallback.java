/*
 * Handles the car list reply for CarListActivity. On success it parses "varList" into Notice
 * objects, replaces carList with them and refreshes the adapter; on failure it shows a network
 * error toast. The loading dialog is closed only on the success path.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import galralor.test.com.gps.model.Notice;

class CarListResponseCallback extends AsyncHttpResponseHandler {
    final CarListActivity activity;

    CarListResponseCallback(CarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String onSuccess) {
        super.onSuccess(onSuccess);
        System.out.println("测试接口111:" + onSuccess);
        try {
            activity.loadingDialog.cancel();
            JSONObject mainObject = new JSONObject(onSuccess);
            String result = mainObject.getString("result");
            if (result.equals("1")) {//需要获取imei、DEVICE_NAME
                JSONArray jsonArray = mainObject.getJSONArray("varList");
                Notice notice;
                // Entries are collected apart and swapped in only after the whole array parses, so
                // a malformed entry throws before carList is touched and the old list stays.
                ArrayList<Notice> parsed = new ArrayList<Notice>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject thisObject = jsonArray.getJSONObject(i);
                    notice = new Notice();
                    // IMEI goes in content, ROLE in remark and DEVICE_NAME in title;
                    // CarListItemClickListener reads the first two back.
                    notice.setContent(thisObject.getString("IMEI"));
                    notice.setRemark(thisObject.getString("ROLE"));
                    notice.setTitle(thisObject.getString("DEVICE_NAME"));
                    parsed.add(notice);
                    // The list view is shown as soon as one entry parses; an empty array leaves
                    // its visibility as it was but still empties carList.
                    activity.mListView.setVisibility(View.VISIBLE);
                }
                activity.carList.clear();
                activity.carList.addAll(parsed);
                activity.adapter.notifyDataSetChanged();
            } else if (result.equals("-1")) {
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
