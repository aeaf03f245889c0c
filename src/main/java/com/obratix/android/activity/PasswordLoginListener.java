/*
 * Handles the result of a password login task, and both outcomes first dismiss the loading dialog.
 * An account that is not active can be signalled two ways: a failure with E_GAME_NOT_ACTIVEABLE,
 * or a success whose auth has mActivate false. Either way the listener sends message 3 to the
 * activity's handler, which PanelHandler turns into the activation screen. Any other failure
 * toasts the server message and reports it. An activated auth is remembered and then announced to
 * DynamicSdkLoader's activity helper.
 */
package com.obratix.android.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.api.ObraTixAuth;
import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.api.ErrorReporter;
import com.obratix.android.callbacklistener.SimpleTaskCallBackListener;
import com.obratix.android.model.SdkConfig;
import com.obratix.android.utils.LoadingDialog;
import com.obratix.android.utils.ToastUtils;

class PasswordLoginListener extends SimpleTaskCallBackListener
{
    final Login_RegActivity activity;

    PasswordLoginListener(final Login_RegActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }
    
    @Override
    public void onFailed(final Bundle bundle) {
        LoadingDialog.dismiss();
        // When the bundle has no e_code this reads -1, and that value is what gets reported.
        final int errorCode = bundle.getInt("e_code", -1);
        final String errorMessage = bundle.getString("message");
        if (errorCode == ObraTixExceptionCode.E_GAME_NOT_ACTIVEABLE) {
            final Message message = new Message();
            message.what = 3;
            this.activity.handler.sendMessage(message);
        }
        else {
            ToastUtils.showToast(this.activity.appContext, errorMessage);
            // Each failure replaces any earlier reporter. The empty fifth argument is the uid
            // slot, which PhoneRegisterListener fills after a successful registration.
            this.activity.statisticsReporter = new ErrorReporter(this.activity.appContext, SdkConfig.merchantId, SdkConfig.appId, SdkConfig.serverId, "", SdkConfig.channelId, SdkConfig.deviceId, SdkConfig.sdkVersion, SdkConfig.gameVersion);
            this.activity.statisticsReporter.report(1, this.activity.currentUsername, 0, errorCode);
        }
    }
    
    @Override
    public void onSuccess(final Bundle bundle) {
        LoadingDialog.dismiss();
        final ObraTixAuth auth = (ObraTixAuth)bundle.getParcelable("auth");
        // This is set even when auth is null, which clears any earlier value. A null auth then
        // triggers nothing else.
        this.activity.bsAuth = auth;
        if (auth != null) {
            if (!auth.mActivate) {
                this.activity.bsAuth = auth;
                final Message message = new Message();
                message.what = 3;
                this.activity.handler.sendMessage(message);
            }
            else {
                // applyAuthRemember runs before notifyAccountLogin. notifyAccountLogin receives
                // the activity's currentUser together with this auth.
                this.activity.applyAuthRemember(auth, true);
                DynamicSdkLoader.activityHelper.notifyAccountLogin(this.activity.currentUser, auth);
            }
        }
    }
}
