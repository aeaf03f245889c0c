/*
 * Handles the result of binding a tourist account. On failure it toasts the server message and
 * reports the error. On success it first clears the stored tourist account and the activity's user
 * store. If certification is required it then shows the certification page, reporting and toasting
 * the upgrade in welcome mode. Otherwise welcome mode passes the login to the caller and closes
 * the page, while bind-back mode logs in with the new credentials and lets LoginAfterBindListener
 * save the auth and user and resume the payment.
 */
package com.obratix.android.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.api.ObraTixAuth;
import com.obratix.android.api.ErrorReporter;
import com.obratix.android.callbacklistener.SimpleTaskCallBackListener;
import com.obratix.android.helper.CallbackHelper;
import com.obratix.android.helper.PayCallbackHelper;
import com.obratix.android.model.SdkConfig;
import com.obratix.android.model.UserParcelable;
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
        // A missing "e_code" is reported as -1.
        int code = bundle.getInt("e_code", -1);
        ToastUtils.showToast(activity.context, bundle.getString("message"));
        activity.apiClient = new ErrorReporter(activity.context);
        activity.apiClient.report(1, activity.authUsername, code);
    }

    @Override
    public void onSuccess(Bundle bundle) {
        // The tourist data is cleared before any branch, so it is gone even when a later re-login
        // fails.
        DynamicSdkLoader.activityHelper.clearTouristAccount();
        activity.userStore.clear();
        // Certification comes first: when it is required, neither the login callback nor the
        // bind-back login runs here, whatever the mode.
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
            // Passes the bound username and password to the calling process before the page
            // closes.
            new CallbackHelper((Activity) activity.context).callbackLogin(activity.callingPid, activity.authUsername, activity.authPassword);
            activity.finish();
        } else if (activity.pageMode == activity.modeBindBack) {
            // Bind-back mode needs a fresh login with the bound credentials before the payment can
            // continue; the result arrives in LoginAfterBindListener.
            DynamicSdkLoader.contextHelper.login(activity.authUsername, activity.authPassword, "", "",
                    new LoginAfterBindListener(this, activity.context));
        }
    }

    private static class LoginAfterBindListener extends SimpleTaskCallBackListener {

        final TouristBindListener bindListener;

        LoginAfterBindListener(TouristBindListener bindListener, Context context) {
            super(context);
            this.bindListener = bindListener;
        }

        @Override
        public void onFailed(Bundle bundle) {
            // A missing "e_code" falls back to -1, which is appended to the toast text.
            int code = bundle.getInt("e_code", -1);
            bundle.getString("message");
            ToastUtils.showToast(bindListener.activity.context, bindListener.activity.getResources().getString(StringResourceIds.obratix_exit_game_login_again) + code);
            bindListener.activity.apiClient = new ErrorReporter(bindListener.activity.context, SdkConfig.serverId, SdkConfig.merchantId, SdkConfig.appId, "", SdkConfig.sdkVersion, SdkConfig.packageName, SdkConfig.channel, SdkConfig.gameId);
            bindListener.activity.apiClient.report(1, bindListener.activity.authUsername, 0, code);
            // A failed re-login cancels the pending payment instead of continuing it.
            bindListener.activity.cancelPayment();
        }

        @Override
        public void onSuccess(Bundle bundle) {
            ObraTixAuth auth = (ObraTixAuth) bundle.getParcelable("auth");
            // Without an auth in the bundle nothing happens and the page stays open.
            if (auth != null) {
                // The auth and the user are saved before continuePay, so the resumed payment runs
                // under the newly bound account.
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
}
