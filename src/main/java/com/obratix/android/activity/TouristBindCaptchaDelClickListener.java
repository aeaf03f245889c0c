/*
 * Clear button for the bind page's captcha field: a click empties the verification code input on
 * the tourist activity.
 */
package com.obratix.android.activity;

import android.view.View;

class TouristBindCaptchaDelClickListener implements android.view.View.OnClickListener {

    final TouristActivity activity;

    TouristBindCaptchaDelClickListener(TouristActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.bindCaptchaEdit.setText("");
    }
}
