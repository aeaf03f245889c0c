package com.obratix.android.activity;

import android.content.Context;
import android.os.Bundle;

import com.obratix.android.callbacklistener.SimpleTaskCallBackListener;

class Login_RegActivity$56 extends SimpleTaskCallBackListener
{
    final Login_RegActivity this$0;
    final int val$actionType;

    Login_RegActivity$56(final Login_RegActivity this$0, final Context context, final int val$actionType) {
        super(context);
        this.this$0 = this$0;
        this.val$actionType = val$actionType;
    }
    
    @Override
    public void onSuccess(final Bundle bundle) {
        if (this.val$actionType == 2001) {
            this.this$0.finishWithResult(this.this$0.resultJson);
        }
        else if (this.val$actionType == 2002) {
            this.this$0.finishWithFailure();
        }
    }
}
