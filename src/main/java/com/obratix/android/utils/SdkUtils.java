package com.obratix.android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.obratix.android.dynamic.IUtils;
import com.obratix.android.model.TouristInfoLoader;
import com.obratix.android.model.TouristUserParceable;
import com.obratix.android.model.UserParcelable;
import com.obratix.android.model.UserSession;

/**
 * IUtils used when the dynamic jar does not supply one: answers from the stored sessions.
 */
public class SdkUtils implements IUtils {
    /** A stored session whose token is still valid. */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_EXPIRED = 1;
    /** No session, or one without a token. */
    public static final int STATUS_INVALID = 2;

    static int sessionStatus(String accessToken, Long expireIn) {
        if (TextUtils.isEmpty(accessToken)) {
            return STATUS_INVALID;
        }
        if (expireIn == null || expireIn < System.currentTimeMillis()) {
            return STATUS_EXPIRED;
        }
        return STATUS_NONE;
    }

    @Override
    public boolean checkIsLogined(Context context) {
        UserParcelable user = new UserSession(context).load();
        return user != null && sessionStatus(user.access_token, user.expire_in) == STATUS_NONE;
    }

    @Override
    public boolean checkIsTouristLogined(Context context) {
        return checkIsTouristLogined(new TouristInfoLoader(context).load());
    }

    @Override
    public boolean checkIsTouristLogined(TouristUserParceable tourist) {
        return tourist != null && sessionStatus(tourist.access_token, tourist.expire_in) == STATUS_NONE;
    }

    @Override
    public void loginoutUser(Context context) {
        new UserSession(context).clear();
    }

    @Override
    public void loginoutTourist(Context context) {
        new TouristInfoLoader(context).clear();
    }
}
