/*
 * Click handler for CarSettingModifyActivity that only shows a toast. The toast says the current
 * user is a car user without permission to modify.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import ixlarex.test.com.gps.utils.ToastUtil;

class CarSettingNoPermissionListener implements android.view.View.OnClickListener{
    final CarSettingModifyActivity activity;

    CarSettingNoPermissionListener(CarSettingModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        ToastUtil.show(activity, "您是用车人没有修改权限");
    }
}
