package com.obratix.android.utils;

/**
 * The loading state of a screen: release() ends it by closing the SDK's loading dialog.
 */
public class LoadingHelper {

    public void release() {
        LoadingDialog.dismiss();
    }
}
