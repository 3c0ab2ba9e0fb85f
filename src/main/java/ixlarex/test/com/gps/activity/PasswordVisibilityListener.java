/*
 * Switches both ModifyPasswordActivity password fields between masked and plain text from one
 * checkable control.
 */
package ixlarex.test.com.gps.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

/**
 * 密码可见性状态改变监听
 */
class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final ModifyPasswordActivity activity;

    PasswordVisibilityListener(ModifyPasswordActivity modifyPasswordActivity) {
        this.activity = modifyPasswordActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows both fields as plain text through HideReturnsTransformationMethod;
        // unchecked masks them again with PasswordTransformationMethod. Both fields always change
        // together, so one is never shown while the other is hidden.
        if (isChecked) {
            activity.mNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            activity.mOldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            activity.mNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            activity.mOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
