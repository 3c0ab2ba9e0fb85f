/*
 * Confirm callback of the name dialog opened by message 50. It reads the text view that the
 * handler stored on the fragment and, if it holds a name, passes it to requestDeviceInfo.
 */
package ixlarex.test.com.gps.activity;

import android.text.TextUtils;
import android.view.View;

import ixlarex.test.com.gps.utils.DialogCallback;
import ixlarex.test.com.gps.utils.ToastUtil;

class NameInputListener implements DialogCallback {
    final ActivityMessageHandler activityHandler;

    NameInputListener(ActivityMessageHandler activityHandler) {
        this.activityHandler = activityHandler;
    }

    @Override
    public void onAction(View input, View confirmBtn) {
        // Whitespace-only text counts as empty, while a non-empty name is sent untrimmed.
        if (TextUtils.isEmpty(activityHandler.fragment.statusText.getText().toString().trim())) {
            ToastUtil.show(activityHandler.fragment.getActivity(), "名字不能为空");
        } else {
            activityHandler.fragment.requestDeviceInfo(activityHandler.fragment.statusText.getText().toString());
        }
    }
}
