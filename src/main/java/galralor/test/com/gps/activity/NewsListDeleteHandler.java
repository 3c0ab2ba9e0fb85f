/*
 * Reply to deleting one day's alarms. On "1" it removes the row whose index
 * NewsListDeleteDialogHandler stored in selectedPosition. It then resets selectedPosition to -1.
 * "0" toasts the server's message, and a network failure toasts a retry text while attached.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除单天报警的回调：成功后移除 selectedPosition 那一行
 */
class NewsListDeleteHandler extends AsyncHttpResponseHandler {
    final NewsListFragment fragment;

    NewsListDeleteHandler(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println("删除单天:" + s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            String result = jsonObject.getString("result");
            if (result.equals("0")) {
                Toast.makeText(fragment.getActivity(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            } else if (result.equals("1")) {
                // -1 means no row is pending. For example, a selectedPosition of 2 removes the
                // third item.
                if (fragment.selectedPosition != -1) {
                    System.out.println("deletePosition=" + fragment.selectedPosition);
                    // remove(int) removes by index, not by object.
                    NewsListFragment.items.remove(fragment.selectedPosition);
                    fragment.adapter.notifyDataSetChanged();
                }
                // Reset even when nothing was removed, so a second "1" reply removes no further
                // row.
                fragment.selectedPosition = -1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, String s) {
        super.onFailure(t, s);
        // Skipped when the fragment is detached, since getActivity() is then null.
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
        }
    }
}
