/*
 * Triggers authApi.requestLocation in the background. On success only code 1 is added to extras,
 * and on failure fail records the error.
 */
package com.obratix.android.task;

import android.content.Context;
import android.os.Bundle;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.callbacklistener.TaskCallBackListener;
import com.obratix.android.utils.StringResourceIds;

public class LocationTask extends BaseTask {

    public LocationTask(Context context, TaskCallBackListener listener, Bundle extras) {
        super(context, listener, extras);
    }

    protected Bundle runLocation(String... args) {
        try {
            DynamicSdkLoader.authApi.requestLocation(context);
            extras.putInt("code", 1);
        } catch (ObraTixExceptionCode e) {
            int errorCode = e.mCode;
            String errorStr = e.getMessage();
            if (e.mCode != ObraTixExceptionCode.E_FAIL) {
                errorStr = ObraTixExceptionCode.getErrorMessage(errorCode);
            }
            // The message is the localized location-failed string with the raw or mapped error
            // text appended.
            fail(errorCode, context.getResources().getString(StringResourceIds.obratix_get_location_failed) + errorStr);
        }
        return extras;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runLocation((String[]) params);
    }
}
