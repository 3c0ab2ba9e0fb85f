/*
 * Handles the HTTP reply that decides where ImeiListActivity sends the user next. On success it
 * cancels the loading dialog and parses the body as JSON. A result of "1" opens MainFragment, and
 * any other result opens CarSettingActivity. If the body will not parse or has no result key, it
 * shows a retry toast and returns to LoginActivity, and a network failure does the same. Every
 * branch finishes the ImeiListActivity, so it leaves the back stack.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

class CarSettingCheckCallback extends AsyncHttpResponseHandler
{
    final ixlarex.test.com.gps.activity.ImeiListActivity activity;

    CarSettingCheckCallback(ixlarex.test.com.gps.activity.ImeiListActivity paramImeiListActivity)
    {
        this.activity = paramImeiListActivity;
    }

    @Override
    public void onSuccess(String paramString)
    {
        super.onSuccess(paramString);
        System.out.println("是否存在车辆设置:" + paramString);
        try
        {
            this.activity.loadingDialog.cancel();
            // getString throws when result is missing, and that exception lands in the catch
            // below.
            if (new JSONObject(paramString).getString("result").equals("1"))
            {
                Intent localIntent = new Intent(this.activity, MainFragment.class);
                this.activity.startActivity(localIntent);
                // Finishing right after startActivity means pressing back on the next screen does
                // not return here.
                this.activity.finish();
                return;
            }
            Intent localIntent = new Intent(this.activity, CarSettingActivity.class);
            this.activity.startActivity(localIntent);
            this.activity.finish();
            return;
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
            Toast.makeText(this.activity.getApplicationContext(), "操作失败，请重试", Toast.LENGTH_SHORT).show();
            Intent localIntent = new Intent(this.activity, LoginActivity.class);
            this.activity.startActivity(localIntent);
            this.activity.finish();
        }
    }

    @Override
    public void onFailure(Throwable paramThrowable, String paramString)
    {
        super.onFailure(paramThrowable, paramString);
        this.activity.loadingDialog.cancel();
        Toast.makeText(this.activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
        Intent localIntent = new Intent(this.activity, LoginActivity.class);
        this.activity.startActivity(localIntent);
        this.activity.finish();
    }
}
