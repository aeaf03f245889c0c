/*
 * Declares the session checks, logouts, input checks and size conversion that the SDK calls
 * through one swappable implementation; CallbackHelper.onSuccess uses checkIsLogined to choose
 * between the stored user's session and the guest's.
 */
package com.obratix.android.dynamic;

import android.content.Context;

import com.obratix.android.model.TouristUserParceable;

/**
 * Session checks the SDK calls through: SdkUtils, or DUtils from the dynamic jar.
 */
public interface IUtils {
	boolean checkIsLogined(Context context);

	boolean checkIsTouristLogined(Context context);

	/**
	 * Overload that checks a guest the caller already holds instead of one reached through a
	 * context.
	 */
	boolean checkIsTouristLogined(TouristUserParceable tourist);

	void loginoutUser(Context context);

	void loginoutTourist(Context context);

	void loginout(Context context);

	int checkLoginedStatus(Context context);

	int checkTouristLoginedStatus(Context context);

	boolean checkPassword(String password);

	boolean checkAccount4Bili(String username);

	boolean checkAccountQQ(String username);

	boolean checkPhone(String text);

	int dip2px(Context context, float dp);
}
