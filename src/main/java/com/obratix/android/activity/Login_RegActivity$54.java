package com.obratix.android.activity;

import android.content.Context;
import android.os.Bundle;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.api.ObraTixAuth;
import com.obratix.android.callbacklistener.SimpleTaskCallBackListener;
import com.obratix.android.utils.LogUtils;

class Login_RegActivity$54 extends SimpleTaskCallBackListener
{
    final Login_RegActivity this$0;
    final int val$actionType;

    Login_RegActivity$54(final Login_RegActivity this$0, final Context context, final int val$actionType) {
        super(context);
        this.this$0 = this$0;
        this.val$actionType = val$actionType;
    }
    
    @Override
    public void onSuccess(final Bundle bundle) {
        final ObraTixAuth obraTixAuth = (ObraTixAuth)bundle.getParcelable("auth");
        if (obraTixAuth != null) {
            LogUtils.d(obraTixAuth.toString());
            this.this$0.bsAuth.mActivate = obraTixAuth.mActivate;
            if (this.val$actionType == 2001) {
                this.this$0.applyAuthRemember(this.this$0.bsAuth, true);
                DynamicSdkLoader.activityHelper.notifyAccountLogin(this.this$0.currentUser, this.this$0.bsAuth);
            }
            else if (this.val$actionType == 2002) {
                this.this$0.handleTouristAuth(this.this$0.bsAuth);
            }
            else if (this.val$actionType == 2003) {
                this.this$0.completeTouristLogin(this.this$0.currentTourist, this.this$0.bsAuth);
            }
        }
    }
}
