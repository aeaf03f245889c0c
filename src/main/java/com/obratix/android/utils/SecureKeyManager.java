/*
 * Supplies one persistent key per install, kept in the "bili_key" preferences under "secure_key".
 * getOrCreateKey checks the in-memory cache, then the stored value, then the IMEI, the IMSI and
 * the Android ID, and finally a random UUID, saving the first non-empty one it finds. getInstance
 * gives a process-wide instance through double-checked locking on a volatile field. The
 * no-argument constructor leaves prefs and context null, so the other methods need the Context
 * constructor.
 */
package com.obratix.android.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

public class SecureKeyManager {
    public SharedPreferences prefs;
    private String cachedKey;
    private static volatile SecureKeyManager instance;
    private Context context;

    public SecureKeyManager() {
    }

    public SecureKeyManager(Context context) {
        // The application context is kept so the singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences("bili_key", Context.MODE_PRIVATE);
    }

    public static SecureKeyManager getInstance(Context context) {

        // Only the context from the first call builds the instance. Contexts passed later are
        // ignored.
        if (instance == null) {
            synchronized (SecureKeyManager.class) {
                if (instance == null) instance = new SecureKeyManager(context);
            }
        }
        return instance;

    }

    /**
     * 安卓ID
     */
    public String getAndroidId() {
        String androidID = null;
        try {
            ContentResolver cr = this.context.getContentResolver();
            // Read from Settings.System under the key "android_id". An absent value yields null
            // and the key chain moves on.
            androidID = Settings.System.getString(cr, "android_id");
        } catch (Exception e) {
            LogUtils.printExceptionStackTrace(e);
        }

        return androidID;
    }


    public String getOrCreateKey() {

        if (!TextUtils.isEmpty(cachedKey)) {
            return cachedKey;
        }


        cachedKey = loadKey();
        if (!TextUtils.isEmpty(cachedKey)) {
            return cachedKey;
        }

        // The telephony lookups catch failures such as a missing permission and return null, so
        // the chain falls through to the next source.
        cachedKey = getDeviceId();
        if (!TextUtils.isEmpty(cachedKey)) {
            saveKey(cachedKey);
            return cachedKey;
        }

        cachedKey = getSubscriberId();
        if (!TextUtils.isEmpty(cachedKey)) {
            saveKey(cachedKey);
            return cachedKey;
        }

        cachedKey = getAndroidId();
        if (!TextUtils.isEmpty(cachedKey)) {
            saveKey(cachedKey);
            return cachedKey;
        }

        cachedKey = UUID.randomUUID().toString(); // gen uuid
        if (!TextUtils.isEmpty(cachedKey)) {
            saveKey(cachedKey);
            return cachedKey;
        }

        return null;
    }


    public void saveKey(String key) {
        // commit writes synchronously on the calling thread.
        prefs.edit().putString("secure_key", key).commit();
    }

    public String loadKey() {
        return prefs.getString("secure_key", "");
    }

    public String getSubscriberId() {
        String imsi = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imsi = telephonyManager.getSubscriberId();
        } catch (Exception e) {
            LogUtils.printExceptionStackTrace(e);
        }
        return imsi;
    }

    public String getDeviceId() {
        String imei = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = telephonyManager.getDeviceId();
        } catch (Exception e) {
            LogUtils.printExceptionStackTrace(e);
        }
        return imei;
    }

    public void clearKey() {
        // An empty cache counts as unset in getOrCreateKey, so the next call rebuilds the key. It
        // gives the same value whenever a hardware source is still available.
        cachedKey = "";
        prefs.edit().remove("secure_key").commit();
    }
}
