package com.obratix.android.activity;

import android.view.View;

class TouristActivity$14 implements android.view.View.OnClickListener {

    final TouristActivity activity;

    TouristActivity$14(TouristActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showBindPage();
    }
}
