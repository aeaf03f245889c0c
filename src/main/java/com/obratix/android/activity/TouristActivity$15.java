package com.obratix.android.activity;

import android.view.View;

class TouristActivity$15 implements android.view.View.OnFocusChangeListener {

    final TouristActivity activity;

    TouristActivity$15(TouristActivity activity) {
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
