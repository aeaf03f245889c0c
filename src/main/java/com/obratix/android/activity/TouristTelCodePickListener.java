/*
 * Receives the chosen country code and shows it in the telephone code view; the item must be a
 * String, and position is ignored.
 */
package com.obratix.android.activity;

import com.obratix.android.utils.ResultCallback;

class TouristTelCodePickListener implements ResultCallback {

    final TouristActivity activity;

    TouristTelCodePickListener(TouristActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallBack(Object telCode, int position) {
        activity.telCodeView.setText((String) telCode);
    }
}
