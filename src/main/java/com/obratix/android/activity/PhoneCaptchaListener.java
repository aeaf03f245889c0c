/*
 * Handles the result of a phone verification-code request and moves the register or reset flow on
 * through the activity's handler. A captcha mismatch sends 1001 so the captcha panel appears, and
 * any other failure toasts the server message. Success toasts the sent notice, sends 1002 or 1004
 * depending on currentStep, and starts the countdown for the phone field that was used. After any
 * outcome, onFinish posts a runnable that makes the register buttons clickable again.
 */
package com.obratix.android.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.callbacklistener.SimpleTaskCallBackListener;
import com.obratix.android.utils.LoadingDialog;
import com.obratix.android.utils.StringResourceIds;
import com.obratix.android.utils.ToastUtils;

class PhoneCaptchaListener extends SimpleTaskCallBackListener
{
    final Login_RegActivity activity;
    final TextView phoneText;

    PhoneCaptchaListener(final Login_RegActivity activity, final Context context, final TextView phoneText) {
        super(context);
        this.activity = activity;
        this.phoneText = phoneText;
    }
    
    @Override
    public void onFailed(final Bundle bundle) {
        // No default is given here, unlike PasswordLoginListener, so a missing e_code reads as 0.
        final int errorCode = bundle.getInt("e_code");
        final String errorMessage = bundle.getString("message");
        if (errorCode == ObraTixExceptionCode.E_CAPTCHA_IS_NOT_MATCH) {
            final Message message = new Message();
            message.what = 1001;
            this.activity.handler.sendMessage(message);
        }
        else {
            ToastUtils.showToast(this.activity.appContext, errorMessage);
        }
    }
    
    @Override
    public void onFinish() {
        super.onFinish();
        // Posted through the handler, so the buttons change on that handler's looper thread rather
        // than inside the callback.
        this.activity.handler.post(new RegisterButtonsEnabler(this));
    }
    
    @Override
    public void onSuccess(final Bundle bundle) {
        LoadingDialog.dismiss();
        this.phoneText.clearFocus();
        ToastUtils.showToast(this.activity.appContext, StringResourceIds.obratix_already_send_verification_code);
        // The step fields are compared by value. The two checks are separate ifs, so a step that
        // matches both sends 1002 and then 1004.
        if (this.activity.currentStep == this.activity.stepResetCaptcha) {
            final Message message = new Message();
            message.what = 1002;
            this.activity.handler.sendMessage(message);
        }
        // PanelHandler turns 1004 into the second register step.
        if (this.activity.currentStep == this.activity.stepTelCode || this.activity.currentStep == this.activity.stepResetCode || this.activity.currentStep == this.activity.stepAuthorized) {
            final Message message = new Message();
            message.what = 1004;
            this.activity.handler.sendMessage(message);
        }
        // This compares object references. The listener must be built with the activity's own
        // field object, or neither countdown starts.
        if (this.phoneText == this.activity.resetUsernameField) {
            this.activity.countDownTimer.start();
        }
        else if (this.phoneText == this.activity.regUsernameField) {
            this.activity.countdownHelper.start();
        }
    }
    
    /**
     * A static nested class that keeps the listener explicitly and reaches the activity through
     * listener.activity.
     */
    private static class RegisterButtonsEnabler
        implements Runnable
    {
        final PhoneCaptchaListener listener;

        RegisterButtonsEnabler(PhoneCaptchaListener listener)
        {
            this.listener = listener;
        }

        /**
         * Makes regObtainButton and regNextButton clickable again, both through the outer listener's
         * activity.
         */
        public void run()
        {
            this.listener.activity.regObtainButton.setClickable(true);
            this.listener.activity.regNextButton.setClickable(true);
        }
    }
}
