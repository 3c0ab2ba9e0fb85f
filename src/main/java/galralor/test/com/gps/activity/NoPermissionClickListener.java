/*
 * Click handler for a user without edit rights: it only shows a toast saying a car user may not
 * modify these settings.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import galralor.test.com.gps.utils.ToastUtils;

//无权限修改
class NoPermissionClickListener implements View.OnClickListener
{
    CarSettingModifyActivity activity;
    NoPermissionClickListener(CarSettingModifyActivity target)
    {
        activity = target;
    }

    @Override
    public void onClick(View v) {

        ToastUtils.show(activity, "您是用车人没有修改权限");
    }
}
