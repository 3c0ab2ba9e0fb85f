/*
 * Handles the server reply after the user changes the phone alarm mode on the security settings
 * screen. The requested mode is captured when the callback is built. Only a result of "1" copies
 * it into the activity's phoneGrade and redraws the four phone-mode check boxes and icons, so the
 * screen shows only a mode the server accepted. Result "0" shows the server message and keeps the
 * previous selection.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import galralor.test.com.gps.R;

class PhoneModeUpdateCallback extends AsyncHttpResponseHandler {//修改电话告警模式接口
    /**
     * Requested mode code. "1" to "4" are drawn below; any other value still updates phoneGrade
     * but leaves the widgets as they were.
     */
    private final String mode;
    private final SecuritySettingActivity activity;

    PhoneModeUpdateCallback(SecuritySettingActivity activity, String mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println("GPS修改电话报警模式:" + s);
        try {
            // The progress dialog is dismissed before parsing, so it closes even when the body is
            // not valid JSON.
            activity.dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(s);
            String result = jsonObject.getString("result");
            if (result.equals("0")) {
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            } else if (result.equals("1")) {
                // For each known mode, exactly one box is checked and each icon gets either its
                // selected image (contacts_image, start, energy_0, silentdefense for common,
                // standard, emergency, shutdown) or its unselected one (connect,
                // standard_model_red, emotionstore_progresscancelbtn, signal_04). For example,
                // mode "3" checks only the emergency box and shows energy_0 there.
                activity.phoneGrade = mode;
                ///////////////电话告警
                if (mode.equals("1")) {//普通模式
                    activity.phone_common_mode_CheckBox.setChecked(true);
                    activity.phone_Standard_model_CheckBox.setChecked(false);
                    activity.phone_Emergency_mode_CheckBox.setChecked(false);
                    activity.phone_shutdown_mode_CheckBox.setChecked(false);
                    activity.phone_common_mode_red_image.setImageResource(R.mipmap.contacts_image);
                    activity.phone_Standard_model_image.setImageResource(R.mipmap.standard_model_red);
                    activity.phone_Emergency_mode_image.setImageResource(R.mipmap.emotionstore_progresscancelbtn);
                    activity.phone_shutdown_mode_image.setImageResource(R.mipmap.signal_04);
                } else if (mode.equals("2")) {//标准模式
                    activity.phone_Standard_model_CheckBox.setChecked(true);
                    activity.phone_common_mode_CheckBox.setChecked(false);
                    activity.phone_Emergency_mode_CheckBox.setChecked(false);
                    activity.phone_shutdown_mode_CheckBox.setChecked(false);
                    activity.phone_common_mode_red_image.setImageResource(R.mipmap.connect);
                    activity.phone_Standard_model_image.setImageResource(R.mipmap.start);
                    activity.phone_Emergency_mode_image.setImageResource(R.mipmap.emotionstore_progresscancelbtn);
                    activity.phone_shutdown_mode_image.setImageResource(R.mipmap.signal_04);
                } else if (mode.equals("3")) {//应急模式
                    activity.phone_Emergency_mode_CheckBox.setChecked(true);
                    activity.phone_common_mode_CheckBox.setChecked(false);
                    activity.phone_Standard_model_CheckBox.setChecked(false);
                    activity.phone_shutdown_mode_CheckBox.setChecked(false);
                    activity.phone_common_mode_red_image.setImageResource(R.mipmap.connect);
                    activity.phone_Standard_model_image.setImageResource(R.mipmap.standard_model_red);
                    activity.phone_Emergency_mode_image.setImageResource(R.mipmap.energy_0);
                    activity.phone_shutdown_mode_image.setImageResource(R.mipmap.signal_04);
                } else if (mode.equals("4")) {//关机模式
                    activity.phone_Emergency_mode_CheckBox.setChecked(false);
                    activity.phone_common_mode_CheckBox.setChecked(false);
                    activity.phone_Standard_model_CheckBox.setChecked(false);
                    activity.phone_shutdown_mode_CheckBox.setChecked(true);
                    activity.phone_common_mode_red_image.setImageResource(R.mipmap.connect);
                    activity.phone_Standard_model_image.setImageResource(R.mipmap.standard_model_red);
                    activity.phone_Emergency_mode_image.setImageResource(R.mipmap.emotionstore_progresscancelbtn);
                    activity.phone_shutdown_mode_image.setImageResource(R.mipmap.silentdefense);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, String s) {
        super.onFailure(t, s);
        // The failure path must close the progress dialog too, or it would stay on screen over the
        // settings.
        activity.dismissProgressDialog();
        Toast.makeText(activity, "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
