package com.obratix.android.activity;

import android.content.Context;
import android.os.Bundle;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.api.ObraTixAuth;
import com.obratix.android.api.ErrorReporter;
import com.obratix.android.callbacklistener.SimpleTaskCallBackListener;
import com.obratix.android.helper.PayCallbackHelper;
import com.obratix.android.model.SdkConfig;
import com.obratix.android.model.UserParcelable;
import com.obratix.android.utils.StringResourceIds;
import com.obratix.android.utils.ToastUtils;

class TouristActivity$24$1 extends SimpleTaskCallBackListener {

    final TouristBindListener bindListener;

    TouristActivity$24$1(TouristBindListener bindListener, Context context) {
        super(context);
        this.bindListener = bindListener;
    }

    @Override
    public void onFailed(Bundle bundle) {
        int code = bundle.getInt("e_code", -1);
        bundle.getString("message");
        ToastUtils.showToast(bindListener.activity.context, (new StringBuilder()).append(bindListener.activity.getResources().getString(StringResourceIds.obratix_exit_game_login_again)).append(code).toString());
        bindListener.activity.apiClient = new ErrorReporter(bindListener.activity.context, SdkConfig.serverId, SdkConfig.merchantId, SdkConfig.appId, "", SdkConfig.sdkVersion, SdkConfig.packageName, SdkConfig.channel, SdkConfig.gameId);
        bindListener.activity.apiClient.report(1, bindListener.activity.authUsername, 0, code);
        bindListener.activity.cancelPayment();
    }

    @Override
    public void onSuccess(Bundle bundle) {
        ObraTixAuth auth = (ObraTixAuth) bundle.getParcelable("auth");
        if (auth != null) {
            DynamicSdkLoader.activityHelper.saveAuth(auth, bindListener.activity.authUsername, bindListener.activity.authPassword);
            UserParcelable user = new UserParcelable();
            user.username = bindListener.activity.authUsername;
            user.password = bindListener.activity.authPassword;
            DynamicSdkLoader.activityHelper.saveUser(user, auth);
            PayCallbackHelper.continuePay(bindListener.activity, bindListener.activity.extras);
            bindListener.activity.finish();
        }
    }
}
