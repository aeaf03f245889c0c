/*
 * Logs in through an external channel account in the background. It reads channel_user_id,
 * access_key, channel_type and google_code from extras, calls authApi.channelLogin, and stores
 * code 1 plus the returned auth. Server errors and network errors are reported separately, both
 * through fail.
 */
package com.obratix.android.task;

import android.content.Context;
import android.os.Bundle;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.api.ObraTixAuth;
import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.callbacklistener.TaskCallBackListener;
import com.obratix.android.utils.LogUtils;
import com.obratix.android.utils.StringResourceIds;

import java.io.IOException;

import org.apache.http.HttpException;

public class ChannelLoginTask extends BaseTask {
    public ChannelLoginTask(Context context, TaskCallBackListener listener, Bundle extras) {
        super(context, listener, extras);
    }

    protected Bundle runChannelLogin(String... args) {
        String channelUserId = extras.getString("channel_user_id");
        String accessKey = extras.getString("access_key");
        // An absent channel_type reads as 0, the Bundle.getInt default.
        int channelType = extras.getInt("channel_type");
        String googleCode = extras.getString("google_code");
        // A missing access key is sent as an empty string instead of null.
        if (accessKey == null) accessKey = "";
        try {
            ObraTixAuth auth = DynamicSdkLoader.authApi.channelLogin(context,
                    channelUserId, accessKey, googleCode, channelType, null);
            extras.putInt("code",1);
            extras.putParcelable("auth",auth);
        } catch (ObraTixExceptionCode e) {
            LogUtils.printExceptionStackTrace(e);
            int errorCode = e.mCode;
            String errorStr = e.getMessage();
            if (e.mCode != ObraTixExceptionCode.E_FAIL) {
                errorStr = ObraTixExceptionCode.getErrorMessage(errorCode);
            }
            fail(errorCode, errorStr);
        } catch (IOException | HttpException e) {
            LogUtils.printExceptionStackTrace(e);
            fail(1, context.getResources().getString(StringResourceIds.obratix_please_check_net));
        }

        return extras;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runChannelLogin((String[]) params);
    }
}
