/*
 * Changes a password in the background using tel, country_id, captcha and password from extras. On
 * success it stores code 1 and the boolean from authApi.changePassword under "result". A failure
 * records the server code and either the raw message (E_FAIL) or the mapped error text.
 */
package com.obratix.android.task;

import android.content.Context;
import android.os.Bundle;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.callbacklistener.TaskCallBackListener;

public class ChangePasswordTask extends BaseTask {
    public ChangePasswordTask(Context context, TaskCallBackListener
            listener, Bundle extras) {
        super(context, listener, extras);
    }

    protected Bundle runChangePassword(String... args) {
        String phoneNumber = extras.getString("tel");
        String countryId = extras.getString("country_id");
        String captcha = extras.getString("captcha");
        String password = extras.getString("password");
        try {
            boolean result = DynamicSdkLoader.authApi.changePassword(context, phoneNumber, countryId, captcha, password);
            // Success only means the call did not throw; the listener must read "result" for the
            // boolean outcome.
            extras.putInt("code",1);
            extras.putBoolean("result", result);
        } catch (ObraTixExceptionCode e) {
            int errorCode = e.mCode;
            String errorStr = e.getMessage();
            if (e.mCode != ObraTixExceptionCode.E_FAIL) {
                errorStr = ObraTixExceptionCode.getErrorMessage(errorCode);
            }
            fail(errorCode, errorStr);
        }
        return extras;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runChangePassword((String[]) params);
    }
}
