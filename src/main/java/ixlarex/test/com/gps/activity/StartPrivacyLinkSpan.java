/*
 * Clickable span for the privacy text: a tap opens PrivacyPolicyActivity from the start activity,
 * and the span is drawn with the base link styling and an underline.
 */
package ixlarex.test.com.gps.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class StartPrivacyLinkSpan extends ClickableSpan {
  final StartActivity activity;

  private Context context;

  public StartPrivacyLinkSpan(StartActivity startactivity, Context context1) {
    super();
    activity = startactivity;
    context = context1;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(activity, PrivacyPolicyActivity.class);
    activity.startActivity(intent);
  }

  @Override
  public void updateDrawState(TextPaint textpaint) {
    super.updateDrawState(textpaint);
    // The underline is set after super, so it holds whatever the base styling did.
    textpaint.setUnderlineText(true);
  }
}
