package com.obratix.android.activity;

import android.view.View;

// Enter: on the welcome page onBackPressed hands back the guest's result.
class TouristEnterClickListener implements android.view.View.OnClickListener {

    final TouristActivity activity;

    TouristEnterClickListener(TouristActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
