/*
 * Runs one shared countdown that disables a button, shows the remaining seconds on it and restores
 * its label when time runs out.
 */
package com.dorsavex.yiyunt56.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 获取验证码按钮的倒计时
 */
public class CodeUtil {
    private static CountDownTimer timer;

    public static void createTimer(long millisInFuture, long countDownInterval, final Button button, Context context) {
        // Stops any earlier countdown first, so only one timer runs at a time.
        timerCancel();
        // Saved before the countdown overwrites it, so onFinish can restore it.
        final CharSequence text = button.getText();
        button.setEnabled(false);
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 59500 ms left shows 59.
                button.setText(millisUntilFinished / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(text);
            }
        };
        timer.start();
    }

    public static void timerCancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
