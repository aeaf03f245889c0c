/*
 * Receives the result of a username registration started from the login activity, and both
 * outcomes first dismiss the loading dialog. Failure reports the error code, then either sends
 * message 1001 to the activity's handler on a captcha mismatch or toasts the server message.
 * Success stores a new local user with the returned uid and the current username, reports success
 * and shows the point layout.
 */
package com.obratix.android.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.api.ErrorReporter;
import com.obratix.android.callbacklistener.SimpleTaskCallBackListener;
import com.obratix.android.model.SdkConfig;
import com.obratix.android.model.UserParcelable;
import com.obratix.android.utils.LoadingDialog;
import com.obratix.android.utils.ToastUtils;

class UnameRegisterListener extends SimpleTaskCallBackListener
{
    final Login_RegActivity activity;

    UnameRegisterListener(final Login_RegActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }
    
    @Override
    public void onFailed(final Bundle bundle) {
        LoadingDialog.dismiss();
        // getInt without a default gives 0 when "e_code" is missing, and that 0 is what gets
        // reported.
        final int errorCode = bundle.getInt("e_code");
        final String errorMessage = bundle.getString("message");
        this.activity.statisticsReporter = new ErrorReporter(this.activity.appContext, SdkConfig.merchantId, SdkConfig.appId, SdkConfig.serverId, "", SdkConfig.channelId, SdkConfig.deviceId, SdkConfig.sdkVersion, SdkConfig.gameVersion);
        this.activity.statisticsReporter.report(1, this.activity.currentUsername, errorCode);
        // A mismatch skips the toast and leaves the next step to the handler.
        if (errorCode == ObraTixExceptionCode.E_CAPTCHA_IS_NOT_MATCH) {
            final Message message = new Message();
            message.what = 1001;
            this.activity.handler.sendMessage(message);
        }
        else {
            ToastUtils.showToast(this.activity.appContext, errorMessage);
        }
    }
    
    @Override
    public void onSuccess(final Bundle bundle) {
        LoadingDialog.dismiss();
        // The "result" string is used as the new uid, both for the stored user and for the success
        // report.
        final String uid = bundle.getString("result");
        final UserParcelable user = new UserParcelable();
        user.uid = uid;
        user.username = this.activity.currentUsername;
        // Only uid and username are set on the saved user in this step.
        this.activity.localUserStore.save(user);
        // Unlike the failure report, this reporter carries the new uid.
        this.activity.statisticsReporter = new ErrorReporter(this.activity.appContext, SdkConfig.merchantId, SdkConfig.appId, SdkConfig.serverId, uid, SdkConfig.channelId, SdkConfig.deviceId, SdkConfig.sdkVersion, SdkConfig.gameVersion);
        this.activity.statisticsReporter.report(0, this.activity.currentUsername, 0);
        this.activity.showPointLayout();
    }
}
