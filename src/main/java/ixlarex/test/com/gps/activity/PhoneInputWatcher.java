/*
 * Toggles one clear icon, taken from either the verify-phone screen or the change-phone screen
 * depending on which constructor runs.
 */
package ixlarex.test.com.gps.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 手机号输入框有内容时才显示它的清除图标（验证手机页的 mDelete，更换手机页的 mchax）
 */
class PhoneInputWatcher implements TextWatcher {
    final View clearIcon;

    PhoneInputWatcher(VerifyPhoneActivity activity) {
        // The field is read once, here, so mDelete must already be bound when this watcher is
        // created; a later rebind is not seen.
        clearIcon = activity.mDelete;
    }

    PhoneInputWatcher(ChangePhoneActivity activity) {
        clearIcon = activity.mchax;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        clearIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
