package com.obratix.android.activity;

import android.view.View;

// Upgrade: shows the bind page.
class TouristActivity$5 implements android.view.View.OnClickListener {

    final TouristActivity activity;

    TouristActivity$5(TouristActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showBindPage();
    }
}
