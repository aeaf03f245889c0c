/*
 * Looks up the tapped row's item in the popup adapter's data list and passes it with its position
 * to the popup's ResultCallback, then dismisses the popup. The adapter and callback must be set
 * first.
 */
package com.obratix.android.utils;

import android.view.View;
import android.widget.AdapterView;

class TelCodeItemClickListener implements AdapterView.OnItemClickListener {

    final TelCodePopup owner;

    TelCodeItemClickListener(TelCodePopup pop) {
        owner = pop;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Object model = owner.adapter.getDataList().get(position);
        owner.callback.onCallBack(model, position);
        owner.popupWindow.dismiss();
    }

}
