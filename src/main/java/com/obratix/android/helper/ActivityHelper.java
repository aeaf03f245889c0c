package com.obratix.android.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.obratix.android.api.ObraTixAuth;
import com.obratix.android.api.SdkSettings;
import com.obratix.android.model.TouristInfoLoader;
import com.obratix.android.model.UserParcelable;
import com.obratix.android.model.UserSession;
import com.obratix.android.model.UserinfoCache;
import com.obratix.android.model.UserinfoCacheReader;

/**
 * Saves logins and auths into the stores: the session (UserSession, "login"), the offline cache
 * of accounts with their passwords (UserinfoCacheReader, "userinfoCache") and the guest store
 * (TouristInfoLoader).
 */
public class ActivityHelper {
    private static final ActivityHelper instance = new ActivityHelper();
    private Activity activity;

    public static ActivityHelper getInstance() {
        return instance;
    }

    public ActivityHelper init(Activity activity) {
        this.activity = activity;
        return this;
    }

    /** Removes the stored user session. */
    public void clearSession() {
        new UserSession(activity).clear();
    }

    /** Removes the stored guest. */
    public void clearTouristAccount() {
        new TouristInfoLoader(activity).clear();
    }

    /** Stores auth as the session of a login through platform (0 = account, else the channel). */
    public void saveAuth(ObraTixAuth auth, int platform) {
        UserParcelable user = userOf(auth, null, null);
        user.platform = platform;
        saveUserLogin(user, null);
    }

    /** Stores auth as the session of the account logged in with username and password. */
    public void saveAuthCredentials(ObraTixAuth auth, String username, String password) {
        saveUserLogin(userOf(auth, username, password), null);
    }

    public void saveAuth(ObraTixAuth auth, String username, String password) {
        saveAuthCredentials(auth, username, password);
    }

    /**
     * Stores user, updated from auth when there is one, as the session; with a username and a
     * password it also goes into the offline cache under that username.
     */
    public void saveUserLogin(UserParcelable user, ObraTixAuth auth) {
        if (auth != null) {
            merge(user, auth);
        }
        user.last_login_time = SdkSettings.currentTime();
        new UserSession(activity).save(user);
        if (!TextUtils.isEmpty(user.username) && !TextUtils.isEmpty(user.password)) {
            UserinfoCacheReader reader = new UserinfoCacheReader(activity);
            UserinfoCache cache = reader.load();
            cache.mUserinfoList.put(user.username, user);
            reader.save(cache);
        }
    }

    public void saveUser(UserParcelable user, ObraTixAuth auth) {
        saveUserLogin(user, auth);
    }

    /** A user's login answered by the server (automatic login). */
    public void notifyLogin(UserParcelable user, ObraTixAuth auth) {
        saveUserLogin(user, auth);
    }

    /** A channel login answered by the server. */
    public void notifyPlatformLogin(ObraTixAuth auth, int platform) {
        saveAuth(auth, platform);
    }

    /** An account's password login answered by the server. */
    public void notifyAccountLogin(UserParcelable user, ObraTixAuth auth) {
        saveUserLogin(user, auth);
    }

    /** The user of auth, with the username (auth's when empty) and password typed at login. */
    static UserParcelable userOf(ObraTixAuth auth, String username, String password) {
        UserParcelable user = new UserParcelable();
        user.username = username;
        user.password = password;
        merge(user, auth);
        return user;
    }

    private static void merge(UserParcelable user, ObraTixAuth auth) {
        user.uid = auth.mMid;
        user.access_token = auth.mAccessKey;
        user.refresh_token = auth.mRefreshToken;
        user.expire_in = millis(auth.mExpires);
        user.long_expire_in = millis(auth.mLongExpires);
        if (TextUtils.isEmpty(user.username)) {
            user.username = auth.mUName;
        }
        user.nickname = TextUtils.isEmpty(auth.mNickname) ? auth.mUName : auth.mNickname;
        user.avatar = auth.mAvatar;
        user.s_avatar = auth.mBig_Avatar;
    }

    /** ObraTixAuth's times are epoch milliseconds as text; null when there is none. */
    private static Long millis(String text) {
        try {
            return Long.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
