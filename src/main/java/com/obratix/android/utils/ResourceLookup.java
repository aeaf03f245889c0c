package com.obratix.android.utils;

/**
 * ResourceHelper under the name that IdResources, StringResourceIds and ObraTixExceptionCode read.
 * ResourceHelper.init fills both.
 */
public final class ResourceLookup extends ResourceHelper {
    private ResourceLookup() {
    }
}
