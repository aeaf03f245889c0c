package com.obratix.android.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.activity.ExitActivity;
import com.obratix.android.activity.Login_RegActivity;
import com.obratix.android.callbacklistener.CallbackListener;
import com.obratix.android.callbacklistener.ObraTixError;
import com.obratix.android.model.SdkConfig;
import com.obratix.android.model.TouristInfoLoader;
import com.obratix.android.model.TouristUserParceable;
import com.obratix.android.model.UserParcelable;
import com.obratix.android.model.UserSession;
import com.obratix.android.utils.LogUtils;
import com.obratix.android.utils.StringResourceIds;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * The round trip between a game's call and a screen: each call has its CallingPid, a lock in
 * locks and, once the screen is done, its result JSON in results. The screen puts the result and
 * notifies the lock; the waiting thread hands the result to the game's listener.
 */
public class CallbackHelper {
    public static SparseArray<String> results = new SparseArray<String>();
    public static SparseArray<Object> locks = new SparseArray<Object>();
    private static int lastPid;

    private final Context context;

    public CallbackHelper(Context context) {
        this.context = context;
    }

    /**
     * Starts the screen with extras and a new CallingPid, and waits on a thread for its result.
     */
    public void startForResult(Class<? extends Activity> screen, Bundle extras, final CallbackListener listener) {
        final Integer lock = register();
        new Thread() {
            @Override
            public void run() {
                deliver(await(lock), listener);
            }
        }.start();
        open(screen, extras, lock);
    }

    /**
     * Called on the caller's own thread: opens the exit screen and waits there for its result,
     * which it returns.
     */
    public String requestExit() {
        Integer lock = register();
        open(ExitActivity.class, extras("gameout"), lock);
        return await(lock);
    }

    /** A new CallingPid and its lock, whose value is the CallingPid. */
    private static Integer register() {
        synchronized (CallbackHelper.class) {
            int callingPid = ++lastPid;
            // Each call needs its own monitor, so the Integer is not taken from the shared cache.
            Integer lock = new Integer(callingPid);
            locks.put(callingPid, lock);
            results.remove(callingPid);
            return lock;
        }
    }

    /** Waits until the screen has put the result of the lock's CallingPid, and takes it. */
    private static String await(Integer lock) {
        int callingPid = lock;
        try {
            synchronized (lock) {
                while (results.get(callingPid) == null) {
                    lock.wait();
                }
            }
        } catch (InterruptedException e) {
            LogUtils.printExceptionStackTrace(e);
        }
        synchronized (CallbackHelper.class) {
            String result = results.get(callingPid);
            results.remove(callingPid);
            locks.remove(callingPid);
            return result;
        }
    }

    /** Starts the screen for a caller already waiting on callingPid. */
    private void open(Class<? extends Activity> screen, Bundle extras, int callingPid) {
        Intent intent = new Intent(context, screen);
        intent.putExtras(extras);
        intent.putExtra("CallingPid", callingPid);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The extras every screen reads: intent and the game's ids. */
    public static Bundle extras(String intent) {
        Bundle extras = new Bundle();
        extras.putString("intent", intent);
        extras.putString("appId", SdkConfig.appId);
        extras.putString("channel", SdkConfig.channel);
        extras.putString("serverId", SdkConfig.serverId);
        extras.putString("merchantId", SdkConfig.merchantId);
        extras.putString("key", SdkConfig.key);
        extras.putString("appKey", SdkConfig.appKey);
        return extras;
    }

    /**
     * The guest became the account username: the login screen opens with it filled in, and its
     * login answers the waiting caller.
     */
    public void callbackLogin(int callingPid, String username, String password) {
        Bundle extras = extras("tourist_bind");
        extras.putString("username", username);
        extras.putString("password", password);
        open(Login_RegActivity.class, extras, callingPid);
    }

    /** The guest switches account: the login screen's emptied form answers the waiting caller. */
    public void callbackSwitchAccount(int callingPid) {
        Bundle extras = extras("login");
        extras.putBoolean("isSwitchUser", true);
        open(Login_RegActivity.class, extras, callingPid);
    }

    /** The screen logged in: the caller gets the stored user's session, or else the guest's. */
    public void onSuccess(int callingPid) {
        JSONObject json = new JSONObject();
        try {
            json.put("result", "1");
            UserParcelable user = new UserSession(context).load();
            if (user != null && DynamicSdkLoader.utils.checkIsLogined(context)) {
                json.put("uid", user.uid);
                json.put("username", TextUtils.isEmpty(user.username) ? user.nickname : user.username);
                json.put("nickname", user.nickname);
                json.put("access_token", user.access_token);
                json.put("expire_times", user.expire_in);
                json.put("refresh_token", user.refresh_token);
            } else {
                TouristUserParceable tourist = new TouristInfoLoader(context).load();
                json.put("uid", tourist.uid);
                json.put("username", tourist.nickname);
                json.put("nickname", tourist.nickname);
                json.put("access_token", tourist.access_token);
                json.put("expire_times", tourist.expire_in);
                json.put("refresh_token", tourist.refresh_token);
            }
        } catch (Exception e) {
            LogUtils.printExceptionStackTrace(e);
        }
        notifyResult(callingPid, json.toString());
    }

    /** The screen closed without a login: the caller gets 6001. */
    public void onFailure(int callingPid) {
        JSONObject json = new JSONObject();
        try {
            json.put("result", -1);
            json.put("error_code", 6001);
            json.put("error_msg", context.getString(StringResourceIds.obratix_user_login_cancel));
        } catch (Exception e) {
            LogUtils.printExceptionStackTrace(e);
        }
        notifyResult(callingPid, json.toString());
    }

    /**
     * The screen closed: the caller gets result "1", with switch_account "true" when the user
     * logged out to change account.
     */
    public void notifyCallback(int callingPid, boolean switchAccount) {
        JSONObject json = new JSONObject();
        try {
            json.put("result", "1");
            json.put("switch_account", String.valueOf(switchAccount));
        } catch (Exception e) {
            LogUtils.printExceptionStackTrace(e);
        }
        notifyResult(callingPid, json.toString());
    }

    private static void notifyResult(int callingPid, String result) {
        results.put(callingPid, result);
        Object lock = locks.get(callingPid);
        if (lock != null) {
            synchronized (lock) {
                lock.notifyAll();
            }
        }
    }

    /**
     * result 1 is a success with the result's fields; anything else a failure with its
     * error_code and error_msg.
     */
    static void deliver(String result, CallbackListener listener) {
        JSONObject json;
        try {
            json = new JSONObject(result);
        } catch (Exception e) {
            listener.onError(new ObraTixError(-1, result));
            return;
        }
        if (json.optInt("result", -1) != 1) {
            listener.onFailed(new ObraTixError(json.optInt("error_code", -1), json.optString("error_msg")));
            return;
        }
        Bundle bundle = new Bundle();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            bundle.putString(key, json.optString(key));
        }
        listener.onSuccess(bundle);
    }
}
