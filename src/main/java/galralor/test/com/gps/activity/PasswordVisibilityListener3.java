/*
 * Shows or hides the text of PasswordActivity's password and number fields, driven by a compound
 * button such as a checkbox.
 */
package galralor.test.com.gps.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class PasswordVisibilityListener3 implements CompoundButton.OnCheckedChangeListener {
    final PasswordActivity activity;

    PasswordVisibilityListener3(PasswordActivity passwordActivity) {
        this.activity = passwordActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // When checked, HideReturnsTransformationMethod shows the characters as typed; when
        // unchecked, PasswordTransformationMethod masks them again. Both fields always change
        // together.
        if (b) {
            activity.userPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            activity.userNumber.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            activity.userPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            activity.userNumber.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
