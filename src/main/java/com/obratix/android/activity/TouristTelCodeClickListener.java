/*
 * Country code button: a click asks the tourist activity to open its country picker.
 */
package com.obratix.android.activity;

import android.view.View;

class TouristTelCodeClickListener implements android.view.View.OnClickListener {

    final TouristActivity activity;

    TouristTelCodeClickListener(TouristActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showCountryPicker();
    }
}
