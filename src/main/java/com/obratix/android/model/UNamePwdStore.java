package com.obratix.android.model;

import android.content.Context;

import com.obratix.android.utils.SerialUtils;

/**
 * The UNamePwdMap, kept in the preference file "usernamelist".
 */
public class UNamePwdStore extends BasePreferences {
    private static final String KEY = "accounts";

    public UNamePwdStore(Context context) {
        super(context, "usernamelist", true);
    }

    /** The stored map, or an empty one. */
    public UNamePwdMap load() {
        UNamePwdMap map = (UNamePwdMap) SerialUtils.deserialize(getValue(KEY));
        return map == null ? new UNamePwdMap() : map;
    }

    public void save(UNamePwdMap map) {
        putValue(KEY, SerialUtils.serialize(map));
    }
}
