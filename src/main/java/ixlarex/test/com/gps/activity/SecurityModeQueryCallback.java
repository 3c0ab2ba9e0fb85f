/*
 * Handles the server reply to the query for the current alarm modes and fills the security
 * settings screen with them. A result of "1" carries two grades: WARNING_GRADE for local alarms
 * and PHONE_GRADE for phone alarms. Both are stored on the activity, and each drives its own row
 * of four check boxes and icons. Result "0" shows the server message, and other codes leave the
 * screen untouched. The progress dialog is closed on success and on failure.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import galralor.test.com.gps.R;

/**
 * 安全模式查询请求回调
 */
class SecurityModeQueryCallback extends AsyncHttpResponseHandler {
    /**
     * Screen whose grade fields, check boxes, icons and progress dialog this callback updates.
     */
    private final SecuritySettingActivity activity;

    SecurityModeQueryCallback(SecuritySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println("GPS查询报警模式接口:" + s);
        // Dismissed before the try block, so the dialog closes whether or not the body parses.
        activity.dismissProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject(s);
            String result = jsonObject.getString("result");
            // Code "0" means the server refused the query; its message is shown and no grade or
            // widget changes.
            if (result.equals("0")) {
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            } else if (result.equals("1")) {
                // Both keys are read before anything is stored. If either is missing, a
                // JSONException skips every update, and warningGrade and phoneGrade keep their old
                // values.
                String warninggrade = jsonObject.getString("WARNING_GRADE");//本地告警级别
                String phominggrade = jsonObject.getString("PHONE_GRADE");//电话告警级别

                // The fields are overwritten even when a grade is outside "1" to "4"; in that case
                // the matching row of widgets below is simply left as it was.
                activity.phoneGrade = phominggrade;
                activity.warningGrade = warninggrade;

                // Local-alarm row: the chosen mode's box is checked and the other three are
                // cleared. Each icon shows its selected image (contacts_image, start, energy_0,
                // silentdefense for common, standard, emergency, shutdown) or its unselected one
                // (connect, standard_model_red, emotionstore_progresscancelbtn, signal_04).
                if (warninggrade.equals("1")) {//普通模式
                    activity.mCommonModeCheckBox.setChecked(true);
                    activity.mStandard_model_CheckBox.setChecked(false);
                    activity.mEmergency_mode_CheckBox.setChecked(false);
                    activity.mshutdown_mode_CheckBox.setChecked(false);
                    activity.mCommonmodeRedimage.setImageResource(R.mipmap.contacts_image);
                    activity.mStandard_model_image.setImageResource(R.mipmap.standard_model_red);
                    activity.mEmergency_mode_image.setImageResource(R.mipmap.emotionstore_progresscancelbtn);
                    activity.mshutdown_mode_image.setImageResource(R.mipmap.signal_04);
                } else if (warninggrade.equals("2")) {//标准模式
                    activity.mStandard_model_CheckBox.setChecked(true);
                    activity.mCommonModeCheckBox.setChecked(false);
                    activity.mEmergency_mode_CheckBox.setChecked(false);
                    activity.mshutdown_mode_CheckBox.setChecked(false);
                    activity.mStandard_model_image.setImageResource(R.mipmap.start);
                    activity.mCommonmodeRedimage.setImageResource(R.mipmap.connect);
                    activity.mEmergency_mode_image.setImageResource(R.mipmap.emotionstore_progresscancelbtn);
                    activity.mshutdown_mode_image.setImageResource(R.mipmap.signal_04);
                } else if (warninggrade.equals("3")) {//应急模式
                    activity.mEmergency_mode_CheckBox.setChecked(true);
                    activity.mCommonModeCheckBox.setChecked(false);
                    activity.mStandard_model_CheckBox.setChecked(false);
                    activity.mshutdown_mode_CheckBox.setChecked(false);
                    activity.mStandard_model_image.setImageResource(R.mipmap.standard_model_red);
                    activity.mCommonmodeRedimage.setImageResource(R.mipmap.connect);
                    activity.mEmergency_mode_image.setImageResource(R.mipmap.energy_0);
                    activity.mshutdown_mode_image.setImageResource(R.mipmap.signal_04);
                } else if (warninggrade.equals("4")) {//关机模式
                    activity.mEmergency_mode_CheckBox.setChecked(false);
                    activity.mCommonModeCheckBox.setChecked(false);
                    activity.mStandard_model_CheckBox.setChecked(false);
                    activity.mshutdown_mode_CheckBox.setChecked(true);
                    activity.mStandard_model_image.setImageResource(R.mipmap.standard_model_red);
                    activity.mCommonmodeRedimage.setImageResource(R.mipmap.connect);
                    activity.mEmergency_mode_image.setImageResource(R.mipmap.emotionstore_progresscancelbtn);
                    activity.mshutdown_mode_image.setImageResource(R.mipmap.silentdefense);
                }

                // Phone-alarm row, using the same image mapping as the local row and as
                // PhoneModeUpdateCallback, so a query and a mode change leave identical widget
                // states for the same grade. For example, PHONE_GRADE "4" checks only the shutdown
                // box and shows silentdefense on it.
                if (phominggrade.equals("1")) {//普通模式
                    activity.phone_common_mode_CheckBox.setChecked(true);
                    activity.phone_Standard_model_CheckBox.setChecked(false);
                    activity.phone_Emergency_mode_CheckBox.setChecked(false);
                    activity.phone_shutdown_mode_CheckBox.setChecked(false);
                    activity.phone_common_mode_red_image.setImageResource(R.mipmap.contacts_image);
                    activity.phone_Standard_model_image.setImageResource(R.mipmap.standard_model_red);
                    activity.phone_Emergency_mode_image.setImageResource(R.mipmap.emotionstore_progresscancelbtn);
                    activity.phone_shutdown_mode_image.setImageResource(R.mipmap.signal_04);
                } else if (phominggrade.equals("2")) {//标准模式
                    activity.phone_Standard_model_CheckBox.setChecked(true);
                    activity.phone_common_mode_CheckBox.setChecked(false);
                    activity.phone_Emergency_mode_CheckBox.setChecked(false);
                    activity.phone_shutdown_mode_CheckBox.setChecked(false);
                    activity.phone_common_mode_red_image.setImageResource(R.mipmap.connect);
                    activity.phone_Standard_model_image.setImageResource(R.mipmap.start);
                    activity.phone_Emergency_mode_image.setImageResource(R.mipmap.emotionstore_progresscancelbtn);
                    activity.phone_shutdown_mode_image.setImageResource(R.mipmap.signal_04);
                } else if (phominggrade.equals("3")) {//应急模式
                    activity.phone_Emergency_mode_CheckBox.setChecked(true);
                    activity.phone_common_mode_CheckBox.setChecked(false);
                    activity.phone_Standard_model_CheckBox.setChecked(false);
                    activity.phone_shutdown_mode_CheckBox.setChecked(false);
                    activity.phone_common_mode_red_image.setImageResource(R.mipmap.connect);
                    activity.phone_Standard_model_image.setImageResource(R.mipmap.standard_model_red);
                    activity.phone_Emergency_mode_image.setImageResource(R.mipmap.energy_0);
                    activity.phone_shutdown_mode_image.setImageResource(R.mipmap.signal_04);
                } else if (phominggrade.equals("4")) {//关机模式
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
        // On failure the toast is shown before the dialog closes, the reverse of onSuccess; the
        // dialog is dismissed either way.
        super.onFailure(t, s);
        Toast.makeText(activity, "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
        activity.dismissProgressDialog();
    }
}
