package com.obratix.android.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.api.ObraTixAuth;
import com.obratix.android.api.ErrorReporter;
import com.obratix.android.callbacklistener.SimpleTaskCallBackListener;
import com.obratix.android.model.SdkConfig;
import com.obratix.android.utils.LoadingDialog;
import com.obratix.android.utils.ToastUtils;

class Login_RegActivity$53 extends SimpleTaskCallBackListener
{
    final Login_RegActivity this$0;

    Login_RegActivity$53(final Login_RegActivity this$0, final Context context) {
        super(context);
        this.this$0 = this$0;
    }
    
    @Override
    public void onFailed(final Bundle bundle) {
        LoadingDialog.dismiss();
        final int int1 = bundle.getInt("e_code", -1);
        final String string = bundle.getString("message");
        if (int1 == 500001) {
            final Message message = new Message();
            message.what = 3;
            this.this$0.handler.sendMessage(message);
        }
        else {
            ToastUtils.showToast(this.this$0.appContext, string);
            this.this$0.statisticsReporter = new ErrorReporter(this.this$0.appContext, SdkConfig.merchantId, SdkConfig.appId, SdkConfig.serverId, "", SdkConfig.channelId, SdkConfig.deviceId, SdkConfig.sdkVersion, SdkConfig.gameVersion);
            this.this$0.statisticsReporter.report(1, this.this$0.currentUsername, 0, int1);
        }
    }
    
    @Override
    public void onSuccess(final Bundle bundle) {
        LoadingDialog.dismiss();
        final ObraTixAuth bsAuth = (ObraTixAuth)bundle.getParcelable("auth");
        this.this$0.bsAuth = bsAuth;
        if (bsAuth != null) {
            if (!bsAuth.mActivate) {
                this.this$0.bsAuth = bsAuth;
                final Message message = new Message();
                message.what = 3;
                this.this$0.handler.sendMessage(message);
            }
            else {
                this.this$0.applyAuthRemember(bsAuth, true);
                DynamicSdkLoader.activityHelper.notifyAccountLogin(this.this$0.currentUser, bsAuth);
            }
        }
    }
}
