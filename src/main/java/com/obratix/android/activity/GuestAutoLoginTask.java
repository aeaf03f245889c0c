/*
 * Logs a stored guest in again on a worker thread. With expired set, the stored token is exchanged
 * through loginByToken and the user info is then fetched with the new key; otherwise the info is
 * fetched with the stored token, and either way the coupon is fetched too. A network failure on
 * the unexpired path falls back to the cached guest. On the main thread a null result shows the
 * login panel; otherwise the guest's fields are updated and the login either completes or moves to
 * the saved-guest activation step.
 */
package com.obratix.android.activity;

import android.os.AsyncTask;
import android.os.Message;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.api.ObraTixAuth;
import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.api.ErrorReporter;
import com.obratix.android.api.TouristSyncTask;
import com.obratix.android.model.TouristUserParceable;
import com.obratix.android.utils.LoadingDialog;
import com.obratix.android.utils.LogUtils;
import com.obratix.android.utils.StringResourceIds;
import com.obratix.android.utils.ToastUtils;

import java.io.IOException;

import org.apache.http.HttpException;

class GuestAutoLoginTask extends AsyncTask
{
    String errorMessage;
    /**
     * Stays 0 after a network failure, so that case is reported with code 0.
     */
    int errorCode;
    final Login_RegActivity activity;
    final boolean expired;
    /**
     * Shared with the caller; this task appends tags to it and sends its full text with the
     * reports.
     */
    final StringBuffer logBuffer;

    GuestAutoLoginTask(final Login_RegActivity activity, final boolean expired, final StringBuffer logBuffer) {
        super();
        this.activity = activity;
        this.expired = expired;
        this.logBuffer = logBuffer;
    }
    
    protected ObraTixAuth login(final TouristUserParceable... tourists) {
        try {
            final TouristUserParceable tourist = tourists[0];
            ObraTixAuth auth;
            if (this.expired) {
                auth = DynamicSdkLoader.authApi.loginByToken(this.activity.appContext, tourist.access_token);
                final ObraTixAuth infoAuth = DynamicSdkLoader.authApi.getUserInfo(this.activity.appContext, "", auth.mAccessKey, "", 0, null);
                auth.mergeMyInfo(infoAuth);
                // The activation flag comes from the info result, overriding the one from
                // loginByToken.
                auth.mActivate = infoAuth.mActivate;
            }
            else {
                auth = DynamicSdkLoader.authApi.getUserInfo(this.activity.appContext, "", tourist.access_token, "", 0, null);
            }
            // The coupon is fetched with the tourist's uid as a string and its nickname; an error
            // here also lands in the catches below.
            auth.mCoupon = DynamicSdkLoader.authApi.getCoupon(this.activity.appContext, String.valueOf(tourist.uid), tourist.nickname, 1);
            return auth;
        }
        catch (ObraTixExceptionCode e) {
            LogUtils.printExceptionStackTrace(e);
            this.errorCode = e.mCode;
            this.errorMessage = e.getMessage();
            if (e.mCode != ObraTixExceptionCode.E_FAIL) {
                this.errorMessage = ObraTixExceptionCode.getErrorMessage(this.errorCode);
            }
            if (this.errorCode == ObraTixExceptionCode.E_ACCOUNT_IS_NOT_LOGIN) {
                // For example, a buffer holding "a" is reported as "a_91005_91007".
                this.logBuffer.append("_91005");
                this.logBuffer.append("_91007");
                new ErrorReporter(this.activity.appContext).report(1, this.activity.currentTourist.nickname, 0, this.errorCode, this.logBuffer.toString());
            }
            // Server error codes never take the cache fallback below, even when the token is not
            // expired.
            return null;
        }
        catch (HttpException e) {}
        catch (IOException e) {}
        // On network failure, fall back to the cached tourist info
        if (!this.expired) {
            // currentTourist is replaced by the stored copy, so onLoginResult later updates that
            // object.
            this.activity.currentTourist = this.activity.touristStore.load();
            this.activity.cancelPendingTasks();
            // The sync task is held in the static taskThird and started right after
            // cancelPendingTasks runs.
            Login_RegActivity.taskThird = new TouristSyncTask(this.activity.appContext, this.activity.currentTourist);
            Login_RegActivity.taskThird.start();
            LogUtils.d(this.activity.currentTourist.toString());
            return ObraTixAuth.mergeTouristUserinfoCacheWithUser(this.activity.currentTourist);
        }
        // With expired set, a network failure ends here with no cache fallback, and the toast
        // shows the check-network text.
        this.errorMessage = this.activity.getResources().getString(StringResourceIds.obratix_please_check_net);
        return null;
    }
    
