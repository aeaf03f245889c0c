/*
 * Keeps the single guest account under one key. save turns it into a string with SerialUtils, and
 * load turns that string back and casts it to TouristUserParceable.
 */
package com.obratix.android.model;

import android.content.Context;

import com.obratix.android.utils.SerialUtils;

/**
 * The guest account, kept in the preference file "TouristLogin".
 */
public class TouristInfoLoader extends BasePreferences {
    private static final String KEY = "tourist";

    public TouristInfoLoader(Context context) {
        super(context, "TouristLogin", true);
    }

    /**
     * There is no empty fallback here, so callers get whatever deserialize returns when nothing
     * was saved.
     */
    public TouristUserParceable load() {
        return (TouristUserParceable) SerialUtils.deserialize(getValue(KEY));
    }

    public void save(TouristUserParceable tourist) {
        putValue(KEY, SerialUtils.serialize(tourist));
    }
}
