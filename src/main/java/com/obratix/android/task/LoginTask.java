/*
 * Logs in with username, pwd, uid and access_key from extras and stores code 1 and the auth on
 * success. Server errors go through fail. Network errors first try an offline login against the
 * cached user info, and only if that fails report a check-network message.
 */
package com.obratix.android.task;

import android.content.Context;
import android.os.Bundle;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.api.ObraTixAuth;
import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.api.SessionRefreshThread;
import com.obratix.android.callbacklistener.TaskCallBackListener;
import com.obratix.android.model.UserParcelable;
import com.obratix.android.model.UserinfoCache;
import com.obratix.android.model.UserinfoCacheReader;
import com.obratix.android.utils.LogUtils;
import com.obratix.android.utils.StringResourceIds;

import java.io.IOException;

import org.apache.http.HttpException;

public class LoginTask extends BaseTask {
    public LoginTask(Context context, TaskCallBackListener listener, Bundle extras) {
        super(context, listener, extras);
    }

    protected Bundle runLogin(String... args) {
        String username = extras.getString("username");
        String pwd = extras.getString("pwd");
        String uid = extras.getString("uid");
        String access_key = extras.getString("access_key");
        try {
            ObraTixAuth auth = DynamicSdkLoader.authApi.login(context, username, pwd, uid, access_key);
            extras.putInt("code",1);
            extras.putParcelable("auth",auth);
        } catch (ObraTixExceptionCode e) {
            LogUtils.printExceptionStackTrace(e);
            int errorCode = e.mCode;
            String errorStr = e.getMessage();
            if (e.mCode != ObraTixExceptionCode.E_FAIL) {
                errorStr = ObraTixExceptionCode.getErrorMessage(errorCode);
            }
            fail(errorCode, errorStr);
        } catch (HttpException | IOException e) {
            // Network failure: fall back to a cached account whose stored password matches
            UserinfoCache userinfoCache = new UserinfoCacheReader(context).load();
            LogUtils.d("userinfocache---",userinfoCache.mUserinfoList.toString());
            // The offline path needs a non-empty cache, an entry keyed by this username, and a
            // stored password equal to pwd.
            if (userinfoCache.mUserinfoList.size() > 0) {
                UserParcelable user = userinfoCache.mUserinfoList.get(username);
                if (user != null && user.password.equals(pwd)) {
                    // Cancels any existing auth, login or channel thread before the login slot is
                    // replaced, so a superseded refresh thread does not keep running.
                    TaskThreads.stopAll();
                    // The new session refresh thread carries the cached user together with the uid
                    // and access key from this request.
                    TaskThreads.loginThread = new SessionRefreshThread(context, user, uid, access_key);
                    TaskThreads.loginThread.start();
                    // The auth is built from the cached user, and the task reports plain success
                    // with code 1.
                    ObraTixAuth auth = ObraTixAuth.mergeMyUserinfoCacheWithUser(user);
                    extras.putInt("code",1);
                    extras.putParcelable("auth",auth);
                    return extras;
                }
            }
            LogUtils.printExceptionStackTrace(e);
            // Reached when the cache is empty or has no matching user. Network failure uses e_code
            // 1 and the localized check-network text.
            fail(1, context.getResources().getString(StringResourceIds.obratix_please_check_net));
        }
        return extras;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runLogin((String[]) params);
    }

}
