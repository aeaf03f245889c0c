/*
 * Finds the device's local IP by letting the OS choose a route for a UDP socket. It remembers the
 * last value so that changes can be reported.
 */
package com.fast.android.dns;

import com.obratix.android.utils.LogUtils;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * 本地IP 工具
 */
public final class LocalIpUtil {
    private static String localIp = "";

    /**
     * 获取本地ip
     */
    public static String getLocalIp() {
        DatagramSocket sock;
        try {
            sock = new DatagramSocket();
            // Connecting a UDP socket sends no packet; it only fixes the local address the OS
            // would use for that route.
            sock.connect(InetAddress.getByName("114.114.114.114"), 53);
        } catch (IOException e) {
            LogUtils.printExceptionStackTrace(e);
            return "";
        }
        InetAddress laddr = sock.getLocalAddress();
        sock.close();
        return laddr.getHostAddress();
    }

    /**
     * 更新本地ip地址
     *
     * @return true表示有更新
     */
    public static synchronized boolean updateLocalIp() {
        String newLocalIp = getLocalIp();
        // The cached value starts as the empty string, so a failed first lookup reports no change.
        if (newLocalIp.equals(localIp)) {
            return false;
        } else {
            localIp = newLocalIp;
            return true;
        }
    }
}
