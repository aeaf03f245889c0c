/*
 * Shows a list in a dropdown PopupWindow under a root view. The constructor inflates the content
 * and finds the ListView, and setAdapterAndCallback wires in the data and item clicks. Each show
 * call builds a new PopupWindow, swaps the root's background while it is open, and attaches a
 * dismiss listener that restores the background.
 */
package com.obratix.android.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

public class TelCodePopup {
    ResultCallback callback;
    DataListAdapter adapter;

    public PopupWindow popupWindow;
    private ListView listView;

    private View contentView;
    private Context context;

    public TelCodePopup(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        contentView = View.inflate(context, LayoutRes.obratix_pop_tel_code_layout, null);
        listView = (ListView) contentView.findViewById(IdResources.obratix_pop_tel_code_listview);
    }

    /**
     * Does nothing before the first show, since popupWindow is created only there.
     */
    public void refresh() {
        if (popupWindow != null) {
            popupWindow.update();
        }
    }

    public void showPopup(View root, View anchor) {
        // The background is swapped before showing. The dismiss listener set below puts the normal
        // shape back.
        root.setBackgroundResource(DrawableRes.obratix_pop_tel_code_root_layout_layerlist);
        if (anchor != null) {
            popupWindow = new PopupWindow(contentView, root.getWidth(), anchor.getHeight());
        } else {
            // With no anchor, the height comes from measuring the list's own content.
            popupWindow = new PopupWindow(contentView, root.getWidth(), ListHeightUtils.measureHeight(listView));
        }
        // Together with the non-null transparent background, these settings let touches outside
        // the popup close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(new TelCodeDismissListener(this, root));
        popupWindow.update();
        popupWindow.showAsDropDown(root);
    }


    public void showPopupWithCallback(View root, View anchor, final DismissCallback listener) {
        root.setBackgroundResource(DrawableRes.obratix_pop_tel_code_root_layout_layerlist);
        if (anchor != null) {
            // Uses half the anchor's height, so a 400 px anchor gives a 200 px popup.
            popupWindow = new PopupWindow(contentView, root.getWidth(), (int) (anchor.getHeight() * 0.5f));
        } else {
            popupWindow = new PopupWindow(contentView, root.getWidth(), ListHeightUtils.measureHeight(listView));
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(new TelCodeDismissCallbackListener(this, root, listener));
        popupWindow.update();
        popupWindow.showAsDropDown(root);
    }

    /**
     * Must be called before the user can tap a row, because the click listener reads the adapter
     * and callback fields directly.
     */
    public void setAdapterAndCallback(DataListAdapter adapter, ResultCallback callback) {
        this.callback = callback;
        this.adapter = adapter;
        listView.setAdapter(this.adapter);
        listView.setOnItemClickListener(new TelCodeItemClickListener(this));
    }

}
