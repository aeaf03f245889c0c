package com.obratix.android.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.api.ErrorReporter;
import com.obratix.android.callbacklistener.SimpleTaskCallBackListener;
import com.obratix.android.helper.CallbackHelper;
import com.obratix.android.utils.StringResourceIds;
import com.obratix.android.utils.ToastUtils;

class TouristBindListener extends SimpleTaskCallBackListener {

    final TouristActivity activity;

    TouristBindListener(TouristActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onFailed(Bundle bundle) {
        int code = bundle.getInt("e_code", -1);
        ToastUtils.showToast(activity.context, bundle.getString("message"));
        activity.apiClient = new ErrorReporter(activity.context);
        activity.apiClient.report(1, activity.authUsername, code);
    }

    @Override
    public void onSuccess(Bundle bundle) {
        DynamicSdkLoader.activityHelper.clearTouristAccount();
        activity.userStore.clear();
        if (activity.requiresCertification) {
            activity.showCertification();
            if (activity.pageMode == activity.modeWelcome) {
                activity.apiClient = new ErrorReporter(activity.context);
                activity.apiClient.report(0, activity.authUsername, 0);
                ToastUtils.showToast(activity.context, StringResourceIds.obratix_upgrade_success);
            }
        } else if (activity.pageMode == activity.modeWelcome) {
            activity.apiClient = new ErrorReporter(activity.context);
            activity.apiClient.report(0, activity.authUsername, 0);
            ToastUtils.showToast(activity.context, StringResourceIds.obratix_upgrade_success);
            new CallbackHelper((Activity) activity.context).callbackLogin(activity.callingPid, activity.authUsername, activity.authPassword);
            activity.finish();
        } else if (activity.pageMode == activity.modeBindBack) {
            DynamicSdkLoader.contextHelper.login(activity.authUsername, activity.authPassword, "", "",
                    new TouristActivity$24$1(this, activity.context));
        }
    }
}
