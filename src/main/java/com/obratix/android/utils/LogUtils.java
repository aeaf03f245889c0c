/*
 * Writes debug and error lines to the Android log, under the tag "ObraTix" or one the caller
 * gives. printExceptionStackTrace logs an exception with its stack trace, and after init it also
 * hands the exception to an ExceptionReporter on a new thread.
 */
package com.obratix.android.utils;

import android.content.Context;
import android.util.Log;

public class LogUtils {
    private static final String TAG = "ObraTix";
    private static Context context;

    /** After this, caught exceptions are also reported to the server. */
    public static void init(Context context) {
        // Only the application context is kept in this static field, so it does not hold the
        // screen that called init.
        LogUtils.context = context.getApplicationContext();
    }

    public static void d(String msg) {
        // String.valueOf makes a null message print as "null".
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

    public static void printExceptionStackTrace(Exception e) {
        Log.e(TAG, String.valueOf(e), e);
        // Before init, the exception is only logged.
        if (context != null) {
            new Thread(new ExceptionReporter(e, context)).start();
        }
    }
}
