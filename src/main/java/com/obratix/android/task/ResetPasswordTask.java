/*
 * Resets a password in the background with tel, captcha, country_id and reset_pwd from extras. On
 * success only code 1 is stored. A failure records the server code and either the raw message
 * (E_FAIL) or the mapped error text.
 */
package com.obratix.android.task;

import android.content.Context;
import android.os.Bundle;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.callbacklistener.TaskCallBackListener;

public class ResetPasswordTask extends BaseTask {
    public ResetPasswordTask(Context context, TaskCallBackListener
            listener, Bundle extras) {
        super(context, listener, extras);
    }

    protected Bundle runResetPassword(String... args) {
        String tel = extras.getString("tel");
        String captcha = extras.getString("captcha");
        String countryId = extras.getString("country_id");
        String resetPwd = extras.getString("reset_pwd");
        try {
            // The argument order passes the country id before the captcha, which differs from the
            // order the values are read.
            DynamicSdkLoader.authApi.resetPassword(context, tel, countryId, captcha, resetPwd);
            extras.putInt("code", 1);
        } catch (ObraTixExceptionCode e) {
            int errorCode = e.mCode;
            String errorStr = e.getMessage();
            if (e.mCode != ObraTixExceptionCode.E_FAIL) {
                errorStr = ObraTixExceptionCode.getErrorMessage(errorCode);
            }
            fail(e.mCode, errorStr);
        }
        return extras;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runResetPassword((String[]) params);
    }
}
