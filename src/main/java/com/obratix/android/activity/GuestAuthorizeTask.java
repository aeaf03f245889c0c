/*
 * Authorizes a guest id on a worker thread through the raw AsyncTask. The id passed to execute is
 * cast to String, kept in guid and sent to authApi.authorize. An inactive result goes to the guest
 * activation step through the handler, a captcha mismatch sends message 1001, and other errors are
 * reported and toasted. Only an active auth reaches handleTouristAuth on the main thread.
 */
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

class GuestAuthorizeTask extends AsyncTask
{
    String guid;
    final Login_RegActivity activity;

    GuestAuthorizeTask(final Login_RegActivity activity) {
        super();
        this.activity = activity;
    }
    
    protected ObraTixAuth authorize(final String... guids) {
        this.guid = guids[0];
        ObraTixAuth auth;
        try {
            auth = DynamicSdkLoader.authApi.authorize(this.activity.appContext, this.guid);
            // bsAuth takes the result before the activation check, so it is set even when null is
            // returned.
            this.activity.bsAuth = auth;
            if (!auth.mActivate) {
                this.activity.currentStep = this.activity.stepGuestActivate;
                final Message message = new Message();
                message.what = 3;
                this.activity.handler.sendMessage(message);
                auth = null;
            }
        }
        catch (ObraTixExceptionCode e) {
            LogUtils.printExceptionStackTrace(e);
            final int errorCode = e.mCode;
            final String exceptionMessage = e.getMessage();
            // A captcha mismatch only signals the handler: unlike the other codes, it gets no
            // toast and no error report.
            if (e.mCode == ObraTixExceptionCode.E_CAPTCHA_IS_NOT_MATCH) {
                final Message message = new Message();
                message.what = 1001;
                this.activity.handler.sendMessage(message);
                auth = null;
            }
            else {
                // E_FAIL keeps the exception's text; other codes use the message mapped from the
                // code.
                final String errorMessage = (e.mCode != ObraTixExceptionCode.E_FAIL) ? ObraTixExceptionCode.getErrorMessage(errorCode) : exceptionMessage;
                this.activity.statisticsReporter = new ErrorReporter(this.activity.appContext, "");
                this.activity.statisticsReporter.report(1, "", errorCode);
                this.publishProgress(new String[]{this.activity.getResources().getString(StringResourceIds.obratix_login_failed) + errorMessage});
                auth = null;
            }
        }
        return auth;
    }
    
    protected void onAuthResult(final ObraTixAuth auth) {
        LoadingDialog.dismiss();
        if (auth != null) {
            this.activity.statisticsReporter = new ErrorReporter(this.activity.appContext, "");
            this.activity.statisticsReporter.report(0, "", 0);
            // The assignment stores the same object that authorize already put in bsAuth, then
            // passes it on.
            this.activity.handleTouristAuth(this.activity.bsAuth = auth);
        }
    }
    
    protected void showProgressMessage(final String... messages) {
        if (messages != null) {
            ToastUtils.showLongToast(this.activity.appContext, messages[0]);
        }
    }
    
    @Override
    protected Object doInBackground(final Object[] guids) {
        return this.authorize((String) guids[0]);
    }
    
    @Override
    protected void onPostExecute(final Object auth) {
        this.onAuthResult((ObraTixAuth)auth);
    }
    
    @Override
    protected void onProgressUpdate(final Object[] messages) {
        // The cast works because publishProgress receives the String[] built in authorize as its
        // varargs array, so the array's runtime type is String[].
        this.showProgressMessage((String[])messages);
    }
}
