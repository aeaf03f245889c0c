/*
 * Welcome page button whose click runs the same showBindPage step as the pay-upgrade button,
 * leading into the bind flow that TouristBindListener completes.
 */
package com.obratix.android.activity;

import android.view.View;

// Upgrade: shows the bind page.
class TouristWelcomeUpgradeClickListener implements android.view.View.OnClickListener {

    final TouristActivity activity;

    TouristWelcomeUpgradeClickListener(TouristActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showBindPage();
    }
}
