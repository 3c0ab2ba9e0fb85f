/*
 * Response handler for saving the car settings: a result of 1 shows a success toast and closes the
 * settings screen, -1 is silent, and any other code shows the server message.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import galralor.test.com.gps.utils.ToastUtils;

class ModifyCarInfoHandler extends AsyncHttpResponseHandler
{
    CarSettingModifyActivity activity;
    ModifyCarInfoHandler(CarSettingModifyActivity target)
    {
        activity = target;
    }
    @Override
    public void onSuccess(String s)
    {
        super.onSuccess(s);
        System.out.println("修改车辆信息接口"+s);
        try
        {
            // Cancelled before parsing so the dialog closes even if the body is not JSON.
            activity.loadingDialog.cancel();
            JSONObject obj = new JSONObject(s);
            String result = obj.getString("result");
            if (result.equals("1")) {
                ToastUtils.show(activity, "修改车辆信息成功");
                // finish only runs on success, so after an error the user stays on the form with
                // their edits.
                activity.finish();
            } else if (!result.equals("-1")) {
                ToastUtils.show(activity, obj.getString("message"));
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s)
    {
        super.onFailure(throwable, s);
        // Failure also closes the dialog, so it never stays open after the request ends.
        activity.loadingDialog.cancel();
        Toast.makeText(activity, "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
