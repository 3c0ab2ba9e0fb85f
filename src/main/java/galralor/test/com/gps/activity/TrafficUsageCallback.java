/*
 * Handles the remaining-time query for MainActivity. Progress is hidden first. With result "1" it
 * reads REMAIN_TIME: below 30, it asks the activity to show the recharge popup with that value.
 * Otherwise it closes any open popup and restores the window alpha to 1. Other results toast the
 * server message.
 */
package galralor.test.com.gps.activity;

import android.view.WindowManager;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import galralor.test.com.gps.utils.ToastUtils;

class TrafficUsageCallback extends AsyncHttpResponseHandler {


    final MainActivity owner;

    TrafficUsageCallback(MainActivity owner) {

        this.owner = owner;
    }


    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        System.out.println("查询流量使用情况接口:" + content);
        try {

            // hideProgress runs before parsing, so the indicator is cleared even when the body is
            // not JSON.
            owner.hideProgress();

            JSONObject jsonObject = new JSONObject(content);

            if (jsonObject.getString("result").equals("1")) {

                //REMAIN_TIME 剩余的时间

                String remainingFlow = jsonObject.getString("REMAIN_TIME");

                // For example, "12" shows the popup with "12", while "30" and "45.5" take the else
                // branch. A non-numeric value throws NumberFormatException, which is caught below.
                if (Double.parseDouble(remainingFlow) < 30) {

                    owner.showRechargePopup(remainingFlow);


                } else {
                    // The popup is null until it has been shown, so there is nothing to close or
                    // restore in that case.
                    if (owner.popup != null) {
                        owner.popup.dismiss();

                        WindowManager.LayoutParams lp = owner.getActivity().getWindow().getAttributes();

                        lp.alpha = 1;

                        owner.getActivity().getWindow().setAttributes(lp);

                    }
                }
            } else {
                ToastUtils.show(owner.getActivity(), jsonObject.getString("message"));
            }

        } catch (JSONException e) {
            // Only JSONException and NumberFormatException are caught here, and both are only
            // logged with no toast.
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        if (owner.getActivity() != null) {
            Toast.makeText(owner.getActivity(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
        }
    }


}
