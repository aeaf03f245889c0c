/*
 * Pay-upgrade button: a click switches the tourist activity to the bind page.
 */
package com.obratix.android.activity;

import android.view.View;

class TouristPayUpgradeClickListener implements android.view.View.OnClickListener {

    final TouristActivity activity;

    TouristPayUpgradeClickListener(TouristActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showBindPage();
    }
}
