package com.obratix.android.activity;

import com.obratix.android.utils.ResultCallback;

class TouristActivity$12 implements ResultCallback {

    final TouristActivity activity;

    TouristActivity$12(TouristActivity touristactivity) {
        activity = touristactivity;
    }

    @Override
    public void onCallBack(Object obj, int i) {
        activity.telCodeView.setText((String) obj);
    }
}
