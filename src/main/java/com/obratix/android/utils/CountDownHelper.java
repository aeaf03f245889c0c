package com.obratix.android.utils;

import android.os.CountDownTimer;

/**
 * The wait before another SMS code may be requested: 60 seconds in ticks of one second. Subclasses
 * say what each tick and the end do to the screen.
 */
public abstract class CountDownHelper extends CountDownTimer {
    private static final long TOTAL_MILLIS = 60 * 1000L;
    private static final long TICK_MILLIS = 1000L;

    public CountDownHelper() {
        super(TOTAL_MILLIS, TICK_MILLIS);
    }
}
