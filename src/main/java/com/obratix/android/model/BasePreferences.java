/*
 * Gives subclasses one encrypted preference file to read and write by key. The constructor opens
 * the named file with the key SecureKeyManager returns for this context, passing encryptKeys on.
 * getValue, putValue and clear go straight through to that SecurePreferences instance.
 */
package com.obratix.android.model;

import android.content.Context;

import com.obratix.android.utils.SecureKeyManager;
import com.obratix.android.utils.SecurePreferences;

/**
 * A preference file kept encrypted in SecurePreferences, under the device's key from
 * SecureKeyManager.
 */
public class BasePreferences {
    protected final SecurePreferences prefs;

    public BasePreferences(Context context, String name, boolean encryptKeys) {
        prefs = new SecurePreferences(context, name, SecureKeyManager.getInstance(context).getOrCreateKey(), encryptKeys);
    }

    public String getValue(String key) {
        return prefs.get(key);
    }

    public void putValue(String key, String value) {
        prefs.put(key, value);
    }

    public void clear() {
        prefs.clear();
    }
}
