/*
 * Logs in by username in the background with username, captcha and password from extras. On
 * success it stores code 1 and the string from loginByUsername under "result". A failure records
 * the server code and either the raw message (E_FAIL) or the mapped error text.
 */
package com.obratix.android.task;

import android.content.Context;
import android.os.Bundle;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.callbacklistener.TaskCallBackListener;

public class UsernameLoginTask extends BaseTask {
    public UsernameLoginTask(Context context, TaskCallBackListener
            listener, Bundle extras) {
        super(context, listener, extras);
    }

    protected Bundle runUsernameLogin(String... args) {
        String username = extras.getString("username");
        String captcha = extras.getString("captcha");
        String password = extras.getString("password");
        try {
            String result = DynamicSdkLoader.authApi.loginByUsername(context, username, captcha, password);
            // Listeners read the returned string from "result"; no auth object is stored by this
            // task.
            extras.putInt("code", 1);
            extras.putString("result", result);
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
        return runUsernameLogin((String[]) params);
    }
}