    protected void onLoginResult(final ObraTixAuth auth) {
        // The toast joins the login_failed text with errorMessage, and the form falls back to the
        // login panel.
        if (auth == null) {
            LoadingDialog.dismiss();
            final String loginFailed = this.activity.getResources().getString(StringResourceIds.obratix_login_failed);
            ToastUtils.showToast(this.activity.appContext, loginFailed + this.errorMessage);
            this.activity.showLoginPanel();
            this.activity.statisticsReporter = new ErrorReporter(this.activity.appContext, "");
            this.activity.statisticsReporter.report(1, this.activity.currentTourist.nickname, 0, this.errorCode);
        }
        else if (this.expired) {
            this.logBuffer.append("_91006");
            new ErrorReporter(this.activity.appContext).report(0, this.activity.currentTourist.nickname, 0, 0, this.logBuffer.toString());
            // Only the expired path stores the new token and expiry times; the other path keeps
            // the tourist's existing token.
            this.activity.currentTourist.access_token = auth.mAccessKey;
            this.activity.currentTourist.expire_in = Long.valueOf(auth.mExpires);
            this.activity.currentTourist.long_expire_in = Long.valueOf(auth.mLongExpires);
            this.activity.currentTourist.nickname = auth.mUName;
            this.activity.currentTourist.avatar = auth.mAvatar;
            this.activity.currentTourist.s_avatar = auth.mBig_Avatar;
            this.activity.bsAuth = auth;
            // The loading dialog is dismissed here only on the inactive branch; the active branch
            // goes straight to completeTouristLogin.
            if (!this.activity.bsAuth.mActivate) {
                LoadingDialog.dismiss();
                this.activity.currentStep = this.activity.stepSavedGuestActivate;
                final Message message = new Message();
                message.what = 3;
                this.activity.handler.sendMessage(message);
            }
            else {
                this.activity.completeTouristLogin(this.activity.currentTourist, auth);
            }
        }
        else {
            this.activity.currentTourist.nickname = auth.mUName;
            this.activity.currentTourist.avatar = auth.mAvatar;
            this.activity.currentTourist.s_avatar = auth.mBig_Avatar;
            this.activity.bsAuth = auth;
            if (!this.activity.bsAuth.mActivate) {
                LoadingDialog.dismiss();
                this.activity.currentStep = this.activity.stepSavedGuestActivate;
                final Message message = new Message();
                message.what = 3;
                this.activity.handler.sendMessage(message);
            }
            else {
                this.activity.completeTouristLogin(this.activity.currentTourist, auth);
            }
        }
    }
    
    protected void showProgressMessage(final String... messages) {
        if (messages != null) {
            ToastUtils.showLongToast(this.activity.appContext, messages[0]);
        }
    }
    
    @Override
    protected Object doInBackground(final Object[] tourists) {
        // execute must pass a TouristUserParceable first; any other type throws ClassCastException
        // here.
        return this.login((TouristUserParceable) tourists[0]);
    }
    
    @Override
    protected void onPostExecute(final Object auth) {
        this.onLoginResult((ObraTixAuth)auth);
    }
    
    @Override
    protected void onProgressUpdate(final Object[] messages) {
        this.showProgressMessage((String[])messages);
    }
}
