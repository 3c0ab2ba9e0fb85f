/*
 * Click handler for users without edit rights. It shows a toast saying the car user may not modify
 * settings and changes nothing else.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import ixlarex.test.com.gps.utils.ToastUtil;

/**
 * 没有修改权限点击按钮请求事件的监听
 */
class NoPermissionClickListener implements View.OnClickListener {
    final CarSettingModifyActivity activity;

    NoPermissionClickListener(CarSettingModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.show(activity, "您是用车人没有修改权限");
    }
}
