package com.fast.android.dns;

/**
 * 用来描述 网络信息。
 *
 */
public final class NetworkInfo {
    public final NetworkInfo$NetSatus status;
    public final int subType;

    /**
     * Shared instances for the two states that carry no subtype; both use subType 0.
     */
    public static final NetworkInfo noNetwork = new NetworkInfo(
            NetworkInfo$NetSatus.NO_NETWORK, 0);
    public static final NetworkInfo wifi = new NetworkInfo(
            NetworkInfo$NetSatus.WIFI, 0);

    public NetworkInfo(NetworkInfo$NetSatus status, int subType) {
        this.status = status;
        this.subType = subType;
    }
}
