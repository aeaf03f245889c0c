/*
 * Submits real-name verification in the background using uid, real_name and id_card from extras.
 * On success only code 1 is stored. A failure records the code and a message with a fixed failure
 * prefix.
 */
package com.obratix.android.task;

import android.content.Context;
import android.os.Bundle;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.callbacklistener.TaskCallBackListener;
import com.obratix.android.utils.LogUtils;

public class RealNameTask extends BaseTask {
    public RealNameTask(Context context, TaskCallBackListener listener, Bundle extras) {
        super(context, listener, extras);
    }

    protected Bundle runRealNameVerify(String... args) {
        String uid = extras.getString("uid");
        String name = extras.getString("real_name");
        String credentialNumber = extras.getString("id_card");
        try {
            // Whatever verifyRealName returns is ignored, and success means the call returned
            // without throwing.
            DynamicSdkLoader.authApi.verifyRealName(context, uid, name, credentialNumber);
            extras.putInt("code", 1);
        } catch (ObraTixExceptionCode e) {
            LogUtils.printExceptionStackTrace(e);
            int errorCode = e.mCode;
            String errorStr = e.getMessage();
            if (e.mCode != ObraTixExceptionCode.E_FAIL) {
                errorStr = ObraTixExceptionCode.getErrorMessage(errorCode);
            }
            fail(errorCode, "实名认证失败:" + errorStr);
        }
        return extras;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runRealNameVerify((String[]) params);
    }
}
