package com.obratix.android.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts for the screens and tasks. Each call shows one toast; called off the main thread, it is
 * posted to the main thread.
 */
public class ToastUtils {
    public static void showToast(Context context, String text) {
        post(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int resId) {
        post(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String text) {
        post(context, text, Toast.LENGTH_LONG);
    }

    private static void post(final Context context, final String text, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, duration).show();
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, duration).show();
            }
        });
    }
}
