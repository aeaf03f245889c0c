/*
 * Handles the button on the authentication-success page, and what happens depends on the
 * activity's page mode. In welcome mode it passes the stored username and password to the calling
 * process and closes the page. In bind-back mode it logs in again with those credentials, and the
 * nested listener either saves the auth and user and resumes the payment held in the activity's
 * extras, or toasts, reports and cancels the payment. Any other mode does nothing.
 */
package com.obratix.android.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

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

class TouristAuthSuccessClickListener implements android.view.View.OnClickListener {

    final TouristActivity activity;

    TouristAuthSuccessClickListener(TouristActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.pageMode == activity.modeWelcome) {
            // The context is cast to Activity, so this path needs the activity's context to be an
            // Activity.
            new CallbackHelper((Activity) activity.context).callbackLogin(activity.callingPid, activity.authUsername, activity.authPassword);
            activity.finish();
        } else if (activity.pageMode == activity.modeBindBack) {
            // Empty strings fill the last two login arguments, and the result arrives later in
            // LoginAfterAuthListener, so the page stays open until then.
            DynamicSdkLoader.contextHelper.login(activity.authUsername, activity.authPassword, "", "",
                    new LoginAfterAuthListener(this, activity.context));
        }
    }

    private static class LoginAfterAuthListener extends SimpleTaskCallBackListener {

        final TouristAuthSuccessClickListener clickListener;

        LoginAfterAuthListener(TouristAuthSuccessClickListener clickListener, Context context) {
            super(context);
            this.clickListener = clickListener;
        }

        @Override
        public void onFailed(Bundle bundle) {
            // A bundle without "e_code" yields -1, which is both appended to the toast and
            // reported.
            int code = bundle.getInt("e_code", -1);
            bundle.getString("message");
            ToastUtils.showToast(clickListener.activity.context, clickListener.activity.getResources().getString(StringResourceIds.obratix_exit_game_login_again) + code);
            // Each failure builds a fresh ErrorReporter from the current SdkConfig values and
            // stores it in apiClient.
            clickListener.activity.apiClient = new ErrorReporter(clickListener.activity.context, SdkConfig.serverId, SdkConfig.merchantId, SdkConfig.appId, "", SdkConfig.sdkVersion, SdkConfig.packageName, SdkConfig.channel, SdkConfig.gameId);
            clickListener.activity.apiClient.report(1, clickListener.activity.authUsername, 0, code);
            clickListener.activity.cancelPayment();
        }

        @Override
        public void onSuccess(Bundle bundle) {
            ObraTixAuth auth = (ObraTixAuth) bundle.getParcelable("auth");
            // A success bundle without a parcelled auth does nothing: nothing is saved, no payment
            // resumes and the page stays open.
            if (auth != null) {
                // The auth and the user are saved before continuePay, so the payment resumes with
                // the new login stored.
                DynamicSdkLoader.activityHelper.saveAuth(auth, clickListener.activity.authUsername, clickListener.activity.authPassword);
                UserParcelable user = new UserParcelable();
                user.username = clickListener.activity.authUsername;
                user.password = clickListener.activity.authPassword;
                DynamicSdkLoader.activityHelper.saveUser(user, auth);
                PayCallbackHelper.continuePay(clickListener.activity, clickListener.activity.extras);
                clickListener.activity.finish();
            }
        }
    }
}
