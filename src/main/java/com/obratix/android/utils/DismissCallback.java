/*
 * Callback with one no-argument method, invoked to report a dismissal.
 */
package com.obratix.android.utils;

public interface DismissCallback {
    void onDismiss();
}
