package com.obratix.android.callbacklistener;

import android.content.Context;
import android.os.Bundle;

import com.obratix.android.utils.ToastUtils;

/**
 * A TaskCallBackListener that does nothing but show a failure's "message" as a toast; screens
 * override what they need.
 */
public class SimpleTaskCallBackListener implements TaskCallBackListener {
    private final Context context;

    public SimpleTaskCallBackListener(Context context) {
        this.context = context;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Bundle result) {
    }

    @Override
    public void onFailed(Bundle result) {
        ToastUtils.showToast(context, result.getString("message"));
    }

    @Override
    public void onFinish() {
    }
}
