/*
 * Closes the given AboutUsActivity when the view this listener is attached to is clicked; it holds
 * that activity for its whole lifetime.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

class AboutUsCloseListener implements View.OnClickListener {
    final AboutUsActivity activity;

    AboutUsCloseListener(AboutUsActivity aboutUsActivity) {
        activity = aboutUsActivity;
    }

    @Override
    public void onClick(View v) {
        // 关闭当前页面
        activity.finish();
    }
}
