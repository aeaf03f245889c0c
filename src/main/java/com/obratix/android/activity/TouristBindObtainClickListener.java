/*
 * Requests a verification code for the number in the bind username field, but only once
 * InputValidator accepts it as a phone number.
 */
package com.obratix.android.activity;

import android.view.View;

import com.obratix.android.utils.InputValidator;

class TouristBindObtainClickListener implements android.view.View.OnClickListener {

    final TouristActivity activity;

    TouristBindObtainClickListener(TouristActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (InputValidator.validatePhoneNumber(activity.context, activity.bindUsernameEdit)) {
            activity.requestCaptcha(activity.bindUsernameEdit, "", "");
            // Disabled here; TouristSendCaptchaTask.onSendFinished makes the button clickable
            // again.
            activity.bindObtainButton.setClickable(false);
        }
    }
}
