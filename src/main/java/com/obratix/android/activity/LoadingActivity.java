/*
 * Answers one session query from a caller identified by a process id, then closes itself. onCreate
 * reads the action, which falls back to checklogin when missing or empty, builds a JSON answer,
 * stores it in CallbackHelper.results under callingPid and calls notifyCaller, which wakes whoever
 * waits on that pid's lock in CallbackHelper.locks. The actions checklogin, obratix_logout and
 * getuserinfo are matched ignoring case; any other action returns the default not-logged-in error
 * 3001.
 */
package com.obratix.android.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.helper.CallbackHelper;
import com.obratix.android.model.TouristInfoLoader;
import com.obratix.android.model.TouristUserParceable;
import com.obratix.android.model.UserParcelable;
import com.obratix.android.model.UserSession;
import com.obratix.android.utils.LayoutRes;
import com.obratix.android.utils.LogUtils;
import com.obratix.android.utils.StringResourceIds;

import org.json.JSONObject;

public class LoadingActivity extends Activity {
    /**
     * Refers to this activity; onCreate assigns the same value again.
     */
    private Context context = LoadingActivity.this;

    private int callingPid;
    private TouristInfoLoader sessionHelper;

    private Bundle extras;

    /**
     * Event coordinates are relative to the window, so a touch counts as outside when it lies more
     * than the scaled window touch slop beyond the decor view; e.g. with slop 16 and width 300, x
     * = 317 is outside and x = 316 is not.
     */
    private boolean isOutsideTouch(Activity context, MotionEvent event) {
        final int touchX = (int) event.getX();
        final int touchY = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decor = context.getWindow().getDecorView();
        return (touchX < -slop) || (touchY < -slop) || (touchX > (decor.getWidth() + slop))
                || (touchY > (decor.getHeight() + slop));
    }


