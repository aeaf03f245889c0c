package com.obratix.android.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * The 60 second wait on a "get code" button: the button shows the seconds left and cannot be
 * clicked, then shows obratix_obtain and can be clicked again.
 */
public class CountDownHelper2 extends CountDownTimer {
    private static final long TOTAL_MILLIS = 60 * 1000L;
    private static final long TICK_MILLIS = 1000L;

    private final Button button;

    public CountDownHelper2(Button button) {
        super(TOTAL_MILLIS, TICK_MILLIS);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        button.setText(String.valueOf(millisUntilFinished / 1000L));
    }

    @Override
    public void onFinish() {
        button.setClickable(true);
        button.setText(StringResourceIds.obratix_obtain);
    }
}
