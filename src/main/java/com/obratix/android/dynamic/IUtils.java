package com.obratix.android.dynamic;

import android.content.Context;

import com.obratix.android.model.TouristUserParceable;

/**
 * Session checks the SDK calls through: SdkUtils, or DUtils from the dynamic jar.
 */
public interface IUtils {
	boolean checkIsLogined(Context context);

	boolean checkIsTouristLogined(Context context);

	boolean checkIsTouristLogined(TouristUserParceable tourist);

	void loginoutUser(Context context);

	void loginoutTourist(Context context);
}
