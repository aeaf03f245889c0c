/*
 * Clear button for the real-name ID number field: a click empties the ID number input on the
 * tourist activity.
 */
package com.obratix.android.activity;

import android.view.View;

class TouristAuthIdDelClickListener implements android.view.View.OnClickListener {

    final TouristActivity activity;

    TouristAuthIdDelClickListener(TouristActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.authIdNumberEdit.setText("");
    }
}
