package com.obratix.android.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a second click coming within a second of the last one it passed
 * on, so a double tap does not send a request twice. Subclasses implement click(View).
 */
public abstract class SafeClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 1000L;

    private long lastClickTime = -MIN_CLICK_INTERVAL;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        click(v);
    }

    public abstract void click(View v);
}
