/*
 * When the popup is dismissed, resets the root view to its normal background drawable, undoing the
 * swap TelCodePopup makes before showing.
 */
package com.obratix.android.utils;

import android.view.View;
import android.widget.PopupWindow;

class TelCodeDismissListener implements PopupWindow.OnDismissListener {

    private final View view;
    final TelCodePopup owner;

    TelCodeDismissListener(TelCodePopup pop, View view) {
        owner = pop;
        this.view = view;
    }

    @Override
    public void onDismiss() {
        view.setBackgroundResource(DrawableRes.obratix_pop_tel_code_root_shape);
    }
}
