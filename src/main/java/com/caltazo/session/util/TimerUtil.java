/*
 * Turns a TextView into a 60-second countdown, disabling it until the timer finishes and then
 * restoring its text.
 */
package com.caltazo.session.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮倒计时
 */
public class TimerUtil {

    /**
     * 60秒倒计时，期间按钮不可点
     */
    public static void setMinuteTimer(final TextView textView) {
        // Saved before the countdown replaces it, so onFinish can put the original label back.
        final CharSequence text = textView.getText();
        textView.setEnabled(false);
        new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors, so 59,400 ms left shows "59s".
                textView.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText(text);
            }
        }.start();
    }
}
