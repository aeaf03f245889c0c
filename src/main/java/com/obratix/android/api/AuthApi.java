package com.obratix.android.api;

/**
 * The server's API as the SDK calls it: DefaultAuthApi, or DBSGameSdkAuthApi from the dynamic jar.
 */
public interface AuthApi {
}
