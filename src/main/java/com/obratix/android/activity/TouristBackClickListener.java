/*
 * Back button on the tourist page: a click runs the activity's own back handling, the same as the
 * system back key.
 */
package com.obratix.android.activity;

import android.view.View;

class TouristBackClickListener implements android.view.View.OnClickListener {

    final TouristActivity activity;

    TouristBackClickListener(TouristActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
