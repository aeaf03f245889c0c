package com.obratix.android.activity;

import android.os.AsyncTask;
import android.os.Message;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.api.ObraTixAuth;
import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.api.ErrorReporter;
import com.obratix.android.utils.LoadingDialog;
import com.obratix.android.utils.LogUtils;
import com.obratix.android.utils.StringResourceIds;
import com.obratix.android.utils.ToastUtils;

class Login_RegActivity$58 extends AsyncTask
{
    String input;
    final Login_RegActivity this$0;

    Login_RegActivity$58(final Login_RegActivity this$0) {
        super();
        this.this$0 = this$0;
    }
    
    protected ObraTixAuth authorize(final String... array) {
        this.input = array[0];
        ObraTixAuth obraTixAuth;
        try {
            obraTixAuth = DynamicSdkLoader.authApi.authorize(this.this$0.appContext, this.input);
            this.this$0.bsAuth = obraTixAuth;
            if (!obraTixAuth.mActivate) {
                this.this$0.currentStep = 8;
                final Message message = new Message();
                message.what = 3;
                this.this$0.handler.sendMessage(message);
                obraTixAuth = null;
            }
        }
        catch (ObraTixExceptionCode obraTixExceptionCode) {
            LogUtils.printExceptionStackTrace(obraTixExceptionCode);
            final int mCode = obraTixExceptionCode.mCode;
            final String message2 = obraTixExceptionCode.getMessage();
            if (obraTixExceptionCode.mCode == -105) {
                final Message message3 = new Message();
                message3.what = 1001;
                this.this$0.handler.sendMessage(message3);
                obraTixAuth = null;
            }
            else {
                final String string = (obraTixExceptionCode.mCode != -1) ? ObraTixExceptionCode.getErrorMessage(mCode) : message2;
                this.this$0.statisticsReporter = new ErrorReporter(this.this$0.appContext, "");
                this.this$0.statisticsReporter.report(1, "", mCode);
                this.publishProgress(new String[]{this.this$0.getResources().getString(StringResourceIds.obratix_login_failed) + string});
                obraTixAuth = null;
            }
        }
        return obraTixAuth;
    }
    
    protected void onAuthResult(final ObraTixAuth obraTixAuth) {
        LoadingDialog.dismiss();
        if (obraTixAuth != null) {
            this.this$0.statisticsReporter = new ErrorReporter(this.this$0.appContext, "");
            this.this$0.statisticsReporter.report(0, "", 0);
            this.this$0.handleTouristAuth(this.this$0.bsAuth = obraTixAuth);
        }
    }
    
    protected void showProgressMessage(final String... array) {
        if (array != null) {
            ToastUtils.showLongToast(this.this$0.appContext, array[0]);
        }
    }
    
    @Override
    protected Object doInBackground(final Object[] array) {
        return this.authorize((String) array[0]);
    }
    
    @Override
    protected void onPostExecute(final Object o) {
        this.onAuthResult((ObraTixAuth)o);
    }
    
    @Override
    protected void onProgressUpdate(final Object[] array) {
        this.showProgressMessage((String[])array);
    }
}
