/*
 * A countdown for the send-code button: on each tick it disables the text view and shows the whole
 * seconds left, and on finish it enables it again with the original label.
 */
package ixlarex.test.com.gps.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：计时中按钮不可再点，显示剩余秒数，结束后恢复
 */
public class SmsCountDownButton extends CountDownTimer {
    private final TextView button;

    public SmsCountDownButton(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Integer division truncates, so 59,400 ms left shows "59秒后重发".
        button.setText(millisUntilFinished / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("获取验证码");
    }
}
