package com.obratix.android.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import com.obratix.android.callbacklistener.CallbackListener;
import com.obratix.android.callbacklistener.ObraTixError;
import com.obratix.android.utils.LogUtils;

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
        final int callingPid;
        final Integer lock;
        synchronized (CallbackHelper.class) {
            callingPid = ++lastPid;
            // Each call needs its own monitor, so the Integer is not taken from the shared cache.
            lock = new Integer(callingPid);
            locks.put(callingPid, lock);
            results.remove(callingPid);
        }
        new Thread() {
            @Override
            public void run() {
                String result;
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
                    result = results.get(callingPid);
                    results.remove(callingPid);
                    locks.remove(callingPid);
                }
                deliver(result, listener);
            }
        }.start();
        Intent intent = new Intent(context, screen);
        intent.putExtras(extras);
        intent.putExtra("CallingPid", callingPid);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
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
