/*
 * Drives a TextView as a resend countdown: while running it shows the whole seconds left and
 * ignores clicks, and when finished it shows a retry label and accepts clicks again.
 */
package com.pelviren.measure_master.ui.countdown;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时显示
 */
public class MyCountDownTimer extends CountDownTimer {
    private TextView mView;

    public MyCountDownTimer(long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        mView = view;
    }

    @Override
    public void onTick(long l) {
        mView.setClickable(false);
        // Integer division drops the remainder, so 59999 ms left shows as "59s".
        mView.setText(l / 1000 + "s");
        mView.setTextColor(Color.WHITE);
    }

    @Override
    public void onFinish() {
        mView.setText("重新获取");
        mView.setClickable(true);
        mView.setTextColor(Color.WHITE);
    }
}
