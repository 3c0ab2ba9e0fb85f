/*
 * Clickable text span that opens PrivacyPolicyActivity from the start activity and draws its text
 * underlined.
 */
package galralor.test.com.gps.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class PrivacyLinkSpan extends ClickableSpan {
    final StartActivity activity;
    /**
     * Stored here, but the click starts the policy screen from activity, not from this context.
     */
    private Context context;
    public PrivacyLinkSpan(StartActivity activity,Context context) {
        this.activity=activity;
        this.context=context;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, PrivacyPolicyActivity.class);
        activity.startActivity(intent);
    }
    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the paint's link color first, and then the underline is forced on.
        super.updateDrawState(ds);

        ds.setUnderlineText(true);
    }
}
