/*
 * Applies the server's current alarm settings to SecuritySettingActivity. On result "1" it copies
 * WARNING_GRADE and PHONE_GRADE into the activity's warningGrade and phoneGrade fields, then
 * redraws two separate groups of four mode rows, the device group and the phone group. For a grade
 * from "1" to "4", exactly one checkbox in that group ends up checked with a red icon while the
 * other three are unchecked and gray. The progress dialog is dismissed on both the success and the
 * failure path.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import galralor.test.com.gps.R;

/**
 * 查询报警模式回调
 */
class WarningModeQueryCallback extends AsyncHttpResponseHandler {
    final SecuritySettingActivity activity;

    WarningModeQueryCallback(SecuritySettingActivity securitySettingActivity) {
        super();
        this.activity = securitySettingActivity;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println("GPS查询报警模式接口:" + s);
        // Dismissed before parsing, so a malformed body, which the catch only logs, cannot leave
        // the dialog open.
        activity.dismissProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject(s);
            String result = jsonObject.getString("result");
            // Result "0": the server's message is shown and neither the grade fields nor any row
            // change. Any result other than "0" and "1" changes nothing and shows nothing.
            if (result.equals("0")) {
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            } else if (result.equals("1")) {
                // Both keys are read before either field is assigned, so a missing PHONE_GRADE
                // throws before warningGrade or phoneGrade change.
                String warningMode = jsonObject.getString("WARNING_GRADE");
                String phoneMode = jsonObject.getString("PHONE_GRADE");
                // Kept as the raw strings from the reply, such as "3", not parsed to numbers. A
                // value outside "1" to "4" is still stored even though no row branch below matches
                // it.
                activity.phoneGrade = phoneMode;
                activity.warningGrade = warningMode;

                // 设置报警模式ui
                if (warningMode.equals("1")) { // 普通模式
                    activity.mCommonModeCheckBox.setChecked(true);
                    activity.mStandard_model_CheckBox.setChecked(false);
                    activity.mEmergency_mode_CheckBox.setChecked(false);
                    activity.mshutdown_mode_CheckBox.setChecked(false);
                    activity.mCommonmodeRedimage.setImageResource(R.mipmap.common_mode_red);
                    activity.mStandard_model_image.setImageResource(R.mipmap.standard_model_gray);
                    activity.mEmergency_mode_image.setImageResource(R.mipmap.emergency_mode_gray);
                    activity.mshutdown_mode_image.setImageResource(R.mipmap.shutdown_mode_gray);
                } else if (warningMode.equals("2")) { // 标准模式
                    activity.mStandard_model_CheckBox.setChecked(true);
                    activity.mCommonModeCheckBox.setChecked(false);
                    activity.mEmergency_mode_CheckBox.setChecked(false);
                    activity.mshutdown_mode_CheckBox.setChecked(false);
                    activity.mStandard_model_image.setImageResource(R.mipmap.standard_model_red);
                    // mCommonmodeRedimage is the common-mode icon view in every branch; here it is
                    // given the gray image.
                    activity.mCommonmodeRedimage.setImageResource(R.mipmap.common_mode_gray);
                    activity.mEmergency_mode_image.setImageResource(R.mipmap.emergency_mode_gray);
                    activity.mshutdown_mode_image.setImageResource(R.mipmap.shutdown_mode_gray);
                } else if (warningMode.equals("3")) { // 应急模式
                    activity.mEmergency_mode_CheckBox.setChecked(true);
                    activity.mCommonModeCheckBox.setChecked(false);
                    activity.mStandard_model_CheckBox.setChecked(false);
                    activity.mshutdown_mode_CheckBox.setChecked(false);
                    activity.mStandard_model_image.setImageResource(R.mipmap.standard_model_gray);
                    activity.mCommonmodeRedimage.setImageResource(R.mipmap.common_mode_gray);
                    activity.mEmergency_mode_image.setImageResource(R.mipmap.emergency_mode_red);
                    activity.mshutdown_mode_image.setImageResource(R.mipmap.shutdown_mode_gray);
                } else if (warningMode.equals("4")) { // 关机后保护
                    activity.mEmergency_mode_CheckBox.setChecked(false);
                    activity.mCommonModeCheckBox.setChecked(false);
                    activity.mStandard_model_CheckBox.setChecked(false);
                    activity.mshutdown_mode_CheckBox.setChecked(true);
                    activity.mStandard_model_image.setImageResource(R.mipmap.standard_model_gray);
                    activity.mCommonmodeRedimage.setImageResource(R.mipmap.common_mode_gray);
                    activity.mEmergency_mode_image.setImageResource(R.mipmap.emergency_mode_gray);
                    activity.mshutdown_mode_image.setImageResource(R.mipmap.shutdown_mode_red);
                }
                // 设置手机模式ui
                if (phoneMode.equals("1")) { // 普通模式
                    activity.phone_common_mode_CheckBox.setChecked(true);
                    activity.phone_Standard_model_CheckBox.setChecked(false);
                    activity.phone_Emergency_mode_CheckBox.setChecked(false);
                    activity.phone_shutdown_mode_CheckBox.setChecked(false);
                    activity.phone_common_mode_red_image.setImageResource(R.mipmap.common_mode_red);
                    activity.phone_Standard_model_image.setImageResource(R.mipmap.standard_model_gray);
                    activity.phone_Emergency_mode_image.setImageResource(R.mipmap.emergency_mode_gray);
                    activity.phone_shutdown_mode_image.setImageResource(R.mipmap.shutdown_mode_gray);
                } else if (phoneMode.equals("2")) { // 标准模式
                    activity.phone_Standard_model_CheckBox.setChecked(true);
                    activity.phone_common_mode_CheckBox.setChecked(false);
                    activity.phone_Emergency_mode_CheckBox.setChecked(false);
                    activity.phone_shutdown_mode_CheckBox.setChecked(false);
                    activity.phone_common_mode_red_image.setImageResource(R.mipmap.common_mode_gray);
                    activity.phone_Standard_model_image.setImageResource(R.mipmap.standard_model_red);
                    activity.phone_Emergency_mode_image.setImageResource(R.mipmap.emergency_mode_gray);
                    activity.phone_shutdown_mode_image.setImageResource(R.mipmap.shutdown_mode_gray);
                } else if (phoneMode.equals("3")) { // 应急模式
                    activity.phone_Emergency_mode_CheckBox.setChecked(true);
                    activity.phone_common_mode_CheckBox.setChecked(false);
                    activity.phone_Standard_model_CheckBox.setChecked(false);
                    activity.phone_shutdown_mode_CheckBox.setChecked(false);
                    activity.phone_common_mode_red_image.setImageResource(R.mipmap.common_mode_gray);
                    activity.phone_Standard_model_image.setImageResource(R.mipmap.standard_model_gray);
                    activity.phone_Emergency_mode_image.setImageResource(R.mipmap.emergency_mode_red);
                    activity.phone_shutdown_mode_image.setImageResource(R.mipmap.shutdown_mode_gray);
                } else if (phoneMode.equals("4")) { // 关机后保护
                    activity.phone_Emergency_mode_CheckBox.setChecked(false);
                    activity.phone_common_mode_CheckBox.setChecked(false);
                    activity.phone_Standard_model_CheckBox.setChecked(false);
                    activity.phone_shutdown_mode_CheckBox.setChecked(true);
                    activity.phone_common_mode_red_image.setImageResource(R.mipmap.common_mode_gray);
                    activity.phone_Standard_model_image.setImageResource(R.mipmap.standard_model_gray);
                    activity.phone_Emergency_mode_image.setImageResource(R.mipmap.emergency_mode_gray);
                    activity.phone_shutdown_mode_image.setImageResource(R.mipmap.shutdown_mode_red);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        super.onFailure(throwable, s);
        // Here the toast comes before the dismissal, the reverse of onSuccess; the grades and rows
        // are left untouched.
        Toast.makeText(activity, "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
        activity.dismissProgressDialog();
    }
}
