package com.obratix.android.utils;

import android.bluetooth.BluetoothAdapter;

/**
 * The Bluetooth adapter's address, for DeviceIdUtils; null where there is none.
 */
class BluetoothMacProvider {
    static String getMac() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return adapter == null ? null : adapter.getAddress();
        } catch (Exception e) {
            return null;
        }
    }
}
