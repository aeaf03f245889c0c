/*
 * Tapping the captcha image asks the activity to load a new captcha into that image; as a
 * SafeClickListener, it receives clicks through click rather than onClick.
 */
package com.obratix.android.activity;

import android.view.View;

import com.obratix.android.utils.SafeClickListener;

class TouristCaptchaImageClickListener extends SafeClickListener {

    final TouristActivity activity;

    TouristCaptchaImageClickListener(TouristActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void click(View view) {
        activity.doGetCaptcha(activity.captchaImage);
    }
}
