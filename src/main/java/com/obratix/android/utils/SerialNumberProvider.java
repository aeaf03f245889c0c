package com.obratix.android.utils;

import android.os.Build;

/**
 * The device's serial number, for DeviceIdUtils.
 */
class SerialNumberProvider {
    static String getSerial() {
        return Build.SERIAL;
    }
}
