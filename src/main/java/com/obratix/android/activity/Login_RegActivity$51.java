package com.obratix.android.activity;

import android.content.Context;
import android.os.Bundle;

import com.obratix.android.api.ErrorReporter;
import com.obratix.android.callbacklistener.SimpleTaskCallBackListener;
import com.obratix.android.model.SdkConfig;
import com.obratix.android.model.UserParcelable;

class Login_RegActivity$51 extends SimpleTaskCallBackListener
{
    final Login_RegActivity this$0;

    Login_RegActivity$51(final Login_RegActivity this$0, final Context context) {
        super(context);
        this.this$0 = this$0;
    }
    
    @Override
    public void onFailed(final Bundle bundle) {
        super.onFailed(bundle);
        final int int1 = bundle.getInt("e_code");
        this.this$0.statisticsReporter = new ErrorReporter(this.this$0.appContext, SdkConfig.merchantId, SdkConfig.appId, SdkConfig.serverId, "", SdkConfig.channelId, SdkConfig.deviceId, SdkConfig.sdkVersion, SdkConfig.gameVersion);
        this.this$0.statisticsReporter.report(1, this.this$0.currentUsername, int1);
    }
    
    @Override
    public void onSuccess(final Bundle bundle) {
        final String string = bundle.getString("request");
        final UserParcelable userParcelable = new UserParcelable();
        userParcelable.uid = string;
        userParcelable.username = this.this$0.currentUsername;
        this.this$0.localUserStore.save(userParcelable);
        this.this$0.statisticsReporter = new ErrorReporter(this.this$0.appContext, SdkConfig.merchantId, SdkConfig.appId, SdkConfig.serverId, string, SdkConfig.channelId, SdkConfig.deviceId, SdkConfig.sdkVersion, SdkConfig.gameVersion);
        this.this$0.statisticsReporter.report(0, this.this$0.currentUsername, 0);
        if (this.this$0.flowType == 0) {
            this.this$0.usernameField.setText(this.this$0.currentUsername);
            this.this$0.passwordField.setText(this.this$0.currentPassword);
            this.this$0.showLoginPanel();
        }
        else {
            this.this$0.sendSuccessResult();
        }
    }
}
