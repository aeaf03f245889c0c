/*
 * Claims the coupon attached to the ObraTixAuth stored under "auth" in extras. It passes that
 * auth's mMid and coupon id to authApi.claimCoupon. On success it sets code 1; on failure it
 * records the code and a prefixed message through fail.
 */
package com.obratix.android.task;

import android.content.Context;
import android.os.Bundle;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.api.ObraTixAuth;
import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.callbacklistener.TaskCallBackListener;
import com.obratix.android.utils.LogUtils;

public class AuthCheckTask extends BaseTask {
    public AuthCheckTask(Context context, TaskCallBackListener listener, Bundle extras) {
        super(context, listener, extras);
    }

    protected Bundle runClaimCoupon(String... args) {
        final ObraTixAuth auth = extras.getParcelable("auth");
        // Without an auth, extras come back untouched. Unless the caller already put a code,
        // Bundle.getInt yields 0, so dispatchResult takes the failure branch with no e_code or
        // message.
        if (auth == null) return extras;
        try {
            DynamicSdkLoader.authApi.claimCoupon(context, auth.mMid, auth.mCoupon.getId());
            extras.putInt("code", 1);
        } catch (ObraTixExceptionCode e) {
            LogUtils.printExceptionStackTrace(e);
            int exceptionCode = e.mCode;
            String exceptionMessage = e.getMessage();
            // E_FAIL keeps the raw message, and other codes use the mapped text.
            if (e.mCode != ObraTixExceptionCode.E_FAIL) {
                exceptionMessage = ObraTixExceptionCode.getErrorMessage(exceptionCode);
            }
            fail(exceptionCode, "领取失败: " + exceptionMessage);
        }
        return extras;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runClaimCoupon((String[]) params);
    }
}
