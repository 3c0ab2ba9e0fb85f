/*
 * Click handler that closes the about-us screen by finishing the AboutUsActivity passed to its
 * constructor.
 */
package galralor.test.com.gps.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final AboutUsActivity activity;

    FinishClickListener(final AboutUsActivity aboutUsActivity) {
        activity = aboutUsActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
