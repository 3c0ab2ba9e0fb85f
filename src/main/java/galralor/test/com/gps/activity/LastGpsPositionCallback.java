/*
 * Handles the last-GPS-position response and opens MyNaviActivity. With result "1" it hides
 * progress and stores the returned latitude and longitude strings in MainActivity's savedSound and
 * tempSetting. It then builds an intent with the car position, the device's own position (la/lo),
 * time, localState, naviEnabled and those raw strings. Any other result hides progress and shows
 * "操作失败". A network failure hides progress and shows a retry notice.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

//获取最后GPS位置坐标接口
class LastGpsPositionCallback extends AsyncHttpResponseHandler {


    final MainActivity owner;

    LastGpsPositionCallback(MainActivity owner) {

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
                // The strings are kept exactly as returned and are sent on unchanged as
                // localStatelatitude and localStatelongitude in both branches below.
                owner.savedSound = jsonObject.getString("latitude");  //保持 原始的经纬度
                owner.tempSetting = jsonObject.getString("longitude");// 跳转过去查看信息
                Intent i = new Intent(owner.getActivity(), MyNaviActivity.class);


                //如果自己的车的经纬度为空就传0 0 过去
                if (owner.latitude == null || owner.longitude == null || owner.latitude.equals("") || owner.longitude.equals("") || (String.valueOf(owner.latitudeValue).equals("")) || (String.valueOf(owner.longitudeValue).equals(""))) {
                    // Only a null or empty latitude or longitude string selects this branch,
                    // because String.valueOf of a double gives text such as "0.0", never "". For
                    // example, a latitude of "" sends 0.0 for all four coordinates, while time,
                    // localState and the raw strings still go through.
                    i.putExtra("latitude", 0.00);
                    i.putExtra("longitude", 0.00);
                    //获取到自己的 当前地址  经度和纬度
                    i.putExtra("la", 0.00);
                    i.putExtra("lo", 0.00);
                    i.putExtra("time", owner.time);
                    i.putExtra("localState", owner.localState);
                    i.putExtra("mynavi", owner.naviEnabled);
                    i.putExtra("localStatelatitude", owner.savedSound);// 传车 的数据过去
                    i.putExtra("localStatelongitude", owner.tempSetting);
                } else {
                    //有值的
                    i.putExtra("latitude", Double.parseDouble(owner.latitude));
                    // Both parseDouble calls throw NumberFormatException for non-numeric text such
                    // as "abc". The catch only logs it, so no screen opens, although progress has
                    // already been hidden.
                    i.putExtra("longitude", Double.parseDouble(owner.longitude));
                    //获取到自己的 当前地址  经度和纬度
                    i.putExtra("la", owner.latitudeValue);
                    i.putExtra("lo", owner.longitudeValue);
                    i.putExtra("time", owner.time);
                    i.putExtra("localState", owner.localState);
                    i.putExtra("mynavi", owner.naviEnabled);
                    i.putExtra("localStatelatitude", owner.savedSound);// 传车 的数据过去
                    i.putExtra("localStatelongitude", owner.tempSetting);
                }


                owner.startActivity(i);
            } else {
                owner.hideProgress();
                Toast.makeText(owner.getActivity(), "操作失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Parse failures, including a bad number, are only logged and no toast is shown.
            e.printStackTrace();
        }


    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        // Progress is hidden before the null check, so it is cleared even when getActivity()
        // returns null.
        owner.hideProgress();
        if (owner.getActivity() != null) {
            Toast.makeText(owner.getActivity(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
        }
    }
}
