/*
 * Handles a successful activation-code check. The returned auth's activate flag is copied into the
 * activity's bsAuth, and actionType picks how the login then goes on: 2001 applies the auth with
 * applyAuthRemember(true) and notifies the account login, 2002 passes it to handleTouristAuth, and
 * 2003 completes the stored guest's login.
 */
package com.obratix.android.activity;

import android.content.Context;
import android.os.Bundle;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.api.ObraTixAuth;
import com.obratix.android.callbacklistener.SimpleTaskCallBackListener;
import com.obratix.android.utils.LogUtils;

class ActivateAccountListener extends SimpleTaskCallBackListener
{
    final Login_RegActivity activity;
    final int actionType;

    ActivateAccountListener(final Login_RegActivity activity, final Context context, final int actionType) {
        super(context);
        this.activity = activity;
        this.actionType = actionType;
    }
    
    @Override
    public void onSuccess(final Bundle bundle) {
        // With no auth in the bundle nothing happens, not even the flag copy.
        final ObraTixAuth auth = (ObraTixAuth)bundle.getParcelable("auth");
        if (auth != null) {
            LogUtils.d(auth.toString());
            // Only the activate flag is taken, and the rest of bsAuth stays as the earlier login
            // set it, so bsAuth must already be non-null.
            this.activity.bsAuth.mActivate = auth.mActivate;
            // Any actionType other than 2001 to 2003 updates the flag only.
            if (this.actionType == 2001) {
                this.activity.applyAuthRemember(this.activity.bsAuth, true);
                DynamicSdkLoader.activityHelper.notifyAccountLogin(this.activity.currentUser, this.activity.bsAuth);
            }
            else if (this.actionType == 2002) {
                this.activity.handleTouristAuth(this.activity.bsAuth);
            }
            else if (this.actionType == 2003) {
                this.activity.completeTouristLogin(this.activity.currentTourist, this.activity.bsAuth);
            }
        }
    }
}
