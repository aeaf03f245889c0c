/*
 * Callback that delivers an untyped result object with an integer result code.
 */
package com.obratix.android.utils;

public interface ResultCallback {
    public void onCallBack(Object resultObj, int resultCode);
}
