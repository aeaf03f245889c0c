package com.obratix.android.activity;

import android.view.View;

class TouristActivity$8 implements android.view.View.OnClickListener {

    final TouristActivity activity;

    TouristActivity$8(TouristActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.authNameEdit.setText("");
    }
}
