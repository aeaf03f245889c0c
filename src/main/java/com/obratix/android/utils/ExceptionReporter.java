/*
 * Runnable that condenses an exception into one semicolon-separated string and hands it to
 * ErrorReporter with the stored context. The string holds the exception's toString, its direct
 * cause if any, and class.method for each stack frame whose class name passes the prefix filter.
 */
package com.obratix.android.utils;

import android.content.Context;

import com.obratix.android.api.ErrorReporter;

final class ExceptionReporter implements Runnable {

    final Exception exception;
    final Context context;

    ExceptionReporter(Exception exception, Context context) {
        this.exception = exception;
        this.context = context;
    }

    @Override
    public void run() {
        StackTraceElement[] traces = exception.getStackTrace();
        StringBuilder sb = new StringBuilder();
        sb.append(exception.toString()).append(';');
        // Only the immediate cause is added. Deeper causes in the chain are not walked.
        if (exception.getCause() != null)
            sb.append(exception.getCause().toString()).append(';');
        for (StackTraceElement trace: traces) {
            String className = trace.getClassName();
            if (!className.startsWith(""))
                continue;
            String method = trace.getMethodName();
            className = className.replace("", "");
            sb.append(className).append('.').append(method).append(';');
        }
        new ErrorReporter(context).report(sb.toString());
    }

}