    // Wakes the caller waiting on this pid's lock and closes the activity.
    protected void notifyCaller() {
        // A missing lock makes synchronized throw; the trace is printed and the activity still
        // finishes.
        Integer lock = (Integer) CallbackHelper.locks.get(callingPid);
        try {
            synchronized (lock) {
                lock.notifyAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(LayoutRes.obratix_activity_loading);
        sessionHelper = new TouristInfoLoader(context);
        String result;
        extras = getIntent().getExtras();
        // Defaults to 0 when the extra is absent.
        callingPid = extras.getInt("CallingPid", 0);
        String action = extras.getString("action");
        if (action == null || action.equals("")) {
            action = "checklogin";
        }
        context = LoadingActivity.this;
        // Clears any earlier answer for this pid before the new one is stored.
        CallbackHelper.results.remove(callingPid);
        JSONObject json = null;
        try {
            // Default answer, kept for any action that matches none of the branches below.
            json = new JSONObject();
            json.put("result", -1);
            json.put("error_msg", getResources().getString(StringResourceIds.obratix_user_not_login_or_login_timeout));
            json.put("error_code", 3001);
        } catch (Exception e) {
            LogUtils.printExceptionStackTrace(e);
        }
        result = json.toString();
        // checklogin always answers result 1; only the logined field, the string "true" or
        // "false", tells whether a regular or tourist login exists, and an exception while
        // checking also yields "false".
        if (action.equalsIgnoreCase("checklogin")) {
            boolean islogin = false;
            try {
                json = new JSONObject();
                boolean isLogined = DynamicSdkLoader.utils.checkIsLogined(context);
                boolean isTouristLogined = DynamicSdkLoader.utils.checkIsTouristLogined(context);
                LogUtils.d("resTourist", isTouristLogined + "");
                if (isLogined) {
                    islogin = isLogined;
                    json.put("result", 1);
                    json.put("logined", String.valueOf(islogin));
                } else {
                    if (isTouristLogined) {
                        islogin = isTouristLogined;
                        json.put("result", 1);
                        json.put("logined", String.valueOf(islogin));
                    } else {
                        json.put("result", 1);
                        json.put("logined", String.valueOf(false));
                    }
                }
                result = json.toString();
            } catch (Exception e) {
                try {
                    json = new JSONObject();
                    json.put("result", 1);
                    json.put("logined", "false");
                } catch (Exception e1) {
                    LogUtils.printExceptionStackTrace(e1);
                }
                result = json.toString();
            }

        } else if (action.equalsIgnoreCase("obratix_logout")) {
            try {
                // Logs out both the regular user and the tourist; an exception from either yields
                // error 3003.
                DynamicSdkLoader.utils.loginoutUser(context);
                DynamicSdkLoader.utils.loginoutTourist(context);
                json = new JSONObject();
                // Here and in getuserinfo result is the string "1", while checklogin writes the
                // number 1, so the JSON text differs between actions.
                json.put("result", "1");
                json.put("tips", getResources().getString(StringResourceIds.obratix_logout_success));
                result = json.toString();
            } catch (Exception e) {
                LogUtils.printExceptionStackTrace(e);
                try {
                    json = new JSONObject();
                    json.put("result", -1);
                    json.put("error_msg", getResources().getString(StringResourceIds.obratix_logout_failed));
                    json.put("error_code", 3003);
                } catch (Exception e1) {
                    LogUtils.printExceptionStackTrace(e1);
                }
                result = json.toString();
            }
        } else if (action.equalsIgnoreCase("getuserinfo")) {
            try {
                // The tourist session is checked first, so it wins when both logins exist; its
                // username field comes from the tourist nickname.
                TouristUserParceable touristUser = sessionHelper.load();
                boolean isTouristLogined = DynamicSdkLoader.utils.checkIsTouristLogined(touristUser);
                boolean isLogined = DynamicSdkLoader.utils.checkIsLogined(context);
                if (isTouristLogined) {
                    json = new JSONObject();
                    json.put("result", "1");
                    json.put("uid", touristUser.uid);
                    json.put("username", touristUser.nickname);
                    json.put("access_token", touristUser.access_token);
                    json.put("avatar", touristUser.avatar);
                    json.put("s_avatar", touristUser.s_avatar);
                    json.put("expire_times", touristUser.expire_in);
                    json.put("refresh_token", touristUser.refresh_token);
                    json.put("last_login_time", touristUser.last_login_time);
                    LogUtils.d("result", result);
                    result = json.toString();
                } else {
                    if (isLogined) {
                        UserParcelable user = new UserSession(context).load();
                        json = new JSONObject();
                        json.put("result", "1");
                        json.put("uid", user.uid);
                        json.put("username", user.username);
                        json.put("access_token", user.access_token);
                        json.put("avatar", user.avatar);
                        json.put("s_avatar", user.s_avatar);
                        json.put("expire_times", user.expire_in);
                        json.put("refresh_token", user.refresh_token);
                        json.put("last_login_time", user.last_login_time);
                        result = json.toString();
                    } else {
                        // Neither login exists, so the answer is error 3002 rather than the
                        // default 3001.
                        json = new JSONObject();
                        json.put("result", -1);
                        json.put("error_msg", getResources().getString(StringResourceIds.obratix_user_not_login_or_login_timeout));
                        json.put("error_code", 3002);
                        result = json.toString();
                    }
                }
            } catch (Exception e) {
                // Any exception, e.g. reading fields of a null stored user, also answers 3002.
                json = new JSONObject();
                try {
                    json.put("result", -1);
                    json.put("error_msg", getResources().getString(StringResourceIds.obratix_user_not_login_or_login_timeout));
                    json.put("error_code", 3002);
                } catch (Exception e1) {
                    LogUtils.printExceptionStackTrace(e1);
                }
                result = json.toString();
            }
        }
        // Stored before notifyCaller so the woken caller finds the answer already in place.
        CallbackHelper.results.put(callingPid, result);
        notifyCaller();
    }

    // Consumes touches that land outside the window.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Other events, and down events inside the window, get the default handling.
        return event.getAction() == MotionEvent.ACTION_DOWN && isOutsideTouch(this, event) ? true : super.onTouchEvent(event);
    }
}
