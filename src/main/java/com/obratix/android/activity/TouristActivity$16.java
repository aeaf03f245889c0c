package com.obratix.android.activity;

import android.view.View;

class TouristActivity$16 implements android.view.View.OnClickListener {

    final TouristActivity activity;

    TouristActivity$16(TouristActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.bindUsernameEdit.setText("");
    }
}
