package com.obratix.android.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.obratix.android.api.ErrorReporter;
import com.obratix.android.callbacklistener.SimpleTaskCallBackListener;
import com.obratix.android.model.SdkConfig;
import com.obratix.android.model.UserParcelable;
import com.obratix.android.utils.LoadingDialog;
import com.obratix.android.utils.ToastUtils;

class Login_RegActivity$52 extends SimpleTaskCallBackListener
{
    final Login_RegActivity this$0;

    Login_RegActivity$52(final Login_RegActivity this$0, final Context context) {
        super(context);
        this.this$0 = this$0;
    }
    
    @Override
    public void onFailed(final Bundle bundle) {
        LoadingDialog.dismiss();
        final int int1 = bundle.getInt("e_code");
        final String string = bundle.getString("message");
        this.this$0.statisticsReporter = new ErrorReporter(this.this$0.appContext, SdkConfig.merchantId, SdkConfig.appId, SdkConfig.serverId, "", SdkConfig.channelId, SdkConfig.deviceId, SdkConfig.sdkVersion, SdkConfig.gameVersion);
        this.this$0.statisticsReporter.report(1, this.this$0.currentUsername, int1);
        if (int1 == -105) {
            final Message message = new Message();
            message.what = 1001;
            this.this$0.handler.sendMessage(message);
        }
        else {
            ToastUtils.showToast(this.this$0.appContext, string);
        }
    }
    
    @Override
    public void onSuccess(final Bundle bundle) {
        LoadingDialog.dismiss();
        final String string = bundle.getString("result");
        final UserParcelable userParcelable = new UserParcelable();
        userParcelable.uid = string;
        userParcelable.username = this.this$0.currentUsername;
        this.this$0.localUserStore.save(userParcelable);
        this.this$0.statisticsReporter = new ErrorReporter(this.this$0.appContext, SdkConfig.merchantId, SdkConfig.appId, SdkConfig.serverId, string, SdkConfig.channelId, SdkConfig.deviceId, SdkConfig.sdkVersion, SdkConfig.gameVersion);
        this.this$0.statisticsReporter.report(0, this.this$0.currentUsername, 0);
        this.this$0.showPointLayout();
    }
}
