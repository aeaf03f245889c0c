/*
 * Focus listener on the bind page that hides the username and captcha clear buttons whenever the
 * watched field loses focus; gaining focus changes nothing.
 */
package com.obratix.android.activity;

import android.view.View;

class TouristBindPasswordFocusListener implements android.view.View.OnFocusChangeListener {

    final TouristActivity activity;

    TouristBindPasswordFocusListener(TouristActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            activity.bindUsernameDelButton.setVisibility(View.GONE);
            activity.bindCaptchaDelButton.setVisibility(View.GONE);
        }
    }
}
