/*
 * Scan button. It launches MipcaActivityCapture with extra saoma set to "1" and request code 1, so
 * the scan result reaches the activity's onActivityResult under code 1.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.view.View;

/**
 * 扫码按钮点击事件
 */
class ScanCodeClickListener implements View.OnClickListener {
    final CarSettingModifyActivity activity;

    ScanCodeClickListener(CarSettingModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, MipcaActivityCapture.class);

        // CLEAR_TOP reuses an existing capture screen in the task instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("saoma", "1");
        activity.startActivityForResult(intent, 1);
    }
}
