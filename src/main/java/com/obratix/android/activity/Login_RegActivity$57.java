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

class Login_RegActivity$57 extends AsyncTask
{
    String errorMessage;
    int errorCode;
    final Login_RegActivity this$0;
    final boolean bindMode;
    final StringBuffer val$logBuffer;

    Login_RegActivity$57(final Login_RegActivity this$0, final boolean val$bindMode, final StringBuffer val$logBuffer) {
        super();
        this.this$0 = this$0;
        this.bindMode = val$bindMode;
        this.val$logBuffer = val$logBuffer;
    }
    
    protected ObraTixAuth login(final TouristUserParceable... array) {
        try {
            final TouristUserParceable touristUserParceable = array[0];
            ObraTixAuth obraTixAuth;
            if (this.bindMode) {
                obraTixAuth = DynamicSdkLoader.authApi.loginByToken(this.this$0.appContext, touristUserParceable.access_token);
                final ObraTixAuth infoAuth = DynamicSdkLoader.authApi.getUserInfo(this.this$0.appContext, "", obraTixAuth.mAccessKey, "", 0, null);
                obraTixAuth.mergeMyInfo(infoAuth);
                obraTixAuth.mActivate = infoAuth.mActivate;
            }
            else {
                obraTixAuth = DynamicSdkLoader.authApi.getUserInfo(this.this$0.appContext, "", touristUserParceable.access_token, "", 0, null);
            }
            obraTixAuth.mCoupon = DynamicSdkLoader.authApi.getCoupon(this.this$0.appContext, String.valueOf(touristUserParceable.uid), touristUserParceable.nickname, 1);
            return obraTixAuth;
        }
        catch (ObraTixExceptionCode obraTixExceptionCode) {
            LogUtils.printExceptionStackTrace(obraTixExceptionCode);
            this.errorCode = obraTixExceptionCode.mCode;
            this.errorMessage = obraTixExceptionCode.getMessage();
            if (obraTixExceptionCode.mCode != -1) {
                this.errorMessage = ObraTixExceptionCode.getErrorMessage(this.errorCode);
            }
            if (this.errorCode == -101) {
                this.val$logBuffer.append("_91005");
                this.val$logBuffer.append("_91007");
                new ErrorReporter(this.this$0.appContext).report(1, this.this$0.currentTourist.nickname, 0, this.errorCode, this.val$logBuffer.toString());
            }
            return null;
        }
        catch (HttpException ex) {}
        catch (IOException ex2) {}
        // On network failure, fall back to the cached tourist info
        if (!this.bindMode) {
            this.this$0.currentTourist = this.this$0.touristStore.load();
            this.this$0.cancelPendingTasks();
            Login_RegActivity.taskThird = new TouristSyncTask(this.this$0.appContext, this.this$0.currentTourist);
            Login_RegActivity.taskThird.start();
            LogUtils.d(this.this$0.currentTourist.toString());
            return ObraTixAuth.mergeTouristUserinfoCacheWithUser(this.this$0.currentTourist);
        }
        this.errorMessage = this.this$0.getResources().getString(StringResourceIds.obratix_please_check_net);
        return null;
    }
    
    protected void onLoginResult(final ObraTixAuth bsAuth) {
        if (bsAuth == null) {
            LoadingDialog.dismiss();
            final String string = this.this$0.getResources().getString(StringResourceIds.obratix_login_failed);
            ToastUtils.showToast(this.this$0.appContext, string + this.errorMessage);
            this.this$0.showLoginPanel();
            this.this$0.statisticsReporter = new ErrorReporter(this.this$0.appContext, "");
            this.this$0.statisticsReporter.report(1, this.this$0.currentTourist.nickname, 0, this.errorCode);
        }
        else if (this.bindMode) {
            this.val$logBuffer.append("_91006");
            new ErrorReporter(this.this$0.appContext).report(0, this.this$0.currentTourist.nickname, 0, 0, this.val$logBuffer.toString());
            this.this$0.currentTourist.access_token = bsAuth.mAccessKey;
            this.this$0.currentTourist.expire_in = Long.valueOf(bsAuth.mExpires);
            this.this$0.currentTourist.long_expire_in = Long.valueOf(bsAuth.mLongExpires);
            this.this$0.currentTourist.nickname = bsAuth.mUName;
            this.this$0.currentTourist.avatar = bsAuth.mAvatar;
            this.this$0.currentTourist.s_avatar = bsAuth.mBig_Avatar;
            this.this$0.bsAuth = bsAuth;
            if (!this.this$0.bsAuth.mActivate) {
                LoadingDialog.dismiss();
                this.this$0.currentStep = 9;
                final Message message = new Message();
                message.what = 3;
                this.this$0.handler.sendMessage(message);
            }
            else {
                this.this$0.completeTouristLogin(this.this$0.currentTourist, bsAuth);
            }
        }
        else {
            this.this$0.currentTourist.nickname = bsAuth.mUName;
            this.this$0.currentTourist.avatar = bsAuth.mAvatar;
            this.this$0.currentTourist.s_avatar = bsAuth.mBig_Avatar;
            this.this$0.bsAuth = bsAuth;
            if (!this.this$0.bsAuth.mActivate) {
                LoadingDialog.dismiss();
                this.this$0.currentStep = 9;
                final Message message2 = new Message();
                message2.what = 3;
                this.this$0.handler.sendMessage(message2);
            }
            else {
                this.this$0.completeTouristLogin(this.this$0.currentTourist, bsAuth);
            }
        }
    }
    
    protected void showProgressMessage(final String... array) {
        if (array != null) {
            ToastUtils.showLongToast(this.this$0.appContext, array[0]);
        }
    }
    
    @Override
    protected Object doInBackground(final Object[] array) {
        return this.login((TouristUserParceable) array[0]);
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
