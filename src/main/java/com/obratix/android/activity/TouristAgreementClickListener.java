package com.obratix.android.activity;

import android.view.View;

// The bind page's agreement link: the agreement page.
class TouristAgreementClickListener implements android.view.View.OnClickListener {

    final TouristActivity activity;

    TouristAgreementClickListener(TouristActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showAgreement();
    }
}
