/*
 * Immutable network description made of a connection status and a subtype number, with shared
 * constants for no network and Wi-Fi, both with subtype 0.
 */
package com.fast.android.dns;

/**
 * 用来描述 网络信息。
 *
 */
public final class NetworkInfo {
    public final NetSatus status;
    public final int subType;

    public static final NetworkInfo noNetwork = new NetworkInfo(
            NetSatus.NO_NETWORK, 0);
    public static final NetworkInfo wifi = new NetworkInfo(
            NetSatus.WIFI, 0);

    public NetworkInfo(NetSatus status, int subType) {
        this.status = status;
        this.subType = subType;
    }

    public enum NetSatus {
        NO_NETWORK,
        WIFI,
        MOBILE
    }
}
