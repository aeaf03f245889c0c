/*
 * When the popup is dismissed, resets the root view to its normal background drawable and then
 * notifies the caller's DismissCallback. The listener must be non-null.
 */
package com.obratix.android.utils;

import android.view.View;
import android.widget.PopupWindow;

class TelCodeDismissCallbackListener implements PopupWindow.OnDismissListener {

    private final View view;
    private final DismissCallback listener;

    final TelCodePopup owner;

    TelCodeDismissCallbackListener(TelCodePopup pop, View view, DismissCallback callback) {
        owner = pop;
        this.view = view;
        this.listener = callback;
    }

    @Override
    public void onDismiss() {
        view.setBackgroundResource(DrawableRes.obratix_pop_tel_code_root_shape);
        listener.onDismiss();
    }
}
