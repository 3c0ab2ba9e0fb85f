package ixlarex.test.com.gps.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * The splash's skip countdown: the button shows the seconds left, and at the end the button is pressed,
 * so the splash goes on as a skip does.
 */
public class SplashCountDownTimer extends CountDownTimer {
    private final Button button;

    public SplashCountDownTimer(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setText("跳过 " + (millisUntilFinished + 999) / 1000);
    }

    @Override
    public void onFinish() {
        button.performClick();
    }
}
