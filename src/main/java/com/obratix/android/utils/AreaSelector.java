package com.obratix.android.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.obratix.android.model.CountryCode;

/**
 * The area list of the phone-registration screen: picking an area selects it in
 * CountryList.index and shows its name in the area text and "+" and its code beside the phone
 * field of the root view, which also shows the selected code from the start. The list opens as
 * a dialog over the screen, so the title view it is given is not needed to place it.
 */
public class AreaSelector {
    private final Context context;
    private final TextView areaName;
    private final TextView code;

    public AreaSelector(Context context, TextView areaName, View title, View root, View anchor) {
        this.context = context;
        this.areaName = areaName;
        this.code = (TextView) root.findViewById(IdResources.obratix_register_code);
        showCode();
    }

    private void showCode() {
        code.setText("+" + ((CountryCode) CountryList.countries.get(CountryList.index)).getCode());
    }

    public void show() {
        String[] names = new String[CountryList.countries.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((CountryCode) CountryList.countries.get(i)).getName();
        }
        new AlertDialog.Builder(context).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CountryList.index = which;
                areaName.setText(((CountryCode) CountryList.countries.get(which)).getName());
                showCode();
            }
        }).show();
    }
}
