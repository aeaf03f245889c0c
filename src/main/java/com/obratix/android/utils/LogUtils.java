package com.obratix.android.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "ObraTix";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void printExceptionStackTrace(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }
}
