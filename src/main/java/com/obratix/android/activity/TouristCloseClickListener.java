/*
 * Close button on the tourist page: a click cancels the pending payment through the activity.
 */
package com.obratix.android.activity;

import android.view.View;

class TouristCloseClickListener implements android.view.View.OnClickListener {

    final TouristActivity activity;

    TouristCloseClickListener(TouristActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cancelPayment();
    }
}
