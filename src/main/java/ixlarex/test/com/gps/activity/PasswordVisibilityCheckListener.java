/*
 * Switches both the password and phone fields of PasswordActivity between plain and masked text as
 * the check box changes.
 */
package ixlarex.test.com.gps.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class PasswordVisibilityCheckListener implements CompoundButton.OnCheckedChangeListener {
  final PasswordActivity activity;

  PasswordVisibilityCheckListener(PasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton b, boolean isChecked) {
    // Checked shows both fields in plain text; unchecked masks both, so the two fields always
    // share one visibility state.
    if (isChecked) {
      activity.passwordEditText.setTransformationMethod(HideReturnsTransformationMethod
          .getInstance());//设置密码显示
      activity.phoneEditText.setTransformationMethod(HideReturnsTransformationMethod
          .getInstance());//设置密码显示
    } else {
      activity.passwordEditText.setTransformationMethod(PasswordTransformationMethod
          .getInstance());//设置密码隐藏
      activity.phoneEditText.setTransformationMethod(PasswordTransformationMethod
          .getInstance());//设置密码隐藏
    }
  }
}
