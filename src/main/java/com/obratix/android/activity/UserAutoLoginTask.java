/*
 * Restores a saved login in the background, then completes it or falls back on the login activity.
 * login chooses a path from expired and the user's platform: an expired platform-0 user logs in
 * again by token and merges in fresh user info, and any other case fetches user info with the
 * stored uid and token. Server errors record errorCode and errorMessage and may clear stored
 * tokens. onLoginResult then runs on the main thread and shows the login panel, asks for
 * activation or completes the login.
 */
package com.obratix.android.activity;

import android.os.AsyncTask;
import android.os.Message;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.api.ObraTixAuth;
import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.api.ErrorReporter;
import com.obratix.android.api.ProfileSyncTask;
import com.obratix.android.model.UserParcelable;
import com.obratix.android.utils.LoadingDialog;
import com.obratix.android.utils.LogUtils;
import com.obratix.android.utils.StringResourceIds;
import com.obratix.android.utils.ToastUtils;

import java.io.IOException;

import org.apache.http.HttpException;

class UserAutoLoginTask extends AsyncTask
{
    /**
     * Set in login on failure and read in onLoginResult for the toast text.
     */
    String errorMessage;
    /**
     * Stays 0 unless a server error sets it, so network failures report 0.
     */
    int errorCode;
    final Login_RegActivity activity;
    /**
     * For platform 0, true switches login to a token re-login.
     */
    final boolean expired;
    /**
     * Shared log trail that gets markers appended and is sent with some reports.
     */
    final StringBuffer logBuffer;

    UserAutoLoginTask(final Login_RegActivity activity, final boolean expired, final StringBuffer logBuffer) {
        super();
        this.activity = activity;
        this.expired = expired;
        this.logBuffer = logBuffer;
    }
    
    protected ObraTixAuth login(final UserParcelable... users) {
        try {
            final UserParcelable user = users[0];
            // Only this path makes two requests: loginByToken gives a new access key, and that key
            // fetches the user info merged into the returned auth.
            if (this.expired && user.platform == 0) {
                final ObraTixAuth auth = DynamicSdkLoader.authApi.loginByToken(this.activity.appContext, user.access_token);
                final ObraTixAuth infoAuth = DynamicSdkLoader.authApi.getUserInfo(this.activity.appContext, "", auth.mAccessKey, "", 0, null);
                auth.mergeMyInfo(infoAuth);
                // Copied after the merge, so the returned auth carries the info request's
                // activation flag.
                auth.mActivate = infoAuth.mActivate;
                return auth;
            }
            return DynamicSdkLoader.authApi.getUserInfo(this.activity.appContext, user.uid, user.access_token, "", user.platform, null);
        }
        catch (ObraTixExceptionCode e) {
            LogUtils.printExceptionStackTrace(e);
            this.errorCode = e.mCode;
            this.errorMessage = e.getMessage();
            // A not-logged-in error drops the saved access token from the local store and reports
            // with the accumulated markers.
            if (this.errorCode == ObraTixExceptionCode.E_ACCOUNT_IS_NOT_LOGIN) {
                final UserParcelable storedUser = this.activity.localUserStore.load();
                storedUser.access_token = null;
                this.activity.localUserStore.save(storedUser);
                this.logBuffer.append("_91005").append("_91008");
                new ErrorReporter(this.activity.appContext).report(1, this.activity.currentUser.username, storedUser.platform, this.errorCode, this.logBuffer.toString());
            }
            else if (this.activity.currentUser.platform != 0 && this.errorCode == ObraTixExceptionCode.E_CODE_TOKEN_ERROR) {
                final UserParcelable storedUser = this.activity.localUserStore.load();
                storedUser.access_token = null;
                storedUser.third_accessKey = null;
                this.activity.localUserStore.save(storedUser);
            }
            if (e.mCode != ObraTixExceptionCode.E_FAIL) {
                this.errorMessage = ObraTixExceptionCode.getErrorMessage(this.errorCode);
            }
            // Null makes onLoginResult show the login panel.
            return null;
        }
        catch (HttpException e) {}
        catch (IOException e) {}
        // On network failure, fall back to the cached user info
        if (!this.expired || this.activity.currentUser.platform != 0) {
            // Pending tasks are cancelled before the static taskFirst is replaced with a new
            // profile sync for the cached user.
            this.activity.currentUser = this.activity.localUserStore.load();
            this.activity.cancelPendingTasks();
            Login_RegActivity.taskFirst = new ProfileSyncTask(this.activity.appContext, this.activity.currentUser);
            Login_RegActivity.taskFirst.start();
            // The returned auth is built from the cached user alone, with no server call.
            return ObraTixAuth.mergeMyUserinfoCacheWithUser(this.activity.currentUser);
        }
        // Reached only for an expired platform-0 user after a network error.
        this.errorMessage = this.activity.getResources().getString(StringResourceIds.obratix_please_check_net);
        return null;
    }
    
