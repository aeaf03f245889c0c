/*
 * Registers an account in the background with tel, country_id, nickname, captcha and password from
 * extras. On success it stores code 1 and the string returned by authApi.register. A failure
 * records the server code and either the raw message (E_FAIL) or the mapped error text.
 */
package com.obratix.android.task;

import android.content.Context;
import android.os.Bundle;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.callbacklistener.TaskCallBackListener;

public class RegisterTask extends BaseTask {
    public RegisterTask(Context context, TaskCallBackListener
            listener, Bundle extras) {
        super(context, listener, extras);
    }

    protected Bundle runRegister(String... args) {
        String phoneNumber = extras.getString("tel");
        String countryId = extras.getString("country_id");
        String nickname = extras.getString("nickname");
        String captcha = extras.getString("captcha");
        String password = extras.getString("password");
        try {
            String uid = DynamicSdkLoader.authApi.register(context, phoneNumber, countryId, nickname, captcha, password);
            extras.putInt("code", 1);
            // The returned uid is stored under the key "request", not "uid", so listeners must
            // read "request".
            extras.putString("request", uid);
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
        return runRegister((String[]) params);
    }
}
