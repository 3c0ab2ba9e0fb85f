/*
 * Handles the reply of the flow-usage query for InquiryActivity. On success it cancels the loading
 * dialog. With result "1" it copies ACTIVATION_TIME, OFF_TIME and REMAIN_TIME into activity fields
 * and shows them in three text views. It then parses the remaining value into remainRatio and
 * posts a message to refreshHandler. Any other result shows the server's message. A network
 * failure cancels the dialog and shows a retry toast.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import ixlarex.test.com.gps.utils.ToastUtil;

class FlowUsageCallback extends AsyncHttpResponseHandler
{
    final ixlarex.test.com.gps.activity.InquiryActivity activity;

    FlowUsageCallback(ixlarex.test.com.gps.activity.InquiryActivity paramInquiryActivity)
    {
        this.activity = paramInquiryActivity;
    }

    @Override
    public void onSuccess(String paramString)
    {
        super.onSuccess(paramString);
        System.out.println("查询流量使用情况接口:" + paramString);
        try
        {
            this.activity.loadingDialog.cancel();
            JSONObject localJSONObject = new JSONObject(paramString);
            if (localJSONObject.getString("result").equals("1"))
            {
                // The field names do not match the keys: orderNo holds the activation time,
                // orderStatus the off time and orderType the remaining value. UsageProgressHandler
                // parses orderStatus and orderNo as dates.
                this.activity.orderNo = localJSONObject.getString("ACTIVATION_TIME");
                this.activity.orderStatus = localJSONObject.getString("OFF_TIME");
                this.activity.orderType = localJSONObject.getString("REMAIN_TIME");
                this.activity.activation_time.setText(this.activity.orderNo);
                this.activity.off_time.setText(this.activity.orderStatus);
                this.activity.remain_time.setText(this.activity.orderType);
                // REMAIN_TIME must be numeric: "12.5" gives 12.5, but a non-number throws
                // NumberFormatException after the texts are already set.
                this.activity.remainRatio = Double.parseDouble(this.activity.orderType);
                // The message is posted only after every field is set, so its handler reads the
                // new values.
                this.activity.refreshHandler.obtainMessage().sendToTarget();
                return;
            }
            ToastUtil.show(this.activity, localJSONObject.getString("message"));
            return;
        }
        catch (JSONException localJSONException)
        {
            // A malformed body or a missing key is only printed, and no toast is shown.
            localJSONException.printStackTrace();
        }
        catch (NumberFormatException localNumberFormatException)
        {
            localNumberFormatException.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable paramThrowable, String paramString)
    {
        super.onFailure(paramThrowable, paramString);
        this.activity.loadingDialog.cancel();
        Toast.makeText(this.activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
