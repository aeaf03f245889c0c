/*
 * Handles the result of a phone registration task. On failure it runs the base class's failure
 * handling and then reports the error code. On success it saves a UserParcelable built from the
 * returned uid and currentUsername, and reports success with that uid. Depending on flowType, it
 * then either prefills and shows the login panel or sends the success result.
 */
package com.obratix.android.activity;

import android.content.Context;
import android.os.Bundle;

import com.obratix.android.api.ErrorReporter;
import com.obratix.android.callbacklistener.SimpleTaskCallBackListener;
import com.obratix.android.model.SdkConfig;
import com.obratix.android.model.UserParcelable;

class PhoneRegisterListener extends SimpleTaskCallBackListener
{
    final Login_RegActivity activity;

    PhoneRegisterListener(final Login_RegActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }
    
    @Override
    public void onFailed(final Bundle bundle) {
        super.onFailed(bundle);
        final int errorCode = bundle.getInt("e_code");
        this.activity.statisticsReporter = new ErrorReporter(this.activity.appContext, SdkConfig.merchantId, SdkConfig.appId, SdkConfig.serverId, "", SdkConfig.channelId, SdkConfig.deviceId, SdkConfig.sdkVersion, SdkConfig.gameVersion);
        // This report call takes three arguments. The first is 1 here, and the success path passes
        // 0.
        this.activity.statisticsReporter.report(1, this.activity.currentUsername, errorCode);
    }
    
    @Override
    public void onSuccess(final Bundle bundle) {
        // The new uid arrives under the "request" key. A missing key gives null, which is then
        // saved and reported as it is.
        final String uid = bundle.getString("request");
        final UserParcelable user = new UserParcelable();
        user.uid = uid;
        user.username = this.activity.currentUsername;
        // The user is saved before anything is reported or shown.
        this.activity.localUserStore.save(user);
        this.activity.statisticsReporter = new ErrorReporter(this.activity.appContext, SdkConfig.merchantId, SdkConfig.appId, SdkConfig.serverId, uid, SdkConfig.channelId, SdkConfig.deviceId, SdkConfig.sdkVersion, SdkConfig.gameVersion);
        this.activity.statisticsReporter.report(0, this.activity.currentUsername, 0);
        // When flowType equals stepLogin, the typed username and password are copied into the
        // login fields instead of finishing. RegisterDoneClickListener makes the same split.
        if (this.activity.flowType == this.activity.stepLogin) {
            this.activity.usernameField.setText(this.activity.currentUsername);
            this.activity.passwordField.setText(this.activity.currentPassword);
            this.activity.showLoginPanel();
        }
        else {
            this.activity.sendSuccessResult();
        }
    }
}
