/*
 * Activates an account in the background. It reads access_token and activation from the shared
 * extras, calls authApi.activate off the main thread, and on success stores code 1 and the
 * returned auth. On ObraTixExceptionCode it records the failure through BaseTask.fail.
 * BaseTask.onPostExecute then routes the same bundle to the listener.
 */
package com.obratix.android.task;

import android.content.Context;
import android.os.Bundle;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.api.ObraTixAuth;
import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.callbacklistener.TaskCallBackListener;
import com.obratix.android.utils.LogUtils;

public class ActivateTask extends BaseTask {
    public ActivateTask(Context context, TaskCallBackListener listener, Bundle extras) {
        super(context, listener, extras);
    }

    protected Bundle runActivate(String... args) {
        String accessToken = extras.getString("access_token");
        String activation = extras.getString("activation");
        try {
            ObraTixAuth auth = DynamicSdkLoader.authApi.activate(context, accessToken, activation);
            extras.putInt("code", 1);
            extras.putParcelable("auth", auth);
        } catch (ObraTixExceptionCode e) {
            LogUtils.printExceptionStackTrace(e);
            int errorCode = e.mCode;
            String errorStr = e.getMessage();
            // Only E_FAIL keeps the exception's own message; any other code is replaced by the
            // mapped error text for that code.
            if (e.mCode != ObraTixExceptionCode.E_FAIL) {
                errorStr = ObraTixExceptionCode.getErrorMessage(errorCode);
            }
            fail(errorCode, "激活失败:" + errorStr);
        }
        return extras;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runActivate((String[]) params);
    }
}
