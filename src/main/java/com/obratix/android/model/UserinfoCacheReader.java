package com.obratix.android.model;

import android.content.Context;

import com.obratix.android.utils.SerialUtils;

/**
 * The UserinfoCache, kept in the preference file "userinfoCache".
 */
public class UserinfoCacheReader extends BasePreferences {
    private static final String KEY = "cache";

    public UserinfoCacheReader(Context context) {
        super(context, "userinfoCache", true);
    }

    /** The stored cache, or an empty one. */
    public UserinfoCache load() {
        UserinfoCache cache = (UserinfoCache) SerialUtils.deserialize(getValue(KEY));
        return cache == null ? new UserinfoCache() : cache;
    }

    public void save(UserinfoCache cache) {
        putValue(KEY, SerialUtils.serialize(cache));
    }
}
