/*
 * Turns a tap on one of the four device-mode rows of SecuritySettingActivity into a warning-grade
 * request and then shows the progress dialog. The view id of the tapped row picks which grade
 * string is sent.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import galralor.test.com.gps.R;

/**
 * A plain View.OnClickListener, not one of the debounced ones, so every tap that reaches it sends
 * a request and shows the dialog.
 */
class ModeSelectClickListener implements View.OnClickListener {
    final SecuritySettingActivity activity;

    ModeSelectClickListener(SecuritySettingActivity securitySettingActivity) {
        this.activity = securitySettingActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_mode_relative: // 普通模式
                // The grade is handed off before the progress dialog is shown, and the same
                // two-step order is used in every branch.
                activity.sendWarningGrade("1");
                activity.showProgressDialog();
                break;
            case R.id.Standard_model_relative: // 标准模式
                activity.sendWarningGrade("2");
                activity.showProgressDialog();
                break;
            case R.id.Emergency_mode_relative: // 应急模式
                activity.sendWarningGrade("3");
                activity.showProgressDialog();
                break;
            case R.id.shutdown_mode_relative: // 关机后保护
                activity.sendWarningGrade("4");
                activity.showProgressDialog();
                break;
            // Any id other than the four rows lands here, so nothing is sent and no dialog
            // appears.
            default:
                break;
        }
    }
}
