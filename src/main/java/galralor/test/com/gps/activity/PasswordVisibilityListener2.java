/*
 * Shows or masks the new-password field by swapping its transformation method each time the
 * show-password box changes.
 */
package galralor.test.com.gps.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

/**
 * Shows or masks the new password as the box is checked or cleared.
 */
class PasswordVisibilityListener2 implements CompoundButton.OnCheckedChangeListener {
    final NewPasswordActivity activity;

    PasswordVisibilityListener2(NewPasswordActivity newPasswordActivity) {
        this.activity = newPasswordActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            // HideReturnsTransformationMethod shows the characters as typed, while
            // PasswordTransformationMethod below replaces each one with a dot.
            activity.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            activity.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
