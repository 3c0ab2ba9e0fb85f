/*
 * Handles the reply to a request that changes the device alarm mode. The requested mode is fixed
 * at construction and, only after the server answers with result "1", is written to
 * activity.warningGrade and drawn on the four device-mode rows. phoneGrade and the phone rows are
 * never touched here. The progress dialog is dismissed on success, on a parse error and on network
 * failure.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import galralor.test.com.gps.R;

/**
 * 设置报警模式回调
 */
class WarningModeSetCallback extends AsyncHttpResponseHandler {
    final SecuritySettingActivity activity;
    /**
     * The grade code the request asked for. The reply body is not read for the mode, so the rows
     * show this value rather than anything the server echoes back.
     */
    final String mode;

    WarningModeSetCallback(SecuritySettingActivity activity, String mode) {
        super();
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println("GPS修改报警模式接口:" + s);
        try {
            // Placed first inside the try, so the dialog closes even if the body then fails to
            // parse.
            activity.dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(s);
            String result = jsonObject.getString("result");
            // Result "0" means the change was rejected: the message is shown and warningGrade
            // keeps the previous mode. Any other result besides "0" and "1" falls through with no
            // toast and no change.
            if (result.equals("0")) {
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            } else if (result.equals("1")) {
                // Assigned before the redraw and even when mode matches none of the four branches;
                // for example, "5" updates warningGrade but leaves every row as it was.
                activity.warningGrade = mode;
                // Same drawing pattern as WarningModeQueryCallback's device group: the chosen row
                // is checked with a red icon, and the three others are unchecked and gray.
                if (mode.equals("1")) {
                    activity.mCommonModeCheckBox.setChecked(true);
                    activity.mStandard_model_CheckBox.setChecked(false);
                    activity.mEmergency_mode_CheckBox.setChecked(false);
                    activity.mshutdown_mode_CheckBox.setChecked(false);
                    activity.mCommonmodeRedimage.setImageResource(R.mipmap.common_mode_red);
                    activity.mStandard_model_image.setImageResource(R.mipmap.standard_model_gray);
                    activity.mEmergency_mode_image.setImageResource(R.mipmap.emergency_mode_gray);
                    activity.mshutdown_mode_image.setImageResource(R.mipmap.shutdown_mode_gray);
                } else if (mode.equals("2")) {
                    activity.mStandard_model_CheckBox.setChecked(true);
                    activity.mCommonModeCheckBox.setChecked(false);
                    activity.mEmergency_mode_CheckBox.setChecked(false);
                    activity.mshutdown_mode_CheckBox.setChecked(false);
                    activity.mStandard_model_image.setImageResource(R.mipmap.standard_model_red);
                    activity.mCommonmodeRedimage.setImageResource(R.mipmap.common_mode_gray);
                    activity.mEmergency_mode_image.setImageResource(R.mipmap.emergency_mode_gray);
                    activity.mshutdown_mode_image.setImageResource(R.mipmap.shutdown_mode_gray);
                } else if (mode.equals("3")) {
                    activity.mEmergency_mode_CheckBox.setChecked(true);
                    activity.mCommonModeCheckBox.setChecked(false);
                    activity.mStandard_model_CheckBox.setChecked(false);
                    activity.mshutdown_mode_CheckBox.setChecked(false);
                    activity.mStandard_model_image.setImageResource(R.mipmap.standard_model_gray);
                    activity.mCommonmodeRedimage.setImageResource(R.mipmap.common_mode_gray);
                    activity.mEmergency_mode_image.setImageResource(R.mipmap.emergency_mode_red);
                    activity.mshutdown_mode_image.setImageResource(R.mipmap.shutdown_mode_gray);
                } else if (mode.equals("4")) {
                    activity.mEmergency_mode_CheckBox.setChecked(false);
                    activity.mCommonModeCheckBox.setChecked(false);
                    activity.mStandard_model_CheckBox.setChecked(false);
                    activity.mshutdown_mode_CheckBox.setChecked(true);
                    activity.mStandard_model_image.setImageResource(R.mipmap.standard_model_gray);
                    activity.mCommonmodeRedimage.setImageResource(R.mipmap.common_mode_gray);
                    activity.mEmergency_mode_image.setImageResource(R.mipmap.emergency_mode_gray);
                    activity.mshutdown_mode_image.setImageResource(R.mipmap.shutdown_mode_red);
                }
            }
        } catch (JSONException e) {
            // A parse error gets a generic retry toast here, whereas the query callback only logs
            // it; warningGrade is unchanged if the exception comes before it is assigned.
            e.printStackTrace();
            Toast.makeText(activity, "操作失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        super.onFailure(throwable, s);
        // The dialog is dismissed before the network toast, and the requested mode is not
        // recorded.
        activity.dismissProgressDialog();
        Toast.makeText(activity, "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
