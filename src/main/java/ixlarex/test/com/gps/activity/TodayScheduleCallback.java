/*
 * Handles the reply of a request made for ImeiListActivity. On success the body is printed and
 * parsed as JSON with its result read, and the method then returns with no further change for any
 * result value. A body that will not parse is only printed. A network failure cancels the loading
 * dialog and shows a retry toast.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

class TodayScheduleCallback extends AsyncHttpResponseHandler
{
    final ixlarex.test.com.gps.activity.ImeiListActivity activity;

    TodayScheduleCallback(ixlarex.test.com.gps.activity.ImeiListActivity paramImeiListActivity)
    {
        this.activity = paramImeiListActivity;
    }

    @Override
    public void onSuccess(String paramString)
    {
        super.onSuccess(paramString);
        System.out.println("今日里程归0接口" + paramString);
        try
        {
            new JSONObject(paramString).getString("result").equals("1");
            return;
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
        // Only this failure path cancels the loading dialog.
        this.activity.loadingDialog.cancel();
        Toast.makeText(this.activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
