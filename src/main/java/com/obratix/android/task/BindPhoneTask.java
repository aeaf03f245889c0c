/*
 * Binds a phone number in the background. It reads tel, country_id, captcha, access_key and pwd
 * from extras and calls authApi.bindPhone. On success it stores code 1 and the returned boolean
 * under "result". A failure records the server code through fail, with no prefix, using the
 * exception's own message for E_FAIL and the mapped text otherwise.
 */
package com.obratix.android.task;

import android.content.Context;
import android.os.Bundle;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.callbacklistener.TaskCallBackListener;

public class BindPhoneTask extends BaseTask {
    public BindPhoneTask(Context context, TaskCallBackListener
            listener, Bundle extras) {
        super(context, listener, extras);
    }

    protected Bundle runBindPhone(String... args) {
        String phoneNumber = extras.getString("tel");
        String countryId = extras.getString("country_id");
        String captcha = extras.getString("captcha");
        String accessKey = extras.getString("access_key");
        String password = extras.getString("pwd");
        try {
            boolean result = DynamicSdkLoader.authApi.bindPhone(context, phoneNumber, countryId, captcha, accessKey, password);
            // Code 1 is set even when result is false, so onSuccess fires and the listener must
            // check "result".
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
        return runBindPhone((String[]) params);
    }
}
