/*
 * Receives the result of the real-name submission. Failure toasts the server's message and keeps
 * the entered values. Success empties the name and ID number fields and then shows the
 * authentication-success page.
 */
package com.obratix.android.activity;

import android.content.Context;
import android.os.Bundle;

import com.obratix.android.callbacklistener.SimpleTaskCallBackListener;
import com.obratix.android.utils.ToastUtils;

class TouristRealNameListener extends SimpleTaskCallBackListener {

    final TouristActivity activity;

    TouristRealNameListener(TouristActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onFailed(Bundle bundle) {
        ToastUtils.showToast(activity.context, bundle.getString("message"));
    }

    @Override
    public void onSuccess(Bundle bundle) {
        activity.authNameEdit.setText("");
        activity.authIdNumberEdit.setText("");
        activity.showAuthSuccess();
    }
}
