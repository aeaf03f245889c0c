/*
 * Submits the bind form only when InputValidator.validateRegister accepts the phone, captcha and
 * password fields together with the agreement checkbox state; otherwise nothing is sent.
 */
package com.obratix.android.activity;

import android.view.View;

import com.obratix.android.utils.InputValidator;

class TouristBindSubmitClickListener implements android.view.View.OnClickListener {

    final TouristActivity activity;

    TouristBindSubmitClickListener(TouristActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (InputValidator.validateRegister(activity.context, activity.bindUsernameEdit, activity.bindCaptchaEdit, activity.bindPasswordEdit, activity.bindAgreeLayout.isChecked())) {
            activity.submitBind();
        }
    }
}