    protected void onLoginResult(final ObraTixAuth auth) {
        LoadingDialog.dismiss();
        if (auth == null) {
            final String loginFailed = this.activity.getResources().getString(StringResourceIds.obratix_login_failed);
            // After that network failure, errorMessage holds the check-network text.
            ToastUtils.showToast(this.activity.appContext, loginFailed + this.errorMessage);
            this.activity.showLoginPanel();
            this.activity.statisticsReporter = new ErrorReporter(this.activity.appContext, "");
            this.activity.statisticsReporter.report(1, this.activity.currentUsername, this.activity.currentUser.platform, this.errorCode);
        }
        else if (this.expired && this.activity.currentUser.platform == 0) {
            this.logBuffer.append("_91006");
            new ErrorReporter(this.activity.appContext).report(0, this.activity.currentUser.username, 0, 0, this.logBuffer.toString());
            this.activity.currentUser.access_token = auth.mAccessKey;
            // Long.valueOf parses the auth's string expiries and throws NumberFormatException on a
            // non-numeric value.
            this.activity.currentUser.expire_in = Long.valueOf(auth.mExpires);
            this.activity.currentUser.long_expire_in = Long.valueOf(auth.mLongExpires);
            this.activity.currentUser.nickname = auth.mUName;
            this.activity.currentUser.avatar = auth.mAvatar;
            this.activity.currentUser.s_avatar = auth.mBig_Avatar;
            this.activity.bsAuth = auth;
            // An inactive account sends message 3 to the handler instead of completing the login,
            // and the page stays open.
            if (!this.activity.bsAuth.mActivate) {
                LogUtils.e("onPostExecuteL: " + this.expired);
                final Message message = new Message();
                message.what = 3;
                this.activity.handler.sendMessage(message);
            }
            else {
                // Order is completeUserLogin, notifyLogin, then finishWithSuccess, the same as in
                // the non-expired branch.
                this.activity.completeUserLogin(this.activity.currentUser, auth);
                DynamicSdkLoader.activityHelper.notifyLogin(this.activity.currentUser, auth);
                this.activity.finishWithSuccess();
            }
        }
        else if (!this.expired && this.activity.currentUser.platform == 0) {
            // A non-expired platform-0 user keeps the stored token and refreshes only the name and
            // avatars.
            this.activity.currentUser.nickname = auth.mUName;
            this.activity.currentUser.avatar = auth.mAvatar;
            this.activity.currentUser.s_avatar = auth.mBig_Avatar;
            this.activity.bsAuth = auth;
            if (!this.activity.bsAuth.mActivate) {
                final Message message = new Message();
                message.what = 3;
                // Before asking for activation, the auth gets the stored expiry as a string, so a
                // stored 7200 becomes "7200".
                this.activity.bsAuth.mExpires = String.valueOf(this.activity.currentUser.expire_in);
                this.activity.handler.sendMessage(message);
            }
            else {
                this.activity.completeUserLogin(this.activity.currentUser, auth);
                DynamicSdkLoader.activityHelper.notifyLogin(this.activity.currentUser, auth);
                this.activity.finishWithSuccess();
            }
        }
        else if (this.activity.currentUser.platform != 0) {
            DynamicSdkLoader.activityHelper.notifyPlatformLogin(auth, this.activity.currentUser.platform);
            this.activity.statisticsReporter = new ErrorReporter(this.activity.appContext, auth.mMid);
            this.activity.statisticsReporter.report(0, auth.mUName, this.activity.currentUser.platform, 0);
            // finish runs before finishWithSuccess here.
            this.activity.finish();
            this.activity.finishWithSuccess();
        }
    }
    
    protected void showProgressMessage(final String... messages) {
        if (messages != null) {
            ToastUtils.showLongToast(this.activity.appContext, messages[0]);
        }
    }
    
    @Override
    protected Object doInBackground(final Object[] users) {
        // Only the first argument passed to execute is used.
        return this.login((UserParcelable) users[0]);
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
