/*
 * Checkbox handler for NewPasswordActivity's password field: checked shows the typed text plainly,
 * and unchecked masks it again. Swapping the transformation method changes only how the text is
 * displayed, not the text itself.
 */
package ixlarex.test.com.gps.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class PasswordVisibilityToggle implements CompoundButton.OnCheckedChangeListener {
    final NewPasswordActivity activity;

    PasswordVisibilityToggle(NewPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if(isChecked) {
            this.activity.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            this.activity.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
