package com.obratix.android.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.obratix.android.callbacklistener.SimpleTaskCallBackListener;
import com.obratix.android.utils.LoadingDialog;
import com.obratix.android.utils.StringResourceIds;
import com.obratix.android.utils.ToastUtils;

class Login_RegActivity$50 extends SimpleTaskCallBackListener
{
    final Login_RegActivity this$0;
    final TextView val$view;

    Login_RegActivity$50(final Login_RegActivity this$0, final Context context, final TextView val$view) {
        super(context);
        this.this$0 = this$0;
        this.val$view = val$view;
    }
    
    @Override
    public void onFailed(final Bundle bundle) {
        final int int1 = bundle.getInt("e_code");
        final String string = bundle.getString("message");
        if (int1 == -105) {
            final Message message = new Message();
            message.what = 1001;
            this.this$0.handler.sendMessage(message);
        }
        else {
            ToastUtils.showToast(this.this$0.appContext, string);
        }
    }
    
    @Override
    public void onFinish() {
        super.onFinish();
        this.this$0.handler.post(new RegisterButtonsEnabler(this));
    }
    
    @Override
    public void onSuccess(final Bundle bundle) {
        LoadingDialog.dismiss();
        this.val$view.clearFocus();
        ToastUtils.showToast(this.this$0.appContext, StringResourceIds.obratix_already_send_verification_code);
        if (this.this$0.currentStep == 103) {
            final Message message = new Message();
            message.what = 1002;
            this.this$0.handler.sendMessage(message);
        }
        if (this.this$0.currentStep == 1 || this.this$0.currentStep == 104 || this.this$0.currentStep == 105) {
            final Message message2 = new Message();
            message2.what = 1004;
            this.this$0.handler.sendMessage(message2);
        }
        if (this.val$view == this.this$0.resetUsernameField) {
            this.this$0.countDownTimer.start();
        }
        else if (this.val$view == this.this$0.regUsernameField) {
            this.this$0.countdownHelper.start();
        }
    }
    
    private static class RegisterButtonsEnabler
        implements Runnable
    {
        final Login_RegActivity$50 outer;

        RegisterButtonsEnabler(Login_RegActivity$50 param50)
        {
            this.outer = param50;
        }

        /**
         * Makes regObtainButton and regNextButton clickable again, both through the outer listener's
         * activity.
         */
        public void run()
        {
            this.outer.this$0.regObtainButton.setClickable(true);
            this.outer.this$0.regNextButton.setClickable(true);
        }
    }
}
