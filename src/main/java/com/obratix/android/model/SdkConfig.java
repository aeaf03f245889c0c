package com.obratix.android.model;

/**
 * The game's and the device's ids, set by ObraTix and the screens, and sent with each request.
 */
public class SdkConfig {
    public static String appId;
    public static String channel;
    public static String serverId;
    public static String merchantId;
    public static String key;
    public static String appKey;
    public static String appGameKey;
    public static String gameToken;
    public static String loginExtra;
    public static String sign;
    public static String channelId;
    public static String sdkVersion;
    public static String gameId;
    public static String serverName;
    public static String gameVersion;
    public static String deviceId;
    public static String packageName;
}
