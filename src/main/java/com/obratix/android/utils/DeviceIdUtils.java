/*
 * Builds one device identifier by joining four hardware values with '|' separators: the Wi-Fi MAC,
 * a Bluetooth address from a system property, a Bluetooth MAC from a provider, and the serial. The
 * joined string is then scrambled with a chained XOR and Base64-encoded. The Wi-Fi MAC, provider
 * Bluetooth MAC and serial are each looked up through a synchronized accessor that keeps the
 * result in a static cache for the rest of the process. getWifiMac tries a system property first,
 * then WifiManager, then the wlan0 network interface.
 */
package com.obratix.android.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * 获取手机硬件信息
 */
@SuppressLint("DefaultLocale")
public class DeviceIdUtils {


    private static String wifiMacCache = null;
    private static String btMacCache = null;
    private static String serialCache = null;

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static String getWlanMacAddress() {
        try {
            // If no interfaces are listed, the exception is caught and the sentinel text below is
            // returned, never null.
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (intf.getName().equalsIgnoreCase("wlan0")) {
                    //mac硬件地址
                    byte[] mac = intf.getHardwareAddress();
                    // wlan0 exists but reports no hardware address, so an empty string is returned
                    // rather than the sentinel.
                    if (mac == null) return "";
                    StringBuilder buf = new StringBuilder();
                    for (byte aMac : mac) {
                        buf.append(String.format("", aMac));
                    }
                    //去除字符串尾部的最后一个字符
                    if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                    return buf.toString();
                }
            }
        } catch (Exception ex) {
            LogUtils.printExceptionStackTrace(ex);
        }
        return "can't get wifimac";
    }

    public static String getDeviceId(Context context) {
        StringBuffer deviceId = new StringBuffer();
        String anydata = getWifiMac(context);
        String mac;
        // Each part is appended only if it passes isValidMac, but every separator is appended, so
        // empty parts still keep their slot.
        if (anydata != null) {
            mac = anydata.replaceAll("", "").toLowerCase();
            if (isValidMac(mac)) {
                deviceId.append(mac);
            }
        }
        deviceId.append('|');

        // bluetooth mac  BT mac
        anydata = FileUtils.getSystemProperty("persist.service.bdroid.bdaddr");
        // getSystemProperty returns an empty string rather than null on failure, so no null check
        // is needed here.
        if (anydata.length() > 0) {
            mac = anydata.replaceAll("", "").toLowerCase();
            if (isValidMac(mac)) {
                deviceId.append(mac);
            }
        }

        deviceId.append('|');

        anydata = getBtMac();
        if (anydata != null) {
            deviceId.append(anydata.toLowerCase());
        }

        deviceId.append('|');
        anydata = getSerial();
        if (anydata != null) {
            deviceId.append(anydata.toLowerCase());
        }
        String sid;
        // The three separators are always present, so a length below 4 means all four parts are
        // empty and "|||" is returned unencoded.
        if (deviceId.length() < 4) {
            sid = deviceId.toString();
        } else {
            // 每个字节与前一个字节异或后再做Base64编码
            byte[] tid = deviceId.toString().getBytes();
            // Each byte is XORed with the byte before it after that byte has already changed, so
            // the chain carries forward. Example: "a|" gives bytes 0x61,0x7C with length 2, so
            // tid[0]=0x61^0x02=0x63 and tid[1]=0x7C^0x63=0x1F.
            tid[0] ^= (tid.length & 0xFF);
            for (int c = 1; c < tid.length; c++)
                tid[c] ^= tid[c - 1];
            try {
                // With the DEFAULT flags the encoded text may contain line terminators.
                sid = new String(Base64.encode(tid, Base64.DEFAULT));
            } catch (Exception ex) {
                sid = deviceId.toString();
            }
        }
        return sid;
    }

    /**
     * 长度为12且并非所有字符都相同
     */
    private static boolean isValidMac(String mac) {
        // Rejects any length other than 12 and any string of one repeated character, such as
        // "000000000000" or "ffffffffffff".
        if (mac == null || mac.length() != 12) return false;
        char c = mac.charAt(0);
        for (int i = 1; i < mac.length(); i++) {
            if (c != mac.charAt(i)) return true;
        }
        return false;
    }

    private static synchronized String getBtMac() {
        // A null from the provider is not cached, so a failed lookup is retried on the next call.
        if (btMacCache != null) return btMacCache;
        btMacCache = BluetoothMacProvider.getMac();
        return btMacCache;
    }

    /**
     * 获取WifiMac地址
     *
     */
    private static synchronized String getWifiMac(Context context) {
        try {
            if (wifiMacCache != null) return wifiMacCache;

            // An empty property value is still non-null, so if the method returns before the
            // WifiManager lookup, the empty string stays cached and later calls do not retry.
            wifiMacCache = FileUtils.getSystemProperty("wlan.lge.wifimac");
            if (wifiMacCache.length() > 0) return wifiMacCache;
            if (context == null) return wifiMacCache;

            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) return wifiMacCache;

            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo == null) return wifiMacCache;

            wifiMacCache = wifiInfo.getMacAddress();
            if (TextUtils.isEmpty(wifiMacCache) || "".equals(wifiMacCache)) {
                // The network-interface fallback is used only on API 9 and higher. On older
                // devices a null result stays uncached.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    wifiMacCache = getWlanMacAddress();
                }
            }
        } catch (Exception ex) {
        }
        return wifiMacCache;
    }

    private static synchronized String getSerial() {
        if (serialCache != null) return serialCache;
        serialCache = SerialNumberProvider.getSerial();
        return serialCache;
    }

}
