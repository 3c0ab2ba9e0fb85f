/*
 * Toggle handler that shows or masks the old and new password fields of ModifyPasswordActivity
 * together, following the checked state of a compound button.
 */
package galralor.test.com.gps.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final ModifyPasswordActivity activity;

    PasswordVisibilityListener(final ModifyPasswordActivity modifyPasswordActivity) {
        activity = modifyPasswordActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean showPassword) {
        // HideReturnsTransformationMethod displays the characters plainly, while
        // PasswordTransformationMethod masks them; both fields are switched as a pair.
        if (showPassword) {
            activity.mNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            activity.mOldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            activity.mNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            activity.mOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
