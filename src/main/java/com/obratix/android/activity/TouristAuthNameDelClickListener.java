/*
 * Clear button for the real-name name field: a click empties the name input on the tourist
 * activity.
 */
package com.obratix.android.activity;

import android.view.View;

class TouristAuthNameDelClickListener implements android.view.View.OnClickListener {

    final TouristActivity activity;

    TouristAuthNameDelClickListener(TouristActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.authNameEdit.setText("");
    }
}
