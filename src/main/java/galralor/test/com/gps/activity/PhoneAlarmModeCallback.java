/*
 * Handles the reply to changing the phone alarm mode. It is built with the mode that was
 * requested. On result "1" it saves that mode into the activity's phoneGrade. It then updates the
 * four mode checkboxes and images so only the chosen one is checked and red, and the rest are
 * unchecked and gray. On result "0" it shows the server's message instead.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import galralor.test.com.gps.R;

class PhoneAlarmModeCallback extends AsyncHttpResponseHandler {
    /**
     * The requested mode, as a string "1" to "4". It is held here because the reply itself does
     * not say which mode was set.
     */
    final String mode;
    final SecuritySettingActivity activity;

    PhoneAlarmModeCallback(SecuritySettingActivity activity, String mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onSuccess(String arg0) {
        super.onSuccess(arg0);
        System.out.println("GPS修改电话报警模式:"+arg0);
        try {
            // The progress dialog is closed first, so it also goes away when parsing below throws.
            // onFailure closes it too, so every reply path ends the dialog.
            activity.dismissProgressDialog();
            JSONObject jsonObject=new JSONObject(arg0);
            String resoult=jsonObject.getString("result");
            if (resoult.equals("0")) {
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            }else if (resoult.equals("1")) {
                // phoneGrade is stored before the UI branch, so even a mode outside "1" to "4" is
                // saved. In that case the checkboxes and images are left as they were.
                activity.phoneGrade = mode;
                if (mode.equals("1")) {
                    // Every branch sets all four checkboxes and all four images, never only the
                    // chosen one. This keeps exactly one mode marked, whatever was shown before.
                    // For mode "1", only the common-mode box is checked and only its image uses
                    // the red resource.
                    activity.phone_common_mode_CheckBox.setChecked(true);
                    activity.phone_Standard_model_CheckBox.setChecked(false);
                    activity.phone_Emergency_mode_CheckBox.setChecked(false);
                    activity.phone_shutdown_mode_CheckBox.setChecked(false);
                    activity.phone_common_mode_red_image.setImageResource(R.mipmap.common_mode_red);
                    activity.phone_Standard_model_image.setImageResource(R.mipmap.standard_model_gray);
                    activity.phone_Emergency_mode_image.setImageResource(R.mipmap.emergency_mode_gray);
                    activity.phone_shutdown_mode_image.setImageResource(R.mipmap.shutdown_mode_gray);
                } else if (mode.equals("2")) {
                    activity.phone_Standard_model_CheckBox.setChecked(true);
                    activity.phone_common_mode_CheckBox.setChecked(false);
                    activity.phone_Emergency_mode_CheckBox.setChecked(false);
                    activity.phone_shutdown_mode_CheckBox.setChecked(false);
                    activity.phone_common_mode_red_image.setImageResource(R.mipmap.common_mode_gray);
                    activity.phone_Standard_model_image.setImageResource(R.mipmap.standard_model_red);
                    activity.phone_Emergency_mode_image.setImageResource(R.mipmap.emergency_mode_gray);
                    activity.phone_shutdown_mode_image.setImageResource(R.mipmap.shutdown_mode_gray);
                } else if (mode.equals("3")) {
                    // For mode "3", only the emergency box is checked and only the emergency image
                    // is red. The other three use their gray resources.
                    activity.phone_Emergency_mode_CheckBox.setChecked(true);
                    activity.phone_common_mode_CheckBox.setChecked(false);
                    activity.phone_Standard_model_CheckBox.setChecked(false);
                    activity.phone_shutdown_mode_CheckBox.setChecked(false);
                    activity.phone_common_mode_red_image.setImageResource(R.mipmap.common_mode_gray);
                    activity.phone_Standard_model_image.setImageResource(R.mipmap.standard_model_gray);
                    activity.phone_Emergency_mode_image.setImageResource(R.mipmap.emergency_mode_red);
                    activity.phone_shutdown_mode_image.setImageResource(R.mipmap.shutdown_mode_gray);

                } else if (mode.equals("4")) {
                    // Mode "4" sets the same eight views in a different order. Only the shutdown
                    // box ends up checked and only the shutdown image red.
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
    public void onFailure(Throwable arg0, String arg1) {
        super.onFailure(arg0, arg1);
        activity.dismissProgressDialog();
        Toast.makeText(activity, "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
