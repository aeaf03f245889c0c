/*
 * Keeps the single logged-in account under one key. save serializes it with SerialUtils, and load
 * casts the deserialized value back to UserParcelable.
 */
package com.obratix.android.model;

import android.content.Context;

import com.obratix.android.utils.SerialUtils;

/**
 * The logged-in account, kept in the preference file "login".
 */
public class UserSession extends BasePreferences {
    private static final String KEY = "user";

    public UserSession(Context context) {
        super(context, "login", true);
    }

    public UserParcelable load() {
        return (UserParcelable) SerialUtils.deserialize(getValue(KEY));
    }

    public void save(UserParcelable user) {
        putValue(KEY, SerialUtils.serialize(user));
    }
}
