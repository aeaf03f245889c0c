package com.obratix.android.activity;

import android.view.View;

class TouristActivity$9 implements android.view.View.OnClickListener {

    final TouristActivity activity;

    TouristActivity$9(TouristActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.authIdNumberEdit.setText("");
    }
}
