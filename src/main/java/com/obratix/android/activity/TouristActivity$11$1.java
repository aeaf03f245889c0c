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

class TouristActivity$11$1 extends SimpleTaskCallBackListener {

    final TouristActivity$11 owner;

    TouristActivity$11$1(TouristActivity$11 touristactivity_anon11, Context context) {
        super(context);
        owner = touristactivity_anon11;
    }

    @Override
    public void onFailed(Bundle bundle) {
        int i = bundle.getInt("e_code", -1);
        bundle.getString("message");
        String s1 = owner.activity.getResources().getString(StringResourceIds.obratix_exit_game_login_again);
        ToastUtils.showToast(owner.activity.context, (new StringBuilder()).append(s1).append(i).toString());
        owner.activity.apiClient = new ErrorReporter(owner.activity.context, SdkConfig.serverId, SdkConfig.merchantId, SdkConfig.appId, "", SdkConfig.sdkVersion, SdkConfig.packageName, SdkConfig.channel, SdkConfig.gameId);
        owner.activity.apiClient.report(1, owner.activity.authUsername, 0, i);
        owner.activity.cancelPayment();
    }

    @Override
    public void onSuccess(Bundle bundle) {
        ObraTixAuth bsgamesdkauth = (ObraTixAuth) bundle.getParcelable("auth");
        if (bsgamesdkauth != null) {
            DynamicSdkLoader.activityHelper.saveAuth(bsgamesdkauth, owner.activity.authUsername, owner.activity.authPassword);
            UserParcelable userparcelable = new UserParcelable();
            userparcelable.username = owner.activity.authUsername;
            userparcelable.password = owner.activity.authPassword;
            DynamicSdkLoader.activityHelper.saveUser(userparcelable, bsgamesdkauth);
            PayCallbackHelper.continuePay(owner.activity, owner.activity.extras);
            owner.activity.finish();
        }
    }
}
