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
    public int checkLoginedStatus(Context context) {
        UserParcelable user = new UserSession(context).load();
        return user == null ? STATUS_INVALID : sessionStatus(user.access_token, user.expire_in);
    }

    @Override
    public int checkTouristLoginedStatus(Context context) {
        TouristUserParceable tourist = new TouristInfoLoader(context).load();
        return tourist == null ? STATUS_INVALID : sessionStatus(tourist.access_token, tourist.expire_in);
    }

    @Override
    public boolean checkIsLogined(Context context) {
        return checkLoginedStatus(context) == STATUS_NONE;
    }

    @Override
    public boolean checkIsTouristLogined(Context context) {
        return checkTouristLoginedStatus(context) == STATUS_NONE;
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

    /** Logs out the user and the guest. */
    @Override
    public void loginout(Context context) {
        loginoutUser(context);
        loginoutTourist(context);
    }

    /** 6 to 16 characters, no spaces. */
    @Override
    public boolean checkPassword(String password) {
        return password.matches("\\S{6,16}");
    }

    /** 4 to 16 letters, digits or underscores. */
    @Override
    public boolean checkAccount4Bili(String username) {
        return username.matches("[A-Za-z0-9_]{4,16}");
    }

    /** Looks like a QQ number: 5 to 10 digits, not starting with 0. */
    @Override
    public boolean checkAccountQQ(String username) {
        return username.matches("[1-9][0-9]{4,9}");
    }

    /** Looks like a phone number: 6 to 12 digits. */
    @Override
    public boolean checkPhone(String text) {
        return text.matches("[0-9]{6,12}");
    }

    @Override
    public int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
