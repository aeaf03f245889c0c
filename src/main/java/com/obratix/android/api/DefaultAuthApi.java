package com.obratix.android.api;

/**
 * AuthApi used when the dynamic jar does not supply one.
 */
public class DefaultAuthApi implements AuthApi {
}
