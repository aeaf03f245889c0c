/*
 * On a successful task, action 2001 finishes the activity with resultJson as its result and 2002
 * finishes it as a failure. Any other actionType does nothing, and only onSuccess is overridden
 * here.
 */
package com.obratix.android.activity;

import android.content.Context;
import android.os.Bundle;

import com.obratix.android.callbacklistener.SimpleTaskCallBackListener;

class CouponClaimListener extends SimpleTaskCallBackListener
{
    final Login_RegActivity activity;
    final int actionType;

    CouponClaimListener(final Login_RegActivity activity, final Context context, final int actionType) {
        super(context);
        this.activity = activity;
        this.actionType = actionType;
    }
    
    @Override
    public void onSuccess(final Bundle bundle) {
        if (this.actionType == 2001) {
            this.activity.finishWithResult(this.activity.resultJson);
        }
        else if (this.actionType == 2002) {
            this.activity.finishWithFailure();
        }
    }
}
