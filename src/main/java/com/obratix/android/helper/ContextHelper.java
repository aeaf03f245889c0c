package com.obratix.android.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.activity.BaseActivity;
import com.obratix.android.api.ObraTixAuth;
import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.callbacklistener.SimpleTaskCallBackListener;
import com.obratix.android.callbacklistener.TaskCallBackListener;
import com.obratix.android.model.UserParcelable;
import com.obratix.android.task.ActivateTask;
import com.obratix.android.task.BaseTask;
import com.obratix.android.task.BindPhoneTask;
import com.obratix.android.task.ChangePasswordTask;
import com.obratix.android.task.LocationTask;
import com.obratix.android.task.LoginTask;
import com.obratix.android.task.RealNameTask;
import com.obratix.android.task.RegisterTask;
import com.obratix.android.task.UsernameLoginTask;

/**
 * Runs the tasks of the task package for the screens, with the activity given to init as their
 * context. A SimpleTaskCallBackListener gets the task's report as it is; an APICallBack gets a
 * success as an Intent of the task's extras through onSucceeed(Intent), and failures through
 * onFailed.
 */
public class ContextHelper {
    private static final ContextHelper instance = new ContextHelper();
    private Activity activity;

    public static ContextHelper getInstance() {
        return instance;
    }

    public ContextHelper init(Activity activity) {
        this.activity = activity;
        return this;
    }

    /** RealNameTask for a guest screen. */
    public void submitRealName(String uid, String realName, String idCard, SimpleTaskCallBackListener listener) {
        new RealNameTask(activity, listener, realNameExtras(uid, realName, idCard)).execute(new String[0]);
    }

    /** BindPhoneTask: the guest of accessKey becomes the phone account tel with password. */
    public void bindTourist(String tel, String countryId, String captcha, String accessKey, String password, SimpleTaskCallBackListener listener) {
        Bundle extras = new Bundle();
        extras.putString("tel", tel);
        extras.putString("country_id", countryId);
        extras.putString("captcha", captcha);
        extras.putString("access_key", accessKey);
        extras.putString("pwd", password);
        new BindPhoneTask(activity, listener, extras).execute(new String[0]);
    }

    /** LoginTask for a guest screen: the result's "auth" goes to the listener. */
    public void login(String username, String password, String uid, String accessKey, SimpleTaskCallBackListener listener) {
        new LoginTask(activity, listener, loginExtras(username, password, uid, accessKey)).execute(new String[0]);
    }

    /** LoginTask: the listener gets the answered "auth". */
    public void loginWithPassword(String username, String password, String uid, String accessKey, SimpleTaskCallBackListener listener) {
        new LoginTask(activity, listener, loginExtras(username, password, uid, accessKey)).execute(new String[0]);
    }

    /** ActivateTask: the listener gets the activated "auth". */
    public void activateAccount(String accessToken, String activation, SimpleTaskCallBackListener listener) {
        Bundle extras = new Bundle();
        extras.putString("access_token", accessToken);
        extras.putString("activation", activation);
        new ActivateTask(activity, listener, extras).execute(new String[0]);
    }

    /** UsernameLoginTask (username registration): the listener gets the new uid as "result". */
    public void registerUname(String username, String captcha, String password, SimpleTaskCallBackListener listener) {
        Bundle extras = new Bundle();
        extras.putString("username", username);
        extras.putString("captcha", captcha);
        extras.putString("password", password);
        new UsernameLoginTask(activity, listener, extras).execute(new String[0]);
    }

    /**
     * LoginTask with the uid and token of auth: its user is stored as the session, and the Intent
     * carries the answered "auth" and that user as the extra "UserParcelable".
     */
    public void loginWithBiliAuth(ObraTixAuth auth, final BaseActivity.APICallBack callBack) {
        new LoginTask(activity, new TaskCallBackListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Bundle result) {
                UserParcelable user = ActivityHelper.userOf((ObraTixAuth) result.getParcelable("auth"), null, null);
                DynamicSdkLoader.activityHelper.saveUserLogin(user, null);
                Intent intent = new Intent().putExtras(result);
                intent.putExtra("UserParcelable", (Parcelable) user);
                callBack.onSucceeed(intent);
            }

            @Override
            public void onFailed(Bundle result) {
                callBack.onFailed(result);
            }

            @Override
            public void onFinish() {
            }
        }, loginExtras(auth.mUName, null, auth.mMid, auth.mAccessKey)).execute(new String[0]);
    }

    /** RealNameTask for the login screen. */
    public void authenticateRealName(String uid, String realName, String idCard, SimpleTaskCallBackListener listener) {
        new RealNameTask(activity, listener, realNameExtras(uid, realName, idCard)).execute(new String[0]);
    }

    /** LocationTask: selects the server's region in CountryList.index. */
    public void loadRegions(SimpleTaskCallBackListener listener) {
        new LocationTask(activity, listener, new Bundle()).execute(new String[0]);
    }

    /** RegisterTask (phone registration): the listener gets the new uid as "request". */
    public void registerPhone(String tel, String countryId, String nickname, String captcha, String password, SimpleTaskCallBackListener listener) {
        Bundle extras = new Bundle();
        extras.putString("tel", tel);
        extras.putString("country_id", countryId);
        extras.putString("nickname", nickname);
        extras.putString("captcha", captcha);
        extras.putString("password", password);
        new RegisterTask(activity, listener, extras).execute(new String[0]);
    }

    /** Sends an SMS code to tel; captcha is the image captcha when the server asked for one. */
    public void sendPhoneCaptcha(String tel, String captcha, String countryCode, String type, SimpleTaskCallBackListener listener) {
        Bundle extras = new Bundle();
        extras.putString("tel", tel);
        extras.putString("captcha", captcha);
        extras.putString("country_code", countryCode);
        extras.putString("type", type);
        new CaptchaTask(activity, listener, extras).execute(new String[0]);
    }

    /** ChangePasswordTask: tel's password becomes password; the listener gets "result". */
    public void resetPassword(String tel, String countryId, String captcha, String password, SimpleTaskCallBackListener listener) {
        Bundle extras = new Bundle();
        extras.putString("tel", tel);
        extras.putString("country_id", countryId);
        extras.putString("captcha", captcha);
        extras.putString("password", password);
        new ChangePasswordTask(activity, listener, extras).execute(new String[0]);
    }

    private static Bundle loginExtras(String username, String password, String uid, String accessKey) {
        Bundle extras = new Bundle();
        extras.putString("username", username);
        extras.putString("pwd", password);
        extras.putString("uid", uid);
        extras.putString("access_key", accessKey);
        return extras;
    }

    private static Bundle realNameExtras(String uid, String realName, String idCard) {
        Bundle extras = new Bundle();
        extras.putString("uid", uid);
        extras.putString("real_name", realName);
        extras.putString("id_card", idCard);
        return extras;
    }

    /** authApi.sendCaptcha off the main thread, reporting like the tasks do. */
    private static class CaptchaTask extends BaseTask {
        CaptchaTask(Context context, TaskCallBackListener listener, Bundle extras) {
            super(context, listener, extras);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            try {
                DynamicSdkLoader.authApi.sendCaptcha(context, extras.getString("tel"), extras.getString("country_code"), extras.getString("captcha"), extras.getString("type"));
                extras.putInt("code", 1);
            } catch (ObraTixExceptionCode e) {
                String errorStr = e.getMessage();
                if (e.mCode != ObraTixExceptionCode.E_FAIL) {
                    errorStr = ObraTixExceptionCode.getErrorMessage(e.mCode);
                }
                fail(e.mCode, errorStr);
            }
            return extras;
        }
    }
}
