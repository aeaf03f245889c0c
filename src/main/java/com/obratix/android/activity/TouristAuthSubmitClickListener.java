/*
 * Submits real-name authentication from the tourist page only after InputValidator accepts both
 * the name and the ID number fields; rejected input submits nothing.
 */
package com.obratix.android.activity;

import android.view.View;

import com.obratix.android.utils.InputValidator;

class TouristAuthSubmitClickListener implements android.view.View.OnClickListener {

    final TouristActivity activity;

    TouristAuthSubmitClickListener(TouristActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (InputValidator.validate(activity.context, activity.authNameEdit, activity.authIdNumberEdit)) {
            activity.submitAuthentication();
        }
    }
}
