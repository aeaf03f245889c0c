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

class Login_RegActivity$55 extends AsyncTask
{
    String errorMessage;
    int errorCode;
    final Login_RegActivity this$0;
    final boolean bindMode;
    final StringBuffer val$logBuffer;

    Login_RegActivity$55(final Login_RegActivity this$0, final boolean val$bindMode, final StringBuffer val$logBuffer) {
        super();
        this.this$0 = this$0;
        this.bindMode = val$bindMode;
        this.val$logBuffer = val$logBuffer;
    }
    
    protected ObraTixAuth login(final UserParcelable... array) {
        try {
            final UserParcelable userParcelable = array[0];
            if (this.bindMode && userParcelable.platform == 0) {
                final ObraTixAuth auth = DynamicSdkLoader.authApi.loginByToken(this.this$0.appContext, userParcelable.access_token);
                final ObraTixAuth infoAuth = DynamicSdkLoader.authApi.getUserInfo(this.this$0.appContext, "", auth.mAccessKey, "", 0, null);
                auth.mergeMyInfo(infoAuth);
                auth.mActivate = infoAuth.mActivate;
                return auth;
            }
            return DynamicSdkLoader.authApi.getUserInfo(this.this$0.appContext, userParcelable.uid, userParcelable.access_token, "", userParcelable.platform, null);
        }
        catch (ObraTixExceptionCode obraTixExceptionCode) {
            LogUtils.printExceptionStackTrace(obraTixExceptionCode);
            this.errorCode = obraTixExceptionCode.mCode;
            this.errorMessage = obraTixExceptionCode.getMessage();
            if (this.errorCode == -101) {
                final UserParcelable storedUser = this.this$0.localUserStore.load();
                storedUser.access_token = null;
                this.this$0.localUserStore.save(storedUser);
                this.val$logBuffer.append("_91005").append("_91008");
                new ErrorReporter(this.this$0.appContext).report(1, this.this$0.currentUser.username, storedUser.platform, this.errorCode, this.val$logBuffer.toString());
            }
            else if (this.this$0.currentUser.platform != 0 && this.errorCode == 900000) {
                final UserParcelable storedUser2 = this.this$0.localUserStore.load();
                storedUser2.access_token = null;
                storedUser2.third_accessKey = null;
                this.this$0.localUserStore.save(storedUser2);
            }
            if (obraTixExceptionCode.mCode != -1) {
                this.errorMessage = ObraTixExceptionCode.getErrorMessage(this.errorCode);
            }
            return null;
        }
        catch (HttpException ex) {}
        catch (IOException ex2) {}
        // On network failure, fall back to the cached user info
        if (!this.bindMode || this.this$0.currentUser.platform != 0) {
            this.this$0.currentUser = this.this$0.localUserStore.load();
            this.this$0.cancelPendingTasks();
            Login_RegActivity.taskFirst = new ProfileSyncTask(this.this$0.appContext, this.this$0.currentUser);
            Login_RegActivity.taskFirst.start();
            return ObraTixAuth.mergeMyUserinfoCacheWithUser(this.this$0.currentUser);
        }
        this.errorMessage = this.this$0.getResources().getString(StringResourceIds.obratix_please_check_net);
        return null;
    }
    
    protected void onLoginResult(final ObraTixAuth bsAuth) {
        LoadingDialog.dismiss();
        if (bsAuth == null) {
            final String string = this.this$0.getResources().getString(StringResourceIds.obratix_login_failed);
            ToastUtils.showToast(this.this$0.appContext, string + this.errorMessage);
            this.this$0.showLoginPanel();
            this.this$0.statisticsReporter = new ErrorReporter(this.this$0.appContext, "");
            this.this$0.statisticsReporter.report(1, this.this$0.currentUsername, this.this$0.currentUser.platform, this.errorCode);
        }
        else if (this.bindMode && this.this$0.currentUser.platform == 0) {
            this.val$logBuffer.append("_91006");
            new ErrorReporter(this.this$0.appContext).report(0, this.this$0.currentUser.username, 0, 0, this.val$logBuffer.toString());
            this.this$0.currentUser.access_token = bsAuth.mAccessKey;
            this.this$0.currentUser.expire_in = Long.valueOf(bsAuth.mExpires);
            this.this$0.currentUser.long_expire_in = Long.valueOf(bsAuth.mLongExpires);
            this.this$0.currentUser.nickname = bsAuth.mUName;
            this.this$0.currentUser.avatar = bsAuth.mAvatar;
            this.this$0.currentUser.s_avatar = bsAuth.mBig_Avatar;
            this.this$0.bsAuth = bsAuth;
            if (!this.this$0.bsAuth.mActivate) {
                LogUtils.e("onPostExecuteL: " + this.bindMode);
                final Message message = new Message();
                message.what = 3;
                this.this$0.handler.sendMessage(message);
            }
            else {
                this.this$0.completeUserLogin(this.this$0.currentUser, bsAuth);
                DynamicSdkLoader.activityHelper.notifyLogin(this.this$0.currentUser, bsAuth);
                this.this$0.finishWithSuccess();
            }
        }
        else if (!this.bindMode && this.this$0.currentUser.platform == 0) {
            this.this$0.currentUser.nickname = bsAuth.mUName;
            this.this$0.currentUser.avatar = bsAuth.mAvatar;
            this.this$0.currentUser.s_avatar = bsAuth.mBig_Avatar;
            this.this$0.bsAuth = bsAuth;
            if (!this.this$0.bsAuth.mActivate) {
                final Message message2 = new Message();
                message2.what = 3;
                this.this$0.bsAuth.mExpires = String.valueOf(this.this$0.currentUser.expire_in);
                this.this$0.handler.sendMessage(message2);
            }
            else {
                this.this$0.completeUserLogin(this.this$0.currentUser, bsAuth);
                DynamicSdkLoader.activityHelper.notifyLogin(this.this$0.currentUser, bsAuth);
                this.this$0.finishWithSuccess();
            }
        }
        else if (this.this$0.currentUser.platform != 0) {
            DynamicSdkLoader.activityHelper.notifyPlatformLogin(bsAuth, this.this$0.currentUser.platform);
            this.this$0.statisticsReporter = new ErrorReporter(this.this$0.appContext, bsAuth.mMid);
            this.this$0.statisticsReporter.report(0, bsAuth.mUName, this.this$0.currentUser.platform, 0);
            this.this$0.finish();
            this.this$0.finishWithSuccess();
        }
    }
    
    protected void showProgressMessage(final String... array) {
        if (array != null) {
            ToastUtils.showLongToast(this.this$0.appContext, array[0]);
        }
    }
    
    @Override
    protected Object doInBackground(final Object[] array) {
        return this.login((UserParcelable) array[0]);
    }
    
    @Override
    protected void onPostExecute(final Object o) {
        this.onLoginResult((ObraTixAuth)o);
    }
    
    @Override
    protected void onProgressUpdate(final Object[] array) {
        this.showProgressMessage((String[])array);
    }
}
