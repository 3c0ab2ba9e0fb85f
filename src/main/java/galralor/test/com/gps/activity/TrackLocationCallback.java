/*
 * Handles the last-GPS-position response for MapWarningActivity and opens ActivityTrack. With
 * result "1" it hides progress, turns off MyApplication.pushAlertEnabled, and stores the
 * coordinates, locationTime and localState in the activity's extraValue fields. Literal "null"
 * coordinates become "0.0" before the intent is built. Other results toast the server message.
 * Parse errors and network failures hide progress and show a short failure toast.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.ToastUtils;

class TrackLocationCallback extends AsyncHttpResponseHandler {


    final MapWarningActivity owner;

    TrackLocationCallback(MapWarningActivity owner) {

        this.owner = owner;
    }


    @Override

    public void onSuccess(String content) {
        super.onSuccess(content);
        System.out.println("获取最后GPS位置坐标接口:" + content);


        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.getString("result").equals("1")) {

                owner.hideProgress();
                // With pushAlertEnabled false, MainActivityReceiver ignores push warning
                // broadcasts until the flag is set to true again.
                MyApplication.pushAlertEnabled = false;

                // extraValue2 and extraValue3 keep the raw strings and are sent as
                // localStatelatitude and localStatelongitude. extraValue4 and extraValue5 get the
                // checked copies below.
                owner.extraValue2 = jsonObject.getString("latitude");  //拿到的车的纬度
                owner.extraValue3 = jsonObject.getString("longitude"); //拿到的车的经度

                owner.extraValue1 = jsonObject.getString("locationTime");

                // getString returns the text "null" for a JSON null, and both values must be
                // non-"null" to be used. For example, latitude "30.5" with longitude "null" gives
                // "0.0" for both.
                if (!jsonObject.getString("latitude").equals("null") && !jsonObject.getString("longitude").equals("null")) {
                    owner.extraValue4 = jsonObject.getString("latitude");
                    owner.extraValue5 = jsonObject.getString("longitude");
                    System.out.println("测试2" + owner.extraValue4 + owner.extraValue5);
                } else {

                    owner.extraValue4 = String.valueOf("0.0");
                    owner.extraValue5 = String.valueOf("0.0");
                    System.out.println("测试1");
                }

                owner.extraValue6 = jsonObject.getString("localState");

                Intent  intent2 = new Intent(owner,ActivityTrack.class);


                //如果自己的车的经纬度为空就传0 0 过去
                if (owner.extraValue4 == null || owner.extraValue5 == null || owner.extraValue4.equals("") || owner.extraValue5.equals("")) {

                    // After the step above, extraValue4 and extraValue5 are never null, so this
                    // branch is taken only for empty strings, which send 0.0 for both coordinates.
                    intent2.putExtra("latitude", 0.00);
                    intent2.putExtra("longitude", 0.00);
                    intent2.putExtra("la", 0.00);
                    intent2.putExtra("lo", 0.00);
                    intent2.putExtra("time", owner.extraValue1);
                    intent2.putExtra("localState", owner.extraValue6);
                    intent2.putExtra("mynavi",true);
                    intent2.putExtra("localStatelatitude",owner.extraValue2);
                    intent2.putExtra("localStatelongitude", owner.extraValue3);
                } else {
                    // parseDouble throws for non-numeric text. The catch then hides progress and
                    // shows "操作失败"; a value of "0.0" simply parses to 0.0.
                    intent2.putExtra("latitude", Double.parseDouble(owner.extraValue4));
                    intent2.putExtra("longitude", Double.parseDouble(owner.extraValue5));

                    // la and lo are 0.0 in both branches, and mynavi is always true; only latitude
                    // and longitude differ between the branches.
                    intent2.putExtra("lo", 0.00);
                    intent2.putExtra("la", 0.00);
                    intent2.putExtra("time", owner.extraValue1);
                    intent2.putExtra("localState", owner.extraValue6);
                    intent2.putExtra("mynavi",true);
                    intent2.putExtra("localStatelatitude",owner.extraValue2);
                    intent2.putExtra("localStatelongitude", owner.extraValue3);
                }

                owner.startActivity(intent2);


            } else {
                owner.hideProgress();
                // A missing "message" key throws here, and the catch below then shows the generic
                // failure toast.
                ToastUtils.show(owner, jsonObject.getString("message"));
            }
        } catch (Exception e) {
            // Parse failures, including NumberFormatException, hide the progress indicator
            // and show a short notice.
            e.printStackTrace();
            owner.hideProgress();
            Toast.makeText(owner, "操作失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        // onFailure calls Toast.makeText with owner directly, without the getActivity() null check
        // the MainActivity callbacks use.
        owner.hideProgress();
        Toast.makeText(owner, "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }

}
