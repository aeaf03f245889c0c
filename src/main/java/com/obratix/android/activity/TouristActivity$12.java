package com.obratix.android.activity;

import com.obratix.android.utils.ResultCallback;

class TouristActivity$12 implements ResultCallback {

    final TouristActivity activity;

    TouristActivity$12(TouristActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallBack(Object telCode, int position) {
        activity.telCodeView.setText((String) telCode);
    }
}
