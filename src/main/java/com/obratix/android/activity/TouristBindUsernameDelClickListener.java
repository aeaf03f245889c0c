/*
 * Clear button for the bind page's username field: a click empties the phone number input on the
 * tourist activity.
 */
package com.obratix.android.activity;

import android.view.View;

class TouristBindUsernameDelClickListener implements android.view.View.OnClickListener {

    final TouristActivity activity;

    TouristBindUsernameDelClickListener(TouristActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.bindUsernameEdit.setText("");
    }
}
