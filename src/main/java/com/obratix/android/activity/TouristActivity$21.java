package com.obratix.android.activity;

import android.view.View;

import com.obratix.android.utils.SafeClickListener;

class TouristActivity$21 extends SafeClickListener {

    final TouristActivity activity;

    TouristActivity$21(TouristActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void click(View view) {
        activity.doGetCaptcha(activity.captchaImage);
    }
}
