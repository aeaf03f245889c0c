/*
 * Looks up one integer resource identifier by name, once, when the class initializes.
 */
package com.obratix.android.utils;

public final class IntegerRes {
	
	private static String typeName="integer";
	public static final int google_play_services_version=ResourceHelper.resources.getIdentifier("google_play_services_version", typeName, ResourceHelper.packageName);
}
