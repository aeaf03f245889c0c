/*
 * Runs the SDK's sign-in screen as one content view whose layouts are shown and hidden in place.
 * Those layouts cover password login, tourist login, an external single-sign-on app, phone and
 * username registration, captcha, activation, password reset, real-name verification and a coupon
 * page. currentStep records which layout is up; it selects the slide animations and maps the back
 * key in onBackPressed, while flowType records whether the screen was opened for login or for
 * registration. Network work goes through DynamicSdkLoader helpers with listener objects built
 * from this activity, and package-visible methods such as applyAuthRemember, completeUserLogin and
 * showCoupon take the resulting auth or user objects and finish the flow. Results reach the
 * calling process, keyed by the CallingPid extra, either through CallbackHelper success and
 * failure calls or by storing JSON and waking a waiting lock in finishWithResult.
 */
package com.obratix.android.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.api.ObraTixAuth;
import com.obratix.android.api.ErrorReporter;
import com.obratix.android.api.SdkSettings;
import com.obratix.android.api.Stoppable;
import com.obratix.android.helper.CallbackHelper;
import com.obratix.android.login.ThirdPartyLogin;
import com.obratix.android.model.Coupon;
import com.obratix.android.model.CountryCode;
import com.obratix.android.model.SdkConfig;
import com.obratix.android.model.TouristInfoLoader;
import com.obratix.android.model.TouristUserParceable;
import com.obratix.android.model.UNamePwdMap;
import com.obratix.android.model.UNamePwdStore;
import com.obratix.android.model.UserParcelable;
import com.obratix.android.model.UserSession;
import com.obratix.android.model.UserinfoCache;
import com.obratix.android.model.UserinfoCacheReader;
import com.obratix.android.task.AuthCheckTask;
import com.obratix.android.utils.AnimRes;
import com.obratix.android.utils.CountDownHelper;
import com.obratix.android.utils.CountDownHelper2;
import com.obratix.android.utils.CountryList;
import com.obratix.android.utils.DrawableRes;
import com.obratix.android.utils.FocusClearListener;
import com.obratix.android.utils.IdResources;
import com.obratix.android.utils.LayoutRes;
import com.obratix.android.utils.LoadingDialog;
import com.obratix.android.utils.LoadingHelper;
import com.obratix.android.utils.LogUtils;
import com.obratix.android.utils.SdkUtils;
import com.obratix.android.utils.StringResourceIds;
import com.obratix.android.utils.TelCodePopup;
import com.obratix.android.utils.TextChangeListener;
import com.obratix.android.utils.TouchClearListener;
import com.obratix.android.utils.ToastUtils;
import com.obratix.android.utils.ToggleTransformationMethod;
import com.obratix.android.widget.APScrollView;
import com.obratix.android.widget.CheckBoxAgreeLayout;
import com.obratix.android.widget.SwitchImg;
import com.obratix.android.widget.UserAutoViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The step constants below are the values currentStep and flowType take. The value 3 has no
 * constant: showActivateScreen sets it, and showLoginPanel and returnFromActivate test for it.
 */
public class Login_RegActivity extends BaseActivity {
    final int stepLogin = 0;
    final int stepTelCode = 1;
    private final int stepTelRegister = 2;
    final int stepActivate = 4;
    private final int stepCoupon = 5;
    final int stepRegister = 6;
    private final int stepResetPwd = 7;
    final int stepGuestActivate = 8;
    final int stepSavedGuestActivate = 9;

    /**
     * Request code for the single-sign-on activity started in launchBiliAuth; onActivityResult
     * compares against it to tell that result apart from the ones it forwards to thirdPartyLogin.
     */
    private static int biliRequestCode = 1000;
    private Button authSubmitButton;
    private Button authSuccessButton;
    private ImageButton authNameClearButton;
    private ImageButton authIdClearButton;
    private View authSuccessLayout;
    /**
     * Countdown for the phone-register obtain and next buttons, created in onCreate; onDestroy
     * cancels it and nulls it.
     */
    CountDownHelper countdownHelper;
    private View authSubmitLayout;
    private View pointLayout;
    private Button pointDetermineButton;
    /**
     * These three thread slots are static, so they outlive any single instance; cancelPendingTasks
     * casts each non-null one to Stoppable before cancelling it.
     */
    static Thread taskFirst;
    private static Thread taskSecond;
    static Thread taskThird;
    /**
     * Its queued messages and callbacks are all removed in onDestroy, so none run against a
     * destroyed screen.
     */
    Handler handler = new PanelHandler(this);
    /**
     * Holds the login result while the coupon page is up, so that a back press on stepCoupon can
     * still hand it to finishWithResult.
     */
    JSONObject resultJson;
    /**
     * Real-name step: onBackPressed only shows a toast here, and showAuthSubmit hides both title
     * buttons, so the panel cannot be left by going back.
     */
    private final int stepAuthentication = 10;
    private final int stepVerification = 101;
    private final int stepCaptchaRegister = 102;
    final int stepResetCaptcha = 103;
    final int stepResetCode = 104;
    final int stepAuthorized = 105;
    private final int stepRegisterDone = 106;
    /**
     * Identifies the layout now on screen. Every show* method reads it to pick which layout slides
     * out, then overwrites it with its own step.
     */
    int currentStep;
    /**
     * Entry flow, set to stepLogin by initLoginView and showLoginPanel and to stepRegister by
     * initRegisterView. onBackPressed and showAccountRegisterPanel read it to decide between going
     * back a panel and cancelling.
     */
    int flowType;
    Context appContext;
    private LoadingHelper loadingHelper;
    /**
     * Read from SdkSettings in onCreate; when true on a plain login, and the launch is not a user
     * switch, onCreate starts the external single-sign-on right away.
     */
    boolean oneClickEnabled = false;
    boolean needRealNameAuth = false;
    View oneClickLoginLayout;
    View loginLayout;
    private View resetPwdLayout;

    private View authenticationLayout;
    private Bundle intentExtras;
    private ImageButton closeButton;
    private ImageButton backButton;
    private TextView titleText;
    private View areaLayout;
    private View titleLayout;
    EditText usernameField;
    EditText passwordField;
    private EditText activeCodeField;
    private CheckBox rememberPasswordBox;
    private Button loginButton;
    private Button regButton;
    private ImageButton usernameClearButton;
    private TextView touristLoginText;
    private TextView forgetPwdText;
    private Button activateButton;
    private Button oneClickButton;
    private TextView switchUserText;

    private Animation slideOutAnim;
    private Animation slideInAnim;
    private View registerLayout;
    private View activateLayout;
    private View couponLayout;
    private EditText nicknameField;
    EditText regPasswordField;
    EditText regUsernameField;
    private TextView regTelText;
    Button regNextButton;
    private Button submitRegButton;
    private View captchaLayout;
    private Button captchaLoginButton;
    ImageView captchaImage;
    EditText captchaField;
    private TextView couponTitleText;
    private TextView couponItemText;
    private TextView couponTimeText;
    private Button couponButton;
    /**
     * Passed as startFrom when the one-click button is pressed, and reported to ErrorReporter
     * together with the login.
     */
    private final int stepOneClick = 1006;

    EditText resetUsernameField;
    ImageButton resetUsernameClearButton;
    EditText resetCaptchaField;
    ImageButton resetCaptchaClearButton;
    private Button resetObtainButton;
    private Button resetDetermineButton;
    EditText resetPasswordField;
    /**
     * Countdown for the reset-password obtain button, created once, in the lazy block of
     * showResetPwdPanel.
     */
    CountDownTimer countDownTimer;
    /**
     * Shared by validation, login, registration and remember-password code: validateLoginInput and
     * validateUnameRegister store trimmed values here, and doLogin and the submit methods
     * overwrite them with raw field text.
     */
    String currentUsername;
    String currentPassword;
    TextView regPhoneCodeText;
    TextView resetPhoneCodeText;
    private View registerSubmitLayout;
    private View registerCaptchaLayout;
    Button regObtainButton;
    private UserinfoCache userinfoCache;
    private UserinfoCacheReader userinfoStore;
    private APScrollView loginScrollView;
    APScrollView regScrollView;
    ImageButton regUsernameClearButton;
    ImageButton regCaptchaClearButton;
    EditText captchaInputField;
    TouristInfoLoader touristStore;
    TouristUserParceable currentTourist;
    /**
     * Starts as an empty UserParcelable in onCreate, then for a login launch is replaced by the
     * stored session. doLogin, the submit methods and onActivityResult write credentials or a
     * token into it before starting a request.
     */
    UserParcelable currentUser;
    UserSession localUserStore;

    EditText authNameField;
    EditText authIdField;

    //账号密码
    EditText unameRegUsernameField;
    private EditText unameRegPasswordField;
    private ImageButton unameRegClearButton;
    private CheckBoxAgreeLayout unameAgreeLayout;
    private Button unameSubmitButton;

    /**
     * Set from the agreement checkbox only in validateUnameRegister, after every other check has
     * passed.
     */
    private boolean agreed = false;
    /**
     * Process id of the caller, from the CallingPid extra. It keys CallbackHelper.results and
     * CallbackHelper.locks and is passed to onSuccess and onFailure.
     */
    private int callingPid;
    /**
     * Both flags come from SdkSettings in onCreate and only toggle visibility of the
     * other-register link and the tourist-login link.
     */
    private boolean showOtherReg = true;
    private boolean showTouristEntry = true;

    private TextView otherRegText;

    private View mainLayout;

    //记住账号密码
    UNamePwdStore accountStore;

    /**
     * Popup opened by showSavedAccounts; it is kept here so that onDestroy can dismiss it.
     */
    PopupWindow accountPopup;
    /**
     * Raw collections filled from the saved name-to-password map each time showSavedAccounts runs;
     * the names are the map's keys, in its iteration order.
     */
    private List savedAccountNames;
    private Map savedAccountMap;

    UserAutoViewAdapter accountAdapter;

    SwitchImg moreUsersSwitch;

    CheckBoxAgreeLayout regAgreeLayout;

    /**
     * Taken from the isSwitchUser extra inside the login branch of onCreate; when true, the
     * username and password fields are cleared and thirdPartyLogin is reset.
     */
    private boolean switchUser = false;
    ThirdPartyLogin thirdPartyLogin;
    private View unameRegisterLayout;
    /**
     * Replaced with a new reporter for the signed-in uid on each successful path before report is
     * called.
     */
    ErrorReporter statisticsReporter;
    /**
     * Last auth object received. verifyActiveCode, claimCoupon and oneClickLogin read it, so one
     * of the auth handlers must have stored it first.
     */
    ObraTixAuth bsAuth;

    /**
     * Builds {"result":"1"} with no user data and returns it through finishWithResult, which also
     * closes the screen.
     */
    final void sendSuccessResult() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("result", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        finishWithResult(jsonObj);
    }

    /**
     * Entered from username registration or its captcha page. The current one of those two slides
     * out, the point panel slides in, and both are then hidden.
     */
    final void showPointLayout() {
        titleText.setText("提示");
        pointLayout.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the back button's space in the title bar while hiding it; with close
        // also GONE and back-key ignored on stepRegisterDone, the determine button is the way on.
        backButton.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.GONE);
        slideOutAnim = AnimationUtils.loadAnimation(this, AnimRes.obratix_to_left);
        slideInAnim = AnimationUtils.loadAnimation(this, AnimRes.obratix_from_right);
        if (currentStep == stepRegister) {
            unameRegisterLayout.setAnimation(slideOutAnim);
        } else if (currentStep == stepCaptchaRegister) {
            captchaLayout.setAnimation(slideOutAnim);
        }
        pointLayout.setAnimation(slideInAnim);
        slideOutAnim.start();
        slideInAnim.start();
        unameRegisterLayout.setVisibility(View.GONE);
        captchaLayout.setVisibility(View.GONE);
        // onBackPressed returns without doing anything on this step; showLoginPanel and
        // showAuthSubmit both know how to animate away from it.
        currentStep = stepRegisterDone;
    }

    /**
     * Re-reads the raw field text instead of the trimmed values from validateLoginInput. It sends
     * it with the uid and token already on currentUser, and PasswordLoginListener gets the
     * activity and context for the reply.
     */
    final void doLogin() {
        currentUsername = usernameField.getText().toString();
        currentPassword = passwordField.getText().toString();
        LogUtils.d("username=" + currentUsername + "checkBoxLogin=" + rememberPasswordBox);

        String token = currentUser.access_token;
        String uid = String.valueOf(currentUser.uid);
        // Credentials are kept on currentUser as well as in the fields, so later handlers can read
        // what was submitted.
        currentUser.username = currentUsername;
        currentUser.password = currentPassword;
        DynamicSdkLoader.contextHelper.loginWithPassword(currentUsername, currentPassword, uid,
                token, new PasswordLoginListener(this, appContext));
    }

    /**
     * Starts an external app's sign-on activity by explicit package and class name, passing this
     * app's package name; the reply comes back in onActivityResult under biliRequestCode.
     */
    final void launchBiliAuth() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("tv.danmaku.bili",
                "tv.danmaku.bili.activities.login.SSOActivity"));
        intent.putExtra("package_name", getPackageName());
        intent.setAction("tv.danmaku.bili.action.AUTHORIZE");
        try {
            // When that app is not installed, ActivityNotFoundException is thrown and the plain
            // login panel is shown instead.
            startActivityForResult(intent, biliRequestCode);
        } catch (ActivityNotFoundException ex) {
            LogUtils.printExceptionStackTrace(ex);
            showLoginPanel();
        }
    }

    /**
     * 恢复本地保存的用户登录，过期时附带错误码
     */
    private void autoLoginUser() {
        // Any tourist session is logged out before the user session's state is checked.
        DynamicSdkLoader.utils.loginoutTourist(appContext);
        int checklogin = DynamicSdkLoader.utils.checkLoginedStatus(appContext);
        boolean expired;
        // expired is true whenever the status is EXPIRED, INVALID or anything other than
        // STATUS_NONE.
        expired = checklogin == SdkUtils.STATUS_EXPIRED || checklogin == SdkUtils.STATUS_INVALID
                || checklogin != SdkUtils.STATUS_NONE;
        final StringBuffer errors = new StringBuffer();
        // Error codes are only built for platform 0. An INVALID status gives
        // "expires_91002_91004", an EXPIRED one gives "expires_91002_91003", and any other
        // non-NONE status gives "expires_91002". For other platforms the buffer stays empty.
        if (expired && currentUser.platform == 0) {
            errors.append("expires");
            errors.append("_" + 91002);
            if (checklogin == SdkUtils.STATUS_INVALID) {
                errors.append("_" + 91004);
            } else if (checklogin == SdkUtils.STATUS_EXPIRED) {
                errors.append("_" + 91003);
            }
        }
        final boolean userExpired = expired;
        // The expired flag and the error buffer go to the task together with the stored user,
        // which is the task's only argument.
        new UserAutoLoginTask(this, userExpired, errors).execute(currentUser);
    }

    /**
     * Same expiry logic as autoLoginUser, except that no platform condition applies: any non-NONE
     * tourist status gives the error string.
     */
    private void autoLoginTourist() {
        int checklogin = DynamicSdkLoader.utils.checkTouristLoginedStatus(appContext);
        boolean expired;
        expired = checklogin == SdkUtils.STATUS_EXPIRED || checklogin == SdkUtils.STATUS_INVALID
                || checklogin != SdkUtils.STATUS_NONE;
        final StringBuffer errors = new StringBuffer();
        if (expired) {
            errors.append("expires");
            errors.append("_" + 91002);
            if (checklogin == SdkUtils.STATUS_INVALID) {
                errors.append("_" + 91004);
            } else if (checklogin == SdkUtils.STATUS_EXPIRED) {
                errors.append("_" + 91003);
            }
        }
        final boolean touristExpired = expired;
        // Runs GuestAutoLoginTask on currentTourist, so the caller must have loaded it first;
        // onCreate and loginTourist both do.
        new GuestAutoLoginTask(this, touristExpired, errors).execute(currentTourist);
    }

    /**
     * Reports success through CallbackHelper for callingPid, without storing a JSON result. The
     * cast holds because onCreate sets appContext to this activity.
     */
    final void finishWithSuccess() {
        CallbackHelper callbackHelper = new CallbackHelper((Activity) appContext);
        callbackHelper.onSuccess(callingPid);
        finish();
    }

    /**
     * Failure counterpart of finishWithSuccess; like it, it closes the screen and stores no JSON
     * result.
     */
    final void finishWithFailure() {
        CallbackHelper callbackHelper = new CallbackHelper((Activity) appContext);
        callbackHelper.onFailure(callingPid);
        finish();
    }

    /**
     * Prefills the login fields from the locally saved user record; the store is created lazily if
     * onCreate has not yet made it.
     */
    private void fillSavedAccount() {
        if (localUserStore == null) {
            localUserStore = new UserSession(appContext);
        }

        try {
            // Any exception from here on, such as a null record from load, is logged and leaves
            // the fields as they were.
            UserParcelable user = localUserStore.load();
            currentUsername = user.username;
            if (!TextUtils.isEmpty(currentUsername)) {
                usernameField.setText(currentUsername);
            }
            // This replaces the toggle transformation that initLoginView set just before calling
            // this method, so the password field always ends up masked.
            passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
            // Only a non-empty original_password is restored; an empty one leaves the password
            // field and currentPassword untouched.
            if (!TextUtils.isEmpty(user.original_password)) {
                currentPassword = user.original_password;
                passwordField.setText(currentPassword);
            }
        } catch (Exception e) {
            LogUtils.printExceptionStackTrace(e);
        }
    }

    /**
     * Lists the remembered accounts in a popup under the username row. The delete listener gets
     * the popup so it can act on it, and the pick listener gets the activity.
     */
    final void showSavedAccounts() {
        TelCodePopup popup = new TelCodePopup(this);
        accountAdapter = new UserAutoViewAdapter(appContext);
        accountAdapter.setDelOnClickListener(new SavedAccountDeleteListener(this, popup));
        // Rebuilt on every call from the stored map's keys, so a deletion is reflected the next
        // time the popup opens.
        savedAccountNames = new ArrayList();
        UNamePwdMap uNamePwdMap = accountStore.load();
        savedAccountMap = uNamePwdMap.mUNamepwdMap;
        for (Object name : savedAccountMap.keySet()) {
            savedAccountNames.add(name);
        }

        accountAdapter.mList.addAll(savedAccountNames);

        popup.setAdapterAndCallback(accountAdapter, new SavedAccountPickListener(this));
        View anchorView = findViewById(IdResources.obratix_id_usernameLayout);
        // The anchor row's background is switched to the popup root drawable before showing;
        // SavedAccountsDismissListener is passed for the moment the popup closes.
        anchorView.setBackgroundResource(DrawableRes.obratix_pop_tel_code_root_layout_layerlist);

        popup.showPopupWithCallback(anchorView, mainLayout, new SavedAccountsDismissListener(this));
        // The underlying PopupWindow is kept so that onDestroy can dismiss it if it is still
        // showing.
        accountPopup = popup.popupWindow;

    }

    /**
     * Cancels whichever of the three static threads are set. Each must implement Stoppable, or the
     * cast throws ClassCastException.
     */
    final void cancelPendingTasks() {
        if (taskFirst != null) {
            ((Stoppable) taskFirst).cancel();
        }

        if (taskSecond != null) {
            ((Stoppable) taskSecond).cancel();
        }

        if (taskThird != null) {
            ((Stoppable) taskThird).cancel();
        }
    }

    /**
     * Sends the typed activation code with the access key of the last stored auth; startFrom is
     * passed on unchanged to ActivateAccountListener.
     */
    void verifyActiveCode(final int startFrom) {
        String accessKey = bsAuth.mAccessKey;
        String code = activeCodeField.getText().toString();
        DynamicSdkLoader.contextHelper.activateAccount(accessKey, code, new ActivateAccountListener(this, appContext, startFrom));
    }

    /**
     * Opens a list of dialling codes built from CountryList.countries. The chosen entry is handed,
     * with codeText, to AreaCodePickListener, and the popup is anchored at the layout with the
     * given id.
     */
    void showAreaCodePopup(final TextView codeText, int codeLayoutId) {
        TelCodePopup popup = new TelCodePopup(this);
        final List<Object> codes = new ArrayList<Object>();
        // Each country's numeric code gets a plus sign in front, so a code of 44 is listed as
        // "+44".
        for (Object countryCode : CountryList.countries) {
            codes.add("+" + ((CountryCode) countryCode).getCode());
        }
        popup.setAdapterAndCallback(new TouristActivity.SimpleAdapter(codes, this),
                new AreaCodePickListener(this, codeText));
        View codeLayout = findViewById(codeLayoutId);
        codeLayout
                .setBackgroundResource(DrawableRes.obratix_pop_tel_code_root_layout_layerlist);
        popup.showPopup(codeLayout, null);
    }

    /**
     * Finishes a tourist sign-in from an auth object. Any user session is logged out, the tourist
     * record is saved, and the result JSON is built; the screen then either shows a coupon or
     * returns the JSON.
     */
    void handleTouristAuth(ObraTixAuth bsAuth) {
        DynamicSdkLoader.utils.loginoutUser(appContext);
        LogUtils.d("----resultBiliAuth----", bsAuth.toString());
        LoadingDialog.dismiss();
        this.bsAuth = bsAuth;
        JSONObject jsonObj = new JSONObject();
        //save user info
        saveTouristInfoWithAuth(this.bsAuth);
        // The tourist record is saved before the JSON is built, so a number-format error in
        // saveTouristInfoWithAuth stops the method before anything is returned.
        String uid = this.bsAuth.mMid;
        String token = this.bsAuth.mAccessKey;
        String exp = this.bsAuth.mExpires;
        String refresh = this.bsAuth.mAccessKey;

        // An empty name falls back to the uid for both fields: mUName "" with mMid "123" gives
        // nickname "123" and username "123".
        String nickname = TextUtils.isEmpty(bsAuth.mUName) ? uid : bsAuth.mUName;
        String username = TextUtils.isEmpty(bsAuth.mUName) ? nickname : bsAuth.mUName;

        String tourist = getResources().getString(StringResourceIds.obratix_tourist);
        String welcome = getResources().getString(StringResourceIds.obratix_welcome);
        ToastUtils.showToast(appContext, tourist + this.bsAuth.mUName + welcome);

        try {
            jsonObj.put("result", "1");
            jsonObj.put("uid", uid);
            jsonObj.put("username", username);
            jsonObj.put("nickname", nickname);
            jsonObj.put("access_token", token);
            jsonObj.put("expire_times", exp);
            jsonObj.put("refresh_token", refresh);
            // Stored before the coupon decision, so a back press on the coupon page still returns
            // this JSON.
            resultJson = jsonObj;
        } catch (JSONException e) {
            LogUtils.printExceptionStackTrace(e);
        }
        // A new reporter is made for this uid and reports startFrom 0 for the tourist path.
        statisticsReporter = new ErrorReporter(appContext, uid);
        statisticsReporter.report(0, username, 0, 0);
        // With a coupon the screen stays open on the coupon page; otherwise the JSON goes straight
        // to the caller.
        if (bsAuth.mCoupon != null) {
            showCoupon(bsAuth.mCoupon);
        } else {
            finishWithResult(jsonObj);
        }
    }

    /**
     * Completes a login whose auth came from an activation code. A null auth does nothing and
     * leaves the screen as it is; this path never shows a coupon.
     */
    void applyAuthWithCode(ObraTixAuth bsAuth, final int startFrom) {
        if (bsAuth != null) {
            this.bsAuth = bsAuth;
            // The old session is cleared before saveAuth stores the new one, and the session is
            // then reloaded below so the JSON reports what was stored.
            DynamicSdkLoader.activityHelper.clearSession();
            DynamicSdkLoader.activityHelper.saveAuth(bsAuth, startFrom);
            statisticsReporter = new ErrorReporter(appContext, this.bsAuth.mMid);
            statisticsReporter.report(0, this.bsAuth.mUName, startFrom, 0);

            JSONObject jsonObj = new JSONObject();

            currentUser = new UserSession(appContext).load();
            // nickname falls back to the uid and username falls back to nickname: an empty
            // username and nickname for uid 42 both become "42".
            final String nickname = TextUtils.isEmpty(currentUser.nickname)
                    ? String.valueOf(currentUser.uid)
                    : currentUser.nickname;
            final String username = TextUtils.isEmpty(currentUser.username) ? nickname
                    : currentUser.username;
            String welcome = getResources().getString(StringResourceIds.obratix_welcome);
            ToastUtils.showToast(appContext, this.bsAuth.mUName + welcome);
            try {
                jsonObj.put("result", "1");
                jsonObj.put("uid", currentUser.uid);
                jsonObj.put("username", username);
                jsonObj.put("nickname", nickname);
                jsonObj.put("access_token", currentUser.access_token);
                jsonObj.put("expire_times", currentUser.expire_in);
                jsonObj.put("refresh_token", currentUser.refresh_token);
            } catch (Exception e) {
                LogUtils.printExceptionStackTrace(e);
            }

            finishWithResult(jsonObj);
        }
    }

    /**
     * Completes a password login. The credentials are saved with the auth, the account is
     * remembered in the name-password store if asked, and the result is returned or a coupon is
     * shown.
     */
    void applyAuthRemember(ObraTixAuth bsAuth, boolean saveAccountPwd) {
        LoadingDialog.dismiss();
        if (bsAuth != null) {
            this.bsAuth = bsAuth;
            //save local user_auth
            DynamicSdkLoader.activityHelper.saveAuthCredentials(this.bsAuth, currentUsername,
                    currentPassword);
            final String uid = this.bsAuth.mMid;
            // Only the report uses this name: the typed username, or mUName when nothing was
            // typed.
            final String username = TextUtils.isEmpty(currentUsername) ? this.bsAuth.mUName
                    : currentUsername;

            statisticsReporter = new ErrorReporter(appContext, uid);
            statisticsReporter.report(0, username, 0, 0);

            UNamePwdMap uNamePwdMap = accountStore.load();
            // put on the map replaces the password of an already saved name. The store is saved
            // even when nothing was added.
            if (saveAccountPwd) {
                uNamePwdMap.mUNamepwdMap.put(currentUsername, currentPassword);
            }
            accountStore.save(uNamePwdMap);

            JSONObject jsonObj = new JSONObject();

            // The JSON is built from the session reloaded after saveAuthCredentials, with uid as a
            // string here, unlike the number in applyAuthWithCode.
            currentUser = new UserSession(appContext).load();
            String puid = String.valueOf(currentUser.uid);
            final String nickname = TextUtils.isEmpty(currentUser.nickname) ? puid
                    : currentUser.nickname;
            final String name = TextUtils.isEmpty(currentUser.username) ? nickname
                    : currentUser.username;
            String welcome = getResources().getString(StringResourceIds.obratix_welcome);
            ToastUtils.showToast(appContext, this.bsAuth.mUName + welcome);
            try {
                jsonObj.put("result", "1");
                jsonObj.put("uid", puid);
                jsonObj.put("username", name);
                jsonObj.put("nickname", nickname);
                jsonObj.put("access_token", currentUser.access_token);
                jsonObj.put("expire_times", currentUser.expire_in);
                jsonObj.put("refresh_token", currentUser.refresh_token);
            } catch (Exception e) {
                LogUtils.printExceptionStackTrace(e);
            }
            // Kept so that a back press on the coupon page returns the same result as the finish
            // path below.
            resultJson = jsonObj;
            if (bsAuth.mCoupon != null) {
                showCoupon(bsAuth.mCoupon);
            } else {
                finishWithResult(jsonObj);
            }
        }
    }

    /**
     * Fills the coupon card and hides every other panel. The validity line joins start and end
     * times with " ~ ".
     */
    private void showCoupon(Coupon coupon) {
        couponLayout.setVisibility(View.VISIBLE);
        couponTitleText.setText(coupon.getTitle());
        couponItemText.setText(coupon.getItemName() + coupon.getItemSuffix());
        couponTimeText.setText(coupon.getStartTime() + " ~ " + coupon.getEndTime());
        if (currentStep == stepLogin) {//完成登录流程添加卡券
            couponButton.setOnClickListener(new LoginCouponClickListener(this));
        } else if (currentStep == stepGuestActivate) {
            couponButton.setOnClickListener(new GuestCouponClickListener(this));
        }
        // Title, close and back are all cleared, so the coupon page is left through its button or
        // the back key, which onBackPressed maps to returning resultJson.
        titleText.setText("");
        loginLayout.setVisibility(View.GONE);
        oneClickLoginLayout.setVisibility(View.GONE);
        activateLayout.setVisibility(View.GONE);
        areaLayout.setVisibility(View.GONE);
        captchaLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        currentStep = stepCoupon;
    }

    /**
     * 向服务器领取显示的卡券；成功后按 actionType 结束（2001 登录流程，2002 游客流程）
     */
    final void claimCoupon(int actionType) {
        // The current bsAuth is passed to AuthCheckTask under the key "auth". The task runs with
        // an empty argument array, and actionType reaches CouponClaimListener.
        Bundle extras = new Bundle();
        extras.putParcelable("auth", bsAuth);
        new AuthCheckTask(appContext, new CouponClaimListener(this, appContext, actionType), extras)
                .execute(new String[0]);
    }

    /**
     * Finishes a tourist auto-login: the tokens are merged into the cached tourist record, which
     * is saved, then a coupon is shown or success is reported. A null tourist only logs out the
     * user and dismisses the loading dialog.
     */
    void completeTouristLogin(TouristUserParceable tourist, ObraTixAuth bsAuth) {
        DynamicSdkLoader.utils.loginoutUser(appContext);
        LoadingDialog.dismiss();
        if (tourist != null) {
            TouristInfoLoader store = touristStore;
            // Updates the stored record instead of building a new one, so stored fields not copied
            // here keep their previous values; load must return a non-null record.
            TouristUserParceable cacheTourist = store.load();
            cacheTourist.access_token = tourist.access_token;
            cacheTourist.refresh_token = tourist.refresh_token;
            cacheTourist.expire_in = tourist.expire_in;
            cacheTourist.long_expire_in = tourist.long_expire_in;
            cacheTourist.last_login_time = SdkSettings.currentTime();
            cacheTourist.is_login = true;
            if (bsAuth != null) {
                // Without a name in the auth, the nickname becomes the uid as text, for example
                // "7" for uid 7.
                cacheTourist.nickname = TextUtils.isEmpty(bsAuth.mUName) ? "" + tourist.uid
                        : bsAuth.mUName;
                cacheTourist.avatar = bsAuth.mAvatar;
                cacheTourist.s_avatar = bsAuth.mBig_Avatar;
            }
            store.save(cacheTourist);

            final String uid = String.valueOf(tourist.uid);
            statisticsReporter = new ErrorReporter(appContext, uid);
            // This reports the incoming tourist's nickname, not the nickname just written to the
            // cache.
            statisticsReporter.report(0, tourist.nickname, 0, 0);

            // Unlike the user path, success here goes through CallbackHelper, with no JSON result.
            if (bsAuth != null && bsAuth.mCoupon != null) {
                showCoupon(bsAuth.mCoupon);
            } else {
                finishWithSuccess();
            }
        }
    }

    /**
     * Finishes a user auto-login or an external sign-on login. It saves the login, reports it with
     * the user's platform, and then shows a coupon or closes.
     */
    void completeUserLogin(UserParcelable user, ObraTixAuth bsAuth) {
        LoadingDialog.dismiss();
        if (user != null) {
            DynamicSdkLoader.activityHelper.saveUserLogin(user, bsAuth);

            final String uid = String.valueOf(user.uid);

            statisticsReporter = new ErrorReporter(appContext, uid);
            statisticsReporter.report(0, user.nickname, user.platform, 0);

            if (bsAuth != null && bsAuth.mCoupon != null) {
                showCoupon(bsAuth.mCoupon);
            } else {
                // Plain finish(): this path neither stores a JSON result nor calls CallbackHelper.
                finish();
            }
        }
    }

    /**
     * Reads the raw username-register fields, so any trimming from validateUnameRegister is not
     * sent. The credentials are copied onto currentUser before the request goes out with the
     * captcha.
     */
    void submitUnameRegister(String captcha) {
        currentUsername = unameRegUsernameField.getText().toString();
        currentPassword = unameRegPasswordField.getText().toString();
        currentUser.username = currentUsername;
        currentUser.password = currentPassword;
        DynamicSdkLoader.contextHelper.registerUname(currentUsername, captcha, currentPassword, new UnameRegisterListener(this, appContext));
    }

    /**
     * Logs in with the stored bsAuth. On success it takes the user from the "UserParcelable"
     * extra, reports it with startFrom, shows a welcome toast and returns the result JSON.
     */
    private void oneClickLogin(final int startFrom) {
        DynamicSdkLoader.contextHelper.loginWithBiliAuth(bsAuth, new BaseActivity.APICallBack(appContext) {
            @Override
            public void onSucceeed(Intent intent) {
                UserParcelable user = intent.getParcelableExtra("UserParcelable");
                final String uid = String.valueOf(user.uid);
                statisticsReporter = new ErrorReporter(appContext, uid);
                statisticsReporter.report(0, user.nickname, startFrom, 0);

                // The welcome and JSON name use the username, falling back to the nickname when
                // the username is empty.
                String username = TextUtils.isEmpty(user.username) ? user.nickname : user.username;
                String welcome = getResources().getString(StringResourceIds.obratix_welcome);
                ToastUtils.showToast(appContext, username + welcome);

                JSONObject jsonObj = new JSONObject();
                try {
                    jsonObj.put("result", "1");
                    jsonObj.put("uid", user.uid);
                    jsonObj.put("username", username);
                    jsonObj.put("nickname", user.nickname);
                    jsonObj.put("access_token", user.access_token);
                    jsonObj.put("expire_times", user.expire_in);
                    jsonObj.put("refresh_token", user.refresh_token);
                } catch (Exception e) {
                    LogUtils.printExceptionStackTrace(e);
                }

                finishWithResult(jsonObj);

            }
        });
    }

    /**
     * Shows the loading dialog and logs out any user session. It then either requests a new
     * tourist authorization for guid or resumes the saved tourist session.
     */
    void loginTourist(String guid) {
        LoadingDialog.show(appContext, null, StringResourceIds.obratix_loading, true, false);
        currentTourist = touristStore.load();

        DynamicSdkLoader.utils.loginoutUser(appContext);
        // With no stored tourist or no token, GuestAuthorizeTask is started with guid; otherwise
        // the saved token goes through autoLoginTourist's expiry check.
        if (currentTourist == null
                || TextUtils.isEmpty(currentTourist.access_token)
                || TextUtils.isEmpty("" + currentTourist.uid)) {
            new GuestAuthorizeTask(this).execute(guid);
        } else {
            autoLoginTourist();
        }
    }

    /**
     * Binds the login layout. onCreate calls it for both the tourist_bind and the login launch,
     * after the layouts and title views have been found.
     */
    private void initLoginView() {
        flowType = stepLogin;
        currentStep = stepLogin;
        titleText.setText(StringResourceIds.obratix_login);
        usernameField = (EditText) findViewById(IdResources.obratix_edit_username_login);
        passwordField = (EditText) findViewById(IdResources.obratix_edit_password_login);
        rememberPasswordBox = (CheckBox) findViewById(IdResources.obratix_checkBoxRemeberPassword);
        loginButton = (Button) findViewById(IdResources.obratix_buttonLogin);
        regButton = (Button) findViewById(IdResources.obratix_buttonReg);
        usernameClearButton = (ImageButton) findViewById(IdResources.obratix_login_usernameDel);
        loginScrollView = (APScrollView) findViewById(IdResources.obratix_login_ScrollView);
        touristLoginText = (TextView) findViewById(IdResources.obratix_textview_login_toursitLogin);
        forgetPwdText = (TextView) findViewById(IdResources.obratix_textview_login_forgetPwd);
        moreUsersSwitch = (SwitchImg) findViewById(IdResources.obratix_id_more_user);
        moreUsersSwitch.setOnStatusChangeListener(new SavedAccountsSwitchListener(this));

        // The clear button follows the username field's text, touches and focus through the shared
        // helper listeners.
        usernameField.addTextChangedListener(new TextChangeListener(usernameClearButton));
        usernameField.setOnTouchListener(new TouchClearListener(usernameField, usernameClearButton));
        usernameField.setOnFocusChangeListener(new FocusClearListener(usernameClearButton));
        passwordField.setOnFocusChangeListener(new FocusClearListener(usernameClearButton));

        // Close on the login panel goes to LoginCancelClickListener; the back button is bound once
        // in onCreate and routes to onBackPressed.
        closeButton.setOnClickListener(new LoginCancelClickListener(this));

        usernameClearButton.setOnClickListener(new LoginUsernameClearClickListener(this));

        // One toggle instance is shared by both fields; fillSavedAccount, called at the end,
        // replaces the password field's transformation.
        ToggleTransformationMethod toggleTransform = new ToggleTransformationMethod();
        usernameField.setTransformationMethod(toggleTransform);
        passwordField.setTransformationMethod(toggleTransform);

        loginButton.setOnClickListener(new LoginSubmitClickListener(this));

        regButton.setOnClickListener(new OpenPhoneRegisterClickListener(this));

        // The tourist link is only clickable when SdkSettings enabled it in onCreate; otherwise it
        // is removed from the layout.
        if(showTouristEntry){
            touristLoginText.setVisibility(View.VISIBLE);
            touristLoginText.setOnClickListener(new GuestLoginClickListener(this));
        }else{
            touristLoginText.setVisibility(View.GONE);
        }

        forgetPwdText.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                showResetPwdPanel();
            }
        });
        // Runs last so that saved credentials overwrite anything the listeners or earlier setup
        // put in the fields.
        fillSavedAccount();
    }

    /**
     * Starts the screen on username registration. Both flowType and currentStep become
     * stepRegister, so backing out of this panel cancels with a register-cancel result.
     */
    private void initRegisterView() {
        flowType = stepRegister;
        currentStep = stepRegister;
        // Only the layouts found at the top of onCreate are touched, which is why this can run
        // before the register fields are looked up.
        registerLayout.setVisibility(View.GONE);
        areaLayout.setVisibility(View.GONE);
        registerCaptchaLayout.setVisibility(View.GONE);
        registerSubmitLayout.setVisibility(View.GONE);
        unameRegisterLayout.setVisibility(View.VISIBLE);
        titleText.setText(StringResourceIds.obratix_register);
        closeButton.setOnClickListener(new RegisterCancelClickListener(this));
    }

    /**
     * Returns to the login layout from any panel. Every other panel is hidden, close is shown and
     * back hidden, and both currentStep and flowType become stepLogin.
     */
    final void showLoginPanel() {
        mainLayout.setVisibility(View.VISIBLE);
        loginLayout.setVisibility(View.VISIBLE);
        slideOutAnim = AnimationUtils.loadAnimation(this, AnimRes.obratix_from_left);
        slideInAnim = AnimationUtils.loadAnimation(this, AnimRes.obratix_to_right);
        // The animations are attached according to the panel being left; if the step matches none
        // of these branches, they are loaded and started without being attached to any view.
        if (currentStep == stepTelCode) {
            loginLayout.setAnimation(slideOutAnim);
            registerLayout.setAnimation(slideInAnim);
        } else if (currentStep == 3) {
            loginLayout.setAnimation(slideOutAnim);
            activateLayout.setAnimation(slideInAnim);
        } else if (currentStep == stepActivate) {
            slideOutAnim = AnimationUtils.loadAnimation(this, AnimRes.obratix_to_left);
            slideInAnim = AnimationUtils.loadAnimation(this, AnimRes.obratix_from_right);
            oneClickLoginLayout.setAnimation(slideOutAnim);
            loginLayout.setAnimation(slideInAnim);
        } else if (currentStep == stepResetPwd) {
            loginLayout.setAnimation(slideOutAnim);
            resetPwdLayout.setAnimation(slideInAnim);
        } else if (currentStep == stepAuthentication) {
            authenticationLayout.setAnimation(slideInAnim);
            loginLayout.setAnimation(slideOutAnim);
        } else if (currentStep == stepRegisterDone) {
            pointLayout.setAnimation(slideInAnim);
            loginLayout.setAnimation(slideOutAnim);
        } else if (currentStep == stepRegister) {
            unameRegisterLayout.setAnimation(slideInAnim);
            loginLayout.setAnimation(slideOutAnim);
        }
        slideOutAnim.start();
        slideInAnim.start();
        titleText.setText(StringResourceIds.obratix_login);
        registerLayout.setVisibility(View.GONE);
        activateLayout.setVisibility(View.GONE);
        oneClickLoginLayout.setVisibility(View.GONE);
        captchaLayout.setVisibility(View.GONE);
        pointLayout.setVisibility(View.GONE);
        areaLayout.setVisibility(View.GONE);
        unameRegisterLayout.setVisibility(View.GONE);
        resetPwdLayout.setVisibility(View.GONE);
        authenticationLayout.setVisibility(View.GONE);
        // The login panel shows close instead of back, so from here the back key, through
        // onBackPressed, cancels the login for the caller.
        closeButton.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.GONE);
        currentStep = stepLogin;
        flowType = stepLogin;
    }

    /**
     * Acts only on step 3, the activation panel shown by showActivateScreen. It slides back to the
     * one-click layout and labels that layout as stepActivate.
     */
    private void returnFromActivate() {
        if (currentStep == 3) {
            oneClickLoginLayout.setVisibility(View.VISIBLE);
            slideOutAnim = AnimationUtils.loadAnimation(this, AnimRes.obratix_from_left);
            slideInAnim = AnimationUtils.loadAnimation(this, AnimRes.obratix_to_right);
            oneClickLoginLayout.setAnimation(slideOutAnim);
            activateLayout.setAnimation(slideInAnim);
            slideOutAnim.start();
            slideInAnim.start();
            titleText.setText(StringResourceIds.obratix_login);
            registerLayout.setVisibility(View.GONE);
            activateLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.GONE);
            captchaLayout.setVisibility(View.GONE);
            areaLayout.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
            // stepActivate marks the one-click panel here; onBackPressed then cancels when
            // flowType is login or activate.
            currentStep = stepActivate;
        }
    }

    /**
     * 手机注册step1
     */
    final void showPhoneRegister() {
        // The area-code row gets a new listener on every call, bound to the register code text
        // looked up just below.
        registerLayout.setVisibility(View.VISIBLE);
        areaLayout.setVisibility(View.GONE);
        registerCaptchaLayout.setVisibility(View.VISIBLE);
        regPhoneCodeText = (TextView) findViewById(IdResources.obratix_register_code);
        ((LinearLayout) findViewById(IdResources.obratix_register_tel_code_layout))
                .setOnClickListener(new RegisterAreaCodeClickListener(this));

        // Four entry points: username register and login slide forward, while returning from the
        // captcha (stepAuthorized) or from the code step (stepTelRegister) slides back.
        if (currentStep == stepRegister) {
            slideOutAnim = AnimationUtils.loadAnimation(Login_RegActivity.this,
                    AnimRes.obratix_to_left);
            slideInAnim = AnimationUtils.loadAnimation(Login_RegActivity.this,
                    AnimRes.obratix_from_right);
            unameRegisterLayout.setAnimation(slideOutAnim);
            registerLayout.setAnimation(slideInAnim);
        } else if (currentStep == stepLogin) {
            slideOutAnim = AnimationUtils.loadAnimation(Login_RegActivity.this,
                    AnimRes.obratix_to_left);
            slideInAnim = AnimationUtils.loadAnimation(Login_RegActivity.this,
                    AnimRes.obratix_from_right);
            loginLayout.setAnimation(slideOutAnim);
            registerLayout.setAnimation(slideInAnim);
        } else if (currentStep == stepAuthorized) {
            slideOutAnim = AnimationUtils.loadAnimation(Login_RegActivity.this,
                    AnimRes.obratix_from_left);
            slideInAnim = AnimationUtils.loadAnimation(Login_RegActivity.this,
                    AnimRes.obratix_to_right);
            registerLayout.setAnimation(slideOutAnim);
            captchaLayout.setAnimation(slideInAnim);
        } else if (currentStep == stepTelRegister) {
            slideOutAnim = AnimationUtils.loadAnimation(Login_RegActivity.this,
                    AnimRes.obratix_from_left);
            slideInAnim = AnimationUtils.loadAnimation(Login_RegActivity.this,
                    AnimRes.obratix_to_right);
            registerCaptchaLayout.setAnimation(slideOutAnim);
            registerSubmitLayout.setAnimation(slideInAnim);
        }
        slideOutAnim.start();
        slideInAnim.start();
        titleText.setText(StringResourceIds.obratix_tel_register);
        loginLayout.setVisibility(View.GONE);
        unameRegisterLayout.setVisibility(View.GONE);
        captchaLayout.setVisibility(View.GONE);
        registerSubmitLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        // stepTelCode is where onBackPressed returns to username registration and where
        // showCaptchaPanel moves to stepAuthorized.
        currentStep = stepTelCode;
    }

    /**
     * 手机验证码step2
     */
    final void showRegisterCodeStep() {
        // Second phone-register page, where the code, nickname and password are entered. Reached
        // from the number page or back from its captcha (stepResetCode).
        registerLayout.setVisibility(View.VISIBLE);
        registerSubmitLayout.setVisibility(View.VISIBLE);
        // The number typed on the previous page is echoed as a read-only reminder.
        regTelText.setText(regUsernameField.getText().toString());
        if (currentStep == stepTelCode) {
            slideOutAnim = AnimationUtils.loadAnimation(Login_RegActivity.this,
                    AnimRes.obratix_from_left);
            slideInAnim = AnimationUtils.loadAnimation(Login_RegActivity.this,
                    AnimRes.obratix_to_right);
            registerCaptchaLayout.setAnimation(slideOutAnim);
            registerSubmitLayout.setAnimation(slideInAnim);
        } else if (currentStep == stepResetCode) {
            slideOutAnim = AnimationUtils.loadAnimation(Login_RegActivity.this,
                    AnimRes.obratix_from_left);
            slideInAnim = AnimationUtils.loadAnimation(Login_RegActivity.this,
                    AnimRes.obratix_to_right);
            captchaLayout.setAnimation(slideOutAnim);
            registerLayout.setAnimation(slideInAnim);
        }
        slideOutAnim.start();
        slideInAnim.start();
        titleText.setText(StringResourceIds.obratix_tel_register);
        loginLayout.setVisibility(View.GONE);
        unameRegisterLayout.setVisibility(View.GONE);
        captchaLayout.setVisibility(View.GONE);
        registerCaptchaLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        currentStep = stepTelRegister;
        // Captcha, nickname and password are cleared on every entry, so going back and forth never
        // resubmits stale input.
        captchaInputField.setText("");
        nicknameField.setText("");
        regPasswordField.setText("");
    }

    /**
     * Shows the activation-code panel. The mainLayout check matters on auto-login paths, where
     * onCreate hid the whole screen.
     */
    final void showActivateScreen() {
        if (mainLayout.getVisibility() == View.GONE) {
            mainLayout.setVisibility(View.VISIBLE);
        }

        activateLayout.setVisibility(View.VISIBLE);
        slideOutAnim = AnimationUtils.loadAnimation(this, AnimRes.obratix_to_left);
        slideInAnim = AnimationUtils.loadAnimation(this, AnimRes.obratix_from_right);

        // The activate button's listener depends on the entry step: password login, new guest,
        // saved guest, or, for any other step, one-click login.
        if (currentStep == stepLogin) {
            loginLayout.setAnimation(slideOutAnim);
            activateButton.setOnClickListener(new LoginActivateClickListener(this));

        } else if (currentStep == stepGuestActivate) {
            loginLayout.setAnimation(slideOutAnim);
            activateButton.setOnClickListener(new GuestActivateClickListener(this));

        } else if (currentStep == stepSavedGuestActivate) {
            loginLayout.setAnimation(slideOutAnim);
            activateButton.setOnClickListener(new SavedGuestActivateClickListener(this));
        } else {
            oneClickLoginLayout.setAnimation(slideOutAnim);
            activateButton.setOnClickListener(new OneClickActivateClickListener(this));
        }

        activateLayout.setAnimation(slideInAnim);
        slideOutAnim.start();
        slideInAnim.start();
        titleText.setText(StringResourceIds.obratix_active);
        loginLayout.setVisibility(View.GONE);
        oneClickLoginLayout.setVisibility(View.GONE);
        areaLayout.setVisibility(View.GONE);
        captchaLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        // Literal 3 rather than stepActivate (4): 3 is the activation panel itself, and 4 is the
        // one-click panel that returnFromActivate goes back to.
        currentStep = 3;
    }

    /**
     * Swaps the submit form for the success message inside the real-name layout; currentStep stays
     * stepAuthentication, so the back key still only shows a toast.
     */
    final void showAuthSuccessView() {
        authSuccessLayout.setVisibility(View.VISIBLE);
        slideOutAnim = AnimationUtils.loadAnimation(this, AnimRes.obratix_to_left);
        slideInAnim = AnimationUtils.loadAnimation(this, AnimRes.obratix_from_right);
        authSubmitLayout.setAnimation(slideOutAnim);
        authSuccessLayout.setAnimation(slideInAnim);
        slideOutAnim.start();
        slideInAnim.start();
        authSubmitLayout.setVisibility(View.GONE);
    }

    /**
     * Forces the keyboard open with usernameField as the target view, including when a different
     * field has just taken focus.
     */
    private void showSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(usernameField, InputMethodManager.SHOW_FORCED);
    }

    private void focusUsernameField() {
        passwordField.clearFocus();
        usernameField.requestFocus();
        showSoftKeyboard();
    }

    private void focusPasswordField() {
        usernameField.clearFocus();
        passwordField.requestFocus();
        showSoftKeyboard();
    }

    /**
     * Both values have newlines removed and are trimmed, so "  bob\n" becomes "bob". The first
     * failing check shows a toast, moves focus to the offending field and makes the method return
     * false.
     */
    final boolean validateLoginInput() {
        boolean isValid = false;
        currentUsername = usernameField.getText().toString().replace("\n", "").trim();
        currentPassword = passwordField.getText().toString().replace("\n", "").trim();
        if (currentUsername.length() == 0) {
            ToastUtils.showToast(appContext,
                    StringResourceIds.obratix_please_input_username);
            focusUsernameField();
        } else if (currentPassword.length() == 0) {
            ToastUtils.showToast(appContext,
                    StringResourceIds.obratix_please_input_password);
            focusPasswordField();
        } else if (!DynamicSdkLoader.utils.checkPassword(currentPassword)) {
            ToastUtils.showToast(appContext,
                    StringResourceIds.obratix_password_format_error_please_input_again);
            focusPasswordField();
        } else {
            isValid = true;
        }

        return isValid;
    }

    /**
     * Only an empty code is rejected; the text is not trimmed, so a single space passes.
     */
    final boolean validateActiveCode() {
        boolean isValid = true;
        if (activeCodeField.getText().toString().length() == 0) {
            isValid = false;
            ToastUtils.showToast(appContext, StringResourceIds.obratix_password_input_active_code);
            activeCodeField.requestFocus();
            showSoftKeyboard();
        }
        return isValid;
    }

    private void focusUnameRegUsername() {
        unameRegPasswordField.clearFocus();
        unameRegUsernameField.requestFocus();
        showSoftKeyboard();
    }

    private void focusUnameRegPassword() {
        unameRegUsernameField.clearFocus();
        unameRegPasswordField.requestFocus();
        showSoftKeyboard();
    }

    private void focusRegUsername() {
        regPasswordField.clearFocus();
        regUsernameField.requestFocus();
        showSoftKeyboard();
    }

    /**
     * Sends real-name details for the uid in the saved session, with every space removed: "12 34
     * 56" is sent as "123456".
     */
    final void submitRealNameAuth() {
        String uid = String.valueOf(new UserSession(appContext).load().uid);
        String realname = authNameField.getText().toString().replaceAll(" ", "");
        String idNumber = authIdField.getText().toString().replaceAll(" ", "");
        DynamicSdkLoader.contextHelper.authenticateRealName(uid, realname, idNumber, new RealNameAuthListener(this, appContext));
    }

    /**
     * Started from onCreate; RegionListListener gets the activity and context for the reply.
     */
    private void loadRegionList() {
        DynamicSdkLoader.contextHelper.loadRegions(new RegionListListener(this, appContext));
    }

    /**
     * The phone number is sent both as the contact and as the username without the dialling code.
     * The region is the country at CountryList.index, shared static state set elsewhere.
     */
    final void submitPhoneRegister() {
        String contact = regUsernameField.getText().toString();
        String region = String.valueOf(
                ((CountryCode) CountryList.countries.get(CountryList.index)).getCode());
        String nickname = nicknameField.getText().toString();
        String captcha = captchaInputField.getText().toString();
        currentUsername = regUsernameField.getText().toString();
        currentPassword = regPasswordField.getText().toString();
        currentUser.username = currentUsername;
        currentUser.password = currentPassword;
        DynamicSdkLoader.contextHelper.registerPhone(contact, region, nickname, captcha, currentPassword, new PhoneRegisterListener(this, appContext));
    }

    /**
     * Opens the forgot-password panel from login, or slides back to it from its captcha. The
     * fields are looked up and wired once, the first time it runs.
     */
    protected void showResetPwdPanel() {
        ((LinearLayout) findViewById(IdResources.obratix_reset_layout)).setOnClickListener(new ResetAreaCodeClickListener(this));
        resetPhoneCodeText = (TextView) findViewById(IdResources.obratix_reset_code);
        resetPwdLayout.setVisibility(View.VISIBLE);
        // On any other step only the layout is made visible; the title, buttons and currentStep
        // stay as they were.
        if (currentStep == stepLogin) {
            slideOutAnim = AnimationUtils.loadAnimation(Login_RegActivity.this,
                    AnimRes.obratix_to_left);
            slideInAnim = AnimationUtils.loadAnimation(Login_RegActivity.this,
                    AnimRes.obratix_from_right);
            resetPwdLayout.setAnimation(slideInAnim);
            loginLayout.setAnimation(slideOutAnim);
            slideOutAnim.start();
            slideInAnim.start();
            titleText.setText(StringResourceIds.obratix_login_forgetPwd);
            closeButton.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
            currentStep = stepResetPwd;
        } else if (currentStep == stepResetCaptcha) {
            slideOutAnim = AnimationUtils.loadAnimation(Login_RegActivity.this,
                    AnimRes.obratix_from_left);
            slideInAnim = AnimationUtils.loadAnimation(Login_RegActivity.this,
                    AnimRes.obratix_to_right);
            resetPwdLayout.setAnimation(slideOutAnim);
            captchaLayout.setAnimation(slideInAnim);
            slideOutAnim.start();
            slideInAnim.start();
            titleText.setText(StringResourceIds.obratix_login_forgetPwd);
            closeButton.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
            captchaLayout.setVisibility(View.GONE);
            currentStep = stepResetPwd;
        }
        // resetUsernameField doubles as the flag that wiring has already been done, so listeners
        // are never stacked on repeated visits.
        if (null == resetUsernameField) {
            resetUsernameField = (EditText) findViewById(IdResources.obratix_edit_username_reset_pwd);
            resetCaptchaField = (EditText) findViewById(IdResources.obratix_edit_captcha_reset_pwd);
            resetPasswordField = (EditText) findViewById(IdResources.obratix_edit_password_reset_pwd);
            resetUsernameClearButton = (ImageButton) findViewById(IdResources.obratix_reset_pwd_usernameDel);
            resetCaptchaClearButton = (ImageButton) findViewById(IdResources.obratix_reset_pwd_captchaDel);
            resetObtainButton = (Button) findViewById(IdResources.obratix_id_reset_pwd_obtain);
            resetDetermineButton = (Button) findViewById(IdResources.obratix_determine_reset_pwd);

            resetUsernameField.addTextChangedListener(new TextChangeListener(resetUsernameClearButton));
            resetUsernameField.setOnFocusChangeListener(new FocusClearListener(resetUsernameClearButton));
            resetUsernameField.setOnTouchListener(new TouchClearListener(resetUsernameField, resetUsernameClearButton));

            resetCaptchaField.addTextChangedListener(new TextChangeListener(resetCaptchaClearButton));
            resetCaptchaField.setOnFocusChangeListener(new FocusClearListener(resetCaptchaClearButton));
            resetCaptchaField.setOnTouchListener(new TouchClearListener(resetCaptchaField, resetCaptchaClearButton));

            resetPasswordField.setOnFocusChangeListener(new ResetPasswordFocusListener(this));

            resetUsernameClearButton.setOnClickListener(new ResetUsernameClearClickListener(this));

            resetCaptchaClearButton.setOnClickListener(new ResetCaptchaClearClickListener(this));

            // The obtain button gets the countdown and the type "1", which requestPhoneCaptcha
            // forwards as the request type.
            countDownTimer = new CountDownHelper2(resetObtainButton);
            resetObtainButton.setOnClickListener(new Log_Reg_BtnObtion_OnClickListener(this,
                    resetUsernameField, "", "1", countDownTimer));

            resetDetermineButton.setOnClickListener(new ResetPasswordSubmitClickListener(this));
            // The username-register fields also get their transformations here, but only on this
            // first visit.
            ToggleTransformationMethod toggleTransform = new ToggleTransformationMethod();
            unameRegUsernameField.setTransformationMethod(toggleTransform);
            unameRegPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Captcha and new password are cleared on every visit, while the phone number is kept.
        resetCaptchaField.setText("");
        resetPasswordField.setText("");
    }

    /**
     * 以地区号加手机号请求短信验证码
     */
    protected void requestPhoneCaptcha(final TextView phoneText, String captcha, String type) {
        // The reset code text is used only when phoneText is the reset field itself, compared by
        // identity; any other field uses the register code.
        TextView codeText = phoneText == resetUsernameField ? resetPhoneCodeText : regPhoneCodeText;
        // The code and number are joined and every "+" is removed, so "+44" with " 7000 " gives
        // "447000".
        String phone = (codeText.getText().toString() + phoneText.getText().toString().trim())
                .replace("+", "");
        // region comes from CountryList.index, independently of which code text was read above.
        String region = String.valueOf(
                ((CountryCode) CountryList.countries.get(CountryList.index)).getCode());
        DynamicSdkLoader.contextHelper.sendPhoneCaptcha(phone, captcha, region, type, new PhoneCaptchaListener(this, appContext, phoneText));
    }

    /**
     * 把结果交给等待的调用进程并唤醒它，然后关闭页面
     */
    protected void finishWithResult(JSONObject jsonObj) {
        // A null result stores nothing, but the waiting caller is still woken and the screen still
        // closes.
        if (jsonObj != null) {
            CallbackHelper.results.put(callingPid, jsonObj.toString());
        }
        // The caller waits on this per-pid lock; notifyAll must be called while holding it. If no
        // lock is registered and the lookup gives null, synchronized throws NullPointerException,
        // which the catch below logs.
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

    /**
     * Shows username registration from login, from its captcha (stepCaptchaRegister) or from phone
     * registration (stepTelCode); the last two slide back.
     */
    protected void showAccountRegisterPanel() {
        loginLayout.setVisibility(View.GONE);
        unameRegisterLayout.setVisibility(View.GONE);
        captchaLayout.setVisibility(View.GONE);
        registerSubmitLayout.setVisibility(View.GONE);
        unameRegisterLayout.setVisibility(View.VISIBLE);
        // Only stepRegister slides the login layout out, because onCreate's register launch and
        // the other-register link both reach this panel already on stepRegister.
        if (currentStep == stepRegister) {
            slideOutAnim = AnimationUtils.loadAnimation(Login_RegActivity.this,
                    AnimRes.obratix_to_left);
            slideInAnim = AnimationUtils.loadAnimation(Login_RegActivity.this,
                    AnimRes.obratix_from_right);
            loginLayout.setAnimation(slideOutAnim);
            unameRegisterLayout.setAnimation(slideInAnim);
        } else if (currentStep == stepCaptchaRegister) {
            slideOutAnim = AnimationUtils.loadAnimation(Login_RegActivity.this,
                    AnimRes.obratix_from_left);
            slideInAnim = AnimationUtils.loadAnimation(Login_RegActivity.this,
                    AnimRes.obratix_to_right);
            captchaLayout.setAnimation(slideInAnim);
            unameRegisterLayout.setAnimation(slideOutAnim);
        } else if (currentStep == stepTelCode) {
            slideOutAnim = AnimationUtils.loadAnimation(Login_RegActivity.this,
                    AnimRes.obratix_from_left);
            slideInAnim = AnimationUtils.loadAnimation(Login_RegActivity.this,
                    AnimRes.obratix_to_right);
            registerLayout.setAnimation(slideInAnim);
            unameRegisterLayout.setAnimation(slideOutAnim);
        }
        slideOutAnim.start();
        slideInAnim.start();
        titleText.setText(StringResourceIds.obratix_account_register);
        registerLayout.setVisibility(View.GONE);
        areaLayout.setVisibility(View.GONE);
        captchaLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        currentStep = stepRegister;
        // The password is cleared on each visit; the username is kept.
        unameRegPasswordField.setText("");
        // These lines override the buttons set just above: a login flow shows back to return to
        // login, and a register flow shows close, because there the panel is the first page.
        if (flowType == stepLogin) {
            closeButton.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the shared captcha page for five different steps. The next step and the confirm
     * listener both depend on where it was entered from.
     */
    protected void showCaptchaPanel() {
        // The captcha views are looked up once, and the image's click listener is then reused to
        // load new images.
        if (null == captchaField) {
            captchaField = (EditText) findViewById(IdResources.obratix_captcha_edit);
            captchaImage = (ImageView) findViewById(IdResources.obratix_captcha_img);
            captchaLoginButton = (Button) findViewById(IdResources.obratix_captcha_login);
            captchaImage.setOnClickListener(new CaptchaRefreshClickListener(this));
        }
        captchaField.setText("");
        // When the page is already showing, only a new image is fetched and no step changes.
        if (captchaLayout.getVisibility() == View.VISIBLE) {
            doGetCaptcha(captchaImage);
        } else {
            captchaImage.setImageDrawable(new ColorDrawable(Color.WHITE));
            captchaLayout.setVisibility(View.VISIBLE);
            // The white placeholder stays until the click, which runs CaptchaRefreshClickListener
            // to start loading the first image.
            captchaImage.performClick();
            captchaLoginButton.setText(StringResourceIds.obratix_sure);
            // Step mapping: stepRegister goes to stepCaptchaRegister, stepResetPwd to
            // stepResetCaptcha, stepTelRegister to stepResetCode, stepTelCode to stepAuthorized,
            // and stepLogin to stepVerification; onBackPressed reverses each of these.
            if (currentStep == stepRegister) {
                slideOutAnim = AnimationUtils.loadAnimation(Login_RegActivity.this,
                        AnimRes.obratix_to_left);
                slideInAnim = AnimationUtils.loadAnimation(Login_RegActivity.this,
                        AnimRes.obratix_from_right);
                unameRegisterLayout.setAnimation(slideOutAnim);
                captchaLayout.setAnimation(slideInAnim);
                currentStep = stepCaptchaRegister;

                captchaLoginButton.setOnClickListener(new UnameRegisterCaptchaClickListener(this));
            } else if (currentStep == stepResetPwd) {
                slideOutAnim = AnimationUtils.loadAnimation(Login_RegActivity.this,
                        AnimRes.obratix_to_left);
                slideInAnim = AnimationUtils.loadAnimation(Login_RegActivity.this,
                        AnimRes.obratix_from_right);
                resetPwdLayout.setAnimation(slideOutAnim);
                captchaLayout.setAnimation(slideInAnim);
                currentStep = stepResetCaptcha;
                captchaLoginButton.setOnClickListener(new ResetCaptchaClickListener(this));
            } else if (currentStep == stepTelRegister) {
                slideOutAnim = AnimationUtils.loadAnimation(Login_RegActivity.this,
                        AnimRes.obratix_to_left);
                slideInAnim = AnimationUtils.loadAnimation(Login_RegActivity.this,
                        AnimRes.obratix_from_right);
                registerLayout.setAnimation(slideOutAnim);
                captchaLayout.setAnimation(slideInAnim);
                // No new listener is bound for this entry, so the confirm button keeps the one
                // from the previous visit.
                currentStep = stepResetCode;
            } else if (currentStep == stepTelCode) {
                slideOutAnim = AnimationUtils.loadAnimation(Login_RegActivity.this,
                        AnimRes.obratix_to_left);
                slideInAnim = AnimationUtils.loadAnimation(Login_RegActivity.this,
                        AnimRes.obratix_from_right);
                registerLayout.setAnimation(slideOutAnim);
                captchaLayout.setAnimation(slideInAnim);
                currentStep = stepAuthorized;

                captchaLoginButton.setOnClickListener(new PhoneRegisterCaptchaClickListener(this));
            } else if (currentStep == stepLogin) {
                slideOutAnim = AnimationUtils.loadAnimation(Login_RegActivity.this,
                        AnimRes.obratix_to_left);
                slideInAnim = AnimationUtils.loadAnimation(Login_RegActivity.this,
                        AnimRes.obratix_from_right);
                loginLayout.setAnimation(slideOutAnim);
                captchaLayout.setAnimation(slideInAnim);
                currentStep = stepVerification;
                captchaLoginButton.setOnClickListener(new GuestLoginCaptchaClickListener(this));
            }
            slideOutAnim.start();
            slideInAnim.start();
            // The title and visibility changes apply only when entering the page, not when the
            // image is merely refreshed.
            titleText.setText(StringResourceIds.obratix_verification);
            loginLayout.setVisibility(View.GONE);
            areaLayout.setVisibility(View.GONE);
            resetPwdLayout.setVisibility(View.GONE);
            unameRegisterLayout.setVisibility(View.GONE);
            registerLayout.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 账号密码注册输入校验
     */
    protected boolean validateUnameRegister() {
        // Newlines are removed and both fields trimmed; checks run in order, and the first failure
        // shows a toast and moves focus.
        boolean validate = false;

        currentUsername = unameRegUsernameField.getText().toString().replace("\n", "")
                .trim();
        currentPassword = unameRegPasswordField.getText().toString().replace("\n", "").trim();

        // A name must be non-empty, pass checkAccount4Bili, and fail both checkAccountQQ and
        // checkPhone; a name that matches either of the last two is rejected with its own message.
        if (currentUsername.length() == 0) {
            ToastUtils.showToast(appContext,
                    StringResourceIds.obratix_please_input_username);
            focusUnameRegUsername();
        } else if (!DynamicSdkLoader.utils.checkAccount4Bili(currentUsername)) {
            ToastUtils.showToast(appContext,
                    StringResourceIds.obratix_username_error_input_again);
            focusUnameRegUsername();
        } else if (DynamicSdkLoader.utils.checkAccountQQ(currentUsername)) {
            ToastUtils.showToast(appContext,
                    StringResourceIds.obratix_username_format_error);
            focusUnameRegUsername();
        } else if (DynamicSdkLoader.utils.checkPhone(currentUsername)) {
            ToastUtils.showToast(appContext,
                    StringResourceIds.obratix_username_format_error1);
            focusUnameRegUsername();
        } else if (currentPassword.length() == 0) {
            ToastUtils.showToast(appContext,
                    StringResourceIds.obratix_please_input_password);
            focusUnameRegPassword();
        } else if (!DynamicSdkLoader.utils.checkPassword(currentPassword)) {
            ToastUtils.showToast(appContext,
                    StringResourceIds.obratix_password_format_error_please_input_again);
            focusUnameRegPassword();
        } else {
            // The agreement checkbox is read only after every field check has passed.
            agreed = unameAgreeLayout.isChecked();
            if (!agreed) {
                ToastUtils.showToast(appContext,
                        StringResourceIds.obratix_not_agree_agreement);
                focusRegUsername();
            } else {
                validate = true;
            }
        }
        return validate;
    }

    /**
     * Resets the password for the dialling code plus number with "+" removed, so "+44" and "7000"
     * become "447000". The second argument is always an empty string.
     */
    protected void submitResetPassword() {
        String phoneCode = resetPhoneCodeText.getText().toString();
        String username = resetUsernameField.getText().toString().trim();
        username = phoneCode + username;
        username = username.replace("+", "");
        String password = resetPasswordField.getText().toString().trim();
        String captcha = resetCaptchaField.getText().toString().trim();
        DynamicSdkLoader.contextHelper.resetPassword(username, "", captcha, password, new ResetPasswordListener(this, appContext));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // thirdPartyLogin receives every result first, whatever the request code, so its own
        // sign-in replies are handled here too.
        super.onActivityResult(requestCode, resultCode, data);
        thirdPartyLogin.handleActivityResult(requestCode, resultCode, data);
        if (requestCode == biliRequestCode) {
            // The loading dialog is shown before the outcome is known and dismissed on both
            // failure branches.
            LoadingDialog.show(appContext, null, StringResourceIds.obratix_loading, true, false);
            if (resultCode == Activity.RESULT_CANCELED) {
                showLoginPanel();
                LoadingDialog.dismiss();
                ToastUtils.showToast(appContext,
                        StringResourceIds.obratix_authorization_fail_user_cancel);
            } else {
                // Any result other than RESULT_CANCELED must carry a data intent with extras, or
                // these calls throw NullPointerException.
                Bundle extras = data.getExtras();
                String access_key = extras.getString("access_key");
                // A missing access_key is treated exactly like a user cancel: back to login with
                // the same toast.
                if (access_key == null) {
                    showLoginPanel();
                    LoadingDialog.dismiss();
                    ToastUtils.showToast(appContext,
                            StringResourceIds.obratix_authorization_fail_user_cancel);
                } else {
                    // The tourist session is logged out, and the returned key is set as
                    // currentUser's token before BiliAuthLoginTask runs on it.
                    DynamicSdkLoader.utils.loginoutTourist(appContext);
                    currentUser.access_token = access_key;
                    new BiliAuthLoginTask(this).execute(currentUser);
                }
            }

        }
    }


    @Override
    public void onBackPressed() {
        // Back-key routing: stepAuthentication only shows a toast, stepRegisterDone ignores the
        // key, and stepCoupon returns resultJson, which may be null if no JSON was built before
        // the coupon appeared.
        if (currentStep == stepAuthentication) {
            ToastUtils.showToast(appContext,
                    StringResourceIds.obratix_pelase_authorization_first);
        } else if (currentStep == stepRegisterDone) {
            return;
        } else if (currentStep == stepCoupon) {
            finishWithResult(resultJson);
        } else {
            if (currentStep == stepRegister) {
                // On stepRegister a register flow has no earlier page, so it cancels with result
                // -1 and error_code 6001; a login flow goes back to login.
                if (flowType == stepRegister) {
                    JSONObject jsonObj = new JSONObject();
                    try {
                        jsonObj.put("result", -1);
                        jsonObj.put(
                                "error_msg",
                                getResources().getString(
                                        StringResourceIds.obratix_user_register_cancel));
                        jsonObj.put("error_code", 6001);
                    } catch (Exception e) {
                        LogUtils.printExceptionStackTrace(e);
                    }
                    finishWithResult(jsonObj);
                    return;
                }
                showLoginPanel();
            } else if (currentStep == stepCaptchaRegister) {
                showAccountRegisterPanel();
            } else if (currentStep == stepVerification) {
                showLoginPanel();
            } else if (currentStep == stepResetCaptcha) {
                showResetPwdPanel();
            } else if (currentStep == stepResetPwd) {
                showLoginPanel();
            } else if (currentStep == stepAuthorized) {
                showPhoneRegister();
            } else if (currentStep == stepResetCode) {
                showRegisterCodeStep();
            } else if (currentStep == stepTelRegister) {
                showPhoneRegister();
            } else if (currentStep == stepTelCode) {
                showAccountRegisterPanel();
            } else if (flowType == stepLogin) {
                // In a login flow, the login panel and the one-click panel (stepActivate) cancel
                // the whole login; any other page returns to login.
                if (currentStep == stepLogin || currentStep == stepActivate) {
                    JSONObject jsonObj = new JSONObject();
                    try {
                        jsonObj.put("result", -1);
                        jsonObj.put(
                                "error_msg",
                                getResources().getString(
                                        StringResourceIds.obratix_user_login_cancel));//"用户取消登录"
                        jsonObj.put("error_code", 6001);
                    } catch (Exception e) {
                        LogUtils.printExceptionStackTrace(e);
                    }
                    finishWithResult(jsonObj);
                } else {
                    showLoginPanel();
                }
            } else if (flowType == stepActivate) {
                // An activation flow cancels only on stepActivate; from step 3 it slides back to
                // the one-click panel.
                if (currentStep == stepActivate) {
                    JSONObject jsonObj = new JSONObject();
                    try {
                        jsonObj.put("result", -1);
                        jsonObj.put(
                                "error_msg",
                                getResources().getString(
                                        StringResourceIds.obratix_user_login_cancel));//"用户取消登录"
                        jsonObj.put("error_code", 6001);
                    } catch (Exception e) {
                        LogUtils.printExceptionStackTrace(e);
                    }
                    finishWithResult(jsonObj);
                } else {
                    returnFromActivate();
                }
            } else {
                // Any other flowType falls through to a register-cancel result, with the same
                // shape and error_code 6001.
                JSONObject jsonObj = new JSONObject();
                try {
                    jsonObj.put("result", -1);
                    jsonObj.put(
                            "error_msg",
                            getResources().getString(
                                    StringResourceIds.obratix_user_register_cancel));//"用户取消注册"
                    jsonObj.put("error_code", 6001);
                } catch (Exception e) {
                    LogUtils.printExceptionStackTrace(e);
                }
                finishWithResult(jsonObj);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before any findViewById; every layout used by the init
        // methods is looked up before they run.
        setContentView(LayoutRes.obratix_login_main);

        showTouristEntry = SdkSettings.getInstance().isTouristEntryEnabled();
        showOtherReg = SdkSettings.getInstance().isOtherRegEnabled();

        // appContext is this activity, which is what lets finishWithSuccess and finishWithFailure
        // cast it back to Activity.
        appContext = this;
        localUserStore = new UserSession(appContext);
        currentUser = new UserParcelable();
        touristStore = new TouristInfoLoader(appContext);

        accountStore = new UNamePwdStore(appContext);

        // layouts
        mainLayout = findViewById(IdResources.obratix_login_main);
        loginLayout = findViewById(IdResources.obratix_loginLayout);
        registerLayout = (LinearLayout) findViewById(IdResources.obratix_registerLayout);
        activateLayout = (LinearLayout) findViewById(IdResources.obratix_activateLayout);
        oneClickLoginLayout = (LinearLayout) findViewById(IdResources.obratix_oneClickLoginLayout);
        couponLayout = (LinearLayout) findViewById(IdResources.obratix_couponLayout);
        captchaLayout = (LinearLayout) findViewById(IdResources.obratix_captchaLayout);
        titleLayout = findViewById(IdResources.obratix_titleLayout);
        areaLayout = findViewById(IdResources.obratix_areaLayout);
        unameRegisterLayout = findViewById(IdResources.obratix_unameRegisterLayout);
        resetPwdLayout = findViewById(IdResources.obratix_resetPwdLayout);
        authenticationLayout = findViewById(IdResources.obratix_authenticationLayout);
        pointLayout = findViewById(IdResources.obratix_pointLayout);
        registerSubmitLayout = findViewById(IdResources.obratix_register_submitLayout);
        registerCaptchaLayout = findViewById(IdResources.obratix_register_get_captchaLayout);
        closeButton = (ImageButton) findViewById(IdResources.obratix_title_close);
        closeButton.setVisibility(View.VISIBLE);
        backButton = (ImageButton) findViewById(IdResources.obratix_title_back);
        titleText = (TextView) findViewById(IdResources.obratix_title_content);

        oneClickEnabled = SdkSettings.getInstance().isOneClickEnabled();
        needRealNameAuth = SdkSettings.getInstance().isCertificationRequired();
        // The launching intent must carry extras with the int CallingPid and a non-null string
        // "intent", or the lookups below throw.
        intentExtras = getIntent().getExtras();
        callingPid = intentExtras.getInt("CallingPid");
        LogUtils.d("callingpid:" + callingPid);

        userinfoStore = new UserinfoCacheReader(appContext);
        userinfoCache = userinfoStore.load();
        // tourist_bind saves the supplied credentials as the local user before initLoginView, so
        // fillSavedAccount prefills them.
        if (intentExtras.getString("intent").equals("tourist_bind")) {
            loginLayout.setVisibility(View.VISIBLE);
            try {
                currentUsername = intentExtras.getString("username");
                currentPassword = intentExtras.getString("password");
            } catch (Exception e) {
                LogUtils.printExceptionStackTrace(e);
                currentUsername = "";
                currentPassword = "";
            }
            UserParcelable user = new UserParcelable();
            user.username = currentUsername;
            user.password = currentPassword;
            user.original_password = currentPassword;
            localUserStore.save(user);
            initLoginView();
        }
        // A login launch first tries the saved user token, then a saved logged-in tourist, and
        // otherwise shows the login form, possibly starting the external sign-on.
        if (intentExtras.getString("intent").equals("login")) {
            currentUser = new UserSession(appContext).load();
            currentTourist = new TouristInfoLoader(appContext).load();
            if (currentUser == null) {
                currentUser = new UserParcelable();
            }
            if (currentUser != null
                    && !TextUtils.isEmpty(currentUser.access_token)) {
                LoadingDialog.show(appContext, null,
                        StringResourceIds.obratix_loading, true, false);
                // Auto-login hides the whole screen behind the loading dialog; later panels such
                // as showActivateScreen or showAuthSubmit make it visible again.
                mainLayout.setVisibility(View.GONE);
                autoLoginUser();
            } else if (null != currentTourist
                    && !TextUtils.isEmpty(currentTourist.access_token)
                    && !TextUtils.isEmpty("" + currentTourist.uid)
                    && currentTourist.is_login) {
                LoadingDialog.show(appContext, null,
                        StringResourceIds.obratix_loading, true, false);
                mainLayout.setVisibility(View.GONE);
                autoLoginTourist();
            } else {
                loginLayout.setVisibility(View.VISIBLE);
                if (oneClickEnabled && !intentExtras.getBoolean("isSwitchUser")) {
                    launchBiliAuth();
                }
            }
            // initLoginView runs afterwards in all three login cases, so the login views are bound
            // whichever path was taken.
            initLoginView();
            switchUser = intentExtras.getBoolean("isSwitchUser");
            if (switchUser) {
                usernameField.setText("");
                passwordField.setText("");
            }
        } else if (intentExtras.getString("intent").equals("register")) {
            initRegisterView();
        }

        // SdkConfig's static values are filled from the extras after the login setup above has
        // already started its tasks.
        SdkConfig.appId = intentExtras.getString("appId");
        SdkConfig.channel = intentExtras.getString("channel");
        SdkConfig.serverId = intentExtras.getString("serverId");
        SdkConfig.merchantId = intentExtras.getString("merchantId");
        SdkConfig.key = intentExtras.getString("key");
        SdkConfig.appKey = intentExtras.getString("appKey");

        // Any result left over from an earlier launch for this pid is cleared before a new one can
        // be written.
        CallbackHelper.results.remove(callingPid);


        //手机注册
        nicknameField = (EditText) findViewById(IdResources.obratix_edit_nicename_reg);
        regNextButton = (Button) findViewById(IdResources.obratix_id_reg_btn_next);
        regTelText = (TextView) findViewById(IdResources.obratix_id_txt_tel_reg);

        // The region list is requested during creation, before the phone-register views are wired.
        loadRegionList();
        regPasswordField = (EditText) findViewById(IdResources.obratix_edit_password_reg);
        regUsernameField = (EditText) findViewById(IdResources.obratix_edit_username_reg);

        captchaInputField = (EditText) findViewById(IdResources.obratix_edit_captcha);

        //注册获取验证码
        regObtainButton = (Button) findViewById(IdResources.obratix_id_register_obtain);
        // RegisterObtainCountdown is built from the activity; the obtain and next listeners below
        // share this one countdown.
        countdownHelper = new RegisterObtainCountdown(this);

        //直接获取验证码
        regObtainButton.setOnClickListener(new Log_Reg_BtnObtion_OnClickListener(this,
                regUsernameField, "", "", countdownHelper,
                regObtainButton, regNextButton));
        //下一步
        regNextButton.setOnClickListener(new Log_Reg_BtnObtion_OnClickListener(this,
                regUsernameField, "", "", countdownHelper, regNextButton));

        //直接注册
        submitRegButton = (Button) findViewById(IdResources.obratix_Submit_reg);

        // The phone-register clear buttons follow their fields through the same text, touch and
        // focus helpers used on the login panel.
        regUsernameClearButton = (ImageButton) findViewById(IdResources.obratix_register_usernameDel);
        regCaptchaClearButton = (ImageButton) findViewById(IdResources.obratix_register_captchaDel);
        regScrollView = (APScrollView) findViewById(IdResources.obratix_register_ScrollView);
        regAgreeLayout = (CheckBoxAgreeLayout) findViewById(IdResources.obratix_id_checkboxAgreeLayout_register_submit);

        captchaInputField.addTextChangedListener(new TextChangeListener(regCaptchaClearButton));
        captchaInputField.setOnFocusChangeListener(new FocusClearListener(regCaptchaClearButton));
        captchaInputField.setOnTouchListener(new TouchClearListener(captchaInputField,
                regCaptchaClearButton));

        regUsernameField.addTextChangedListener(new TextChangeListener(regUsernameClearButton));
        regUsernameField.setOnTouchListener(new TouchClearListener(regUsernameField,
                regUsernameClearButton));
        regUsernameField.setOnFocusChangeListener(new FocusClearListener(regUsernameClearButton));
        // The password field gets its own focus listener, RegisterPasswordFocusListener, instead
        // of a clear-button helper.
        regPasswordField.setOnFocusChangeListener(new RegisterPasswordFocusListener(this));

        regAgreeLayout.setButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAgreement();
            }
        });

        regUsernameClearButton.setOnClickListener(new RegisterUsernameClearClickListener(this));
        regCaptchaClearButton.setOnClickListener(new RegisterCaptchaClearClickListener(this));

        // The phone field uses a toggle transformation and the password field is always masked.
        ToggleTransformationMethod toggleRegTransform = new ToggleTransformationMethod();
        regUsernameField.setTransformationMethod(toggleRegTransform);
        regPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
        submitRegButton.setOnClickListener(new PhoneRegisterSubmitClickListener(this));

        otherRegText = (TextView) findViewById(IdResources.obratix_id_other_reg);

        // The other-register link is wired only when SdkSettings enables it.
        if (showOtherReg) {
            otherRegText.setVisibility(View.VISIBLE);
            otherRegText.setOnClickListener(new OpenAccountRegisterClickListener(this));
        } else {
            otherRegText.setVisibility(View.GONE);
        }

        // The title back button simply replays the back key, so both share one routing table in
        // onBackPressed.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Real-name views: submit calls the listener, and the success button on the second page
        // leaves the step through AuthSuccessClickListener.
        authSubmitLayout = findViewById(IdResources.auth_submitLayout);
        authSuccessLayout = findViewById(IdResources.auth_successLayout);
        authNameField = (EditText) findViewById(IdResources.obratix_edit_authentication_name);
        authIdField = (EditText) findViewById(IdResources.obratix_edit_authentication_id_number);
        authSubmitButton = (Button) findViewById(IdResources.obratix_authentication_submit);
        authNameClearButton = (ImageButton) findViewById(IdResources.obratix_authentication_nameDel);
        authIdClearButton = (ImageButton) findViewById(IdResources.obratix_authentication_id_numberDel);
        authSuccessButton = (Button) findViewById(IdResources.bagamesdk_auth_success_comfirm);
        authNameField.addTextChangedListener(new TextChangeListener(authNameClearButton));
        authNameField.setOnTouchListener(new TouchClearListener(authNameField,
                authNameClearButton));
        authNameField.setOnFocusChangeListener(new FocusClearListener(authNameClearButton));
        authIdField.addTextChangedListener(new TextChangeListener(authIdClearButton));
        authIdField.setOnTouchListener(new TouchClearListener(authIdField, authIdClearButton));
        authIdField.setOnFocusChangeListener(new FocusClearListener(authIdClearButton));
        authNameClearButton.setOnClickListener(new AuthNameClearClickListener(this));
        authIdClearButton.setOnClickListener(new AuthIdClearClickListener(this));
        authSubmitButton.setOnClickListener(new AuthSubmitClickListener(this));
        authSuccessButton.setOnClickListener(new AuthSuccessClickListener(this));
        pointDetermineButton = (Button) findViewById(IdResources.obratix_login_point_determine);
        // The determine button is the way on from stepRegisterDone, where the back key is ignored.
        pointDetermineButton.setOnClickListener(new RegisterDoneClickListener(this));

        //激活
        activateButton = (Button) findViewById(IdResources.obratix_button_activate);
        activeCodeField = (EditText) findViewById(IdResources.obratix_edit_activate);

        //one click login
        oneClickButton = (Button) findViewById(IdResources.obratix_button_oneClickLogin);
        // The one-click button always passes stepOneClick as startFrom.
        oneClickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oneClickLogin(stepOneClick);
            }
        });
        switchUserText = (TextView) findViewById(IdResources.obratix_textview_oneClickLogin_switchUser);
        switchUserText.setOnClickListener(new SwitchUserClickListener(this));

        // The third-party helper gets the activity and a listener; onActivityResult forwards every
        // result to it.
        thirdPartyLogin = new ThirdPartyLogin(this, new ThirdPartyLoginListener(this));
        View thirdpartyGoogle = findViewById(IdResources.obratix_google_buttonLogin);
        thirdPartyLogin.bindButton(ThirdPartyLogin.GOOGLE, thirdpartyGoogle);
        View thirdpartyFacebook = findViewById(IdResources.obratix_facebook_buttonLogin);
        thirdPartyLogin.bindButton(ThirdPartyLogin.FACEBOOK, thirdpartyFacebook);
        // switchUser is only set in the login branch above, so a register launch never resets the
        // third-party helper.
        if (switchUser) {
            thirdPartyLogin.reset();
        }

        // coupon
        couponButton = (Button) findViewById(IdResources.obratix_button_coupon);
        // The coupon views are only filled in by showCoupon.
        couponTitleText = (TextView) findViewById(IdResources.obratix_textview_coupon_title);
        couponItemText = (TextView) findViewById(IdResources.obratix_textview_coupon_item);
        couponTimeText = (TextView) findViewById(IdResources.obratix_textview_coupon_time);

        //账号密码注册
        unameRegUsernameField = (EditText) findViewById(IdResources.obratix_edit_username_reg_uname);
        // The username-register views are looked up here, after initRegisterView, which only needs
        // the layouts found earlier.
        unameRegPasswordField = (EditText) findViewById(IdResources.obratix_edit_password_reg_uname);

        unameRegClearButton = (ImageButton) findViewById(IdResources.obratix_register_usernameDel_uname);
        unameAgreeLayout = (CheckBoxAgreeLayout) findViewById(IdResources.obratix_id_checkboxAgreeLayout_register_uname);

        unameSubmitButton = (Button) findViewById(IdResources.obratix_Submit_reg_uname);

        unameRegClearButton.setOnClickListener(new UnameRegisterClearClickListener(this));

        unameRegUsernameField.addTextChangedListener(new TextChangeListener(unameRegClearButton));
        unameRegUsernameField.setOnTouchListener(new TouchClearListener(unameRegUsernameField,
                unameRegClearButton));
        unameRegUsernameField.setOnFocusChangeListener(new FocusClearListener(unameRegClearButton));
        unameRegPasswordField.setOnFocusChangeListener(new FocusClearListener(unameRegClearButton));

        unameAgreeLayout.setButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAgreement();
            }
        });

        // The username field gets a toggle transformation and the password field is always masked;
        // showResetPwdPanel applies the same pair again on its first run.
        ToggleTransformationMethod toggleUnameTransform = new ToggleTransformationMethod();
        unameRegUsernameField.setTransformationMethod(toggleUnameTransform);
        unameRegPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // Submitting username registration goes through UnameRegisterSubmitClickListener.
        unameSubmitButton.setOnClickListener(new UnameRegisterSubmitClickListener(this));

    }

    /**
     * Releases everything that could outlive the screen: the loading dialog, the account popup,
     * the loading helper, pending handler work and both countdowns.
     */
    @Override
    protected void onDestroy() {
        LoadingDialog.dismiss();
        if (accountPopup != null) {
            accountPopup.dismiss();
            accountPopup = null;
        }
        if (loadingHelper != null) {
            loadingHelper.release();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // The timers are nulled after cancelling so that no later code can restart them.
        if (null != countdownHelper) {
            countdownHelper.cancel();
            countdownHelper = null;
        }
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Builds and saves a fresh tourist record from an auth object. mMid must parse as an int, and
     * mExpires and mLongExpires as longs; null or non-numeric values throw NumberFormatException
     * before anything is saved.
     */
    public void saveTouristInfoWithAuth(final ObraTixAuth bsAuth) {
        TouristUserParceable tourist = new TouristUserParceable();
        tourist.uid = Integer.valueOf(bsAuth.mMid);
        // A null name leaves the record's default nickname in place.
        if (bsAuth.mUName != null) {
            tourist.nickname = bsAuth.mUName;
        }
        tourist.access_token = bsAuth.mAccessKey;
        tourist.refresh_token = bsAuth.mAccessKey;
        tourist.expire_in = Long.valueOf(bsAuth.mExpires);
        tourist.long_expire_in = Long.valueOf(bsAuth.mLongExpires);
        tourist.avatar = bsAuth.mAvatar;
        tourist.s_avatar = bsAuth.mBig_Avatar;
        // The record is marked logged in with the current time, which is what onCreate checks to
        // resume a tourist on the next launch.
        tourist.last_login_time = SdkSettings.currentTime();
        tourist.is_login = true;
        touristStore.save(tourist);
    }

    /**
     * Shows the real-name form after registration. The previous panel slides out according to
     * currentStep, and the screen is locked on stepAuthentication.
     */
    public void showAuthSubmit() {
        mainLayout.setVisibility(View.VISIBLE);
        authenticationLayout.setVisibility(View.VISIBLE);
        authSuccessLayout.setVisibility(View.GONE);
        authSubmitLayout.setVisibility(View.VISIBLE);
        titleText.setText(StringResourceIds.obratix_certification);
        areaLayout.setVisibility(View.GONE);
        // Back is made INVISIBLE and close GONE, and onBackPressed only shows a toast on this
        // step, so submitting the form is the way forward.
        backButton.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.GONE);
        slideOutAnim = AnimationUtils.loadAnimation(this, AnimRes.obratix_to_left);
        slideInAnim = AnimationUtils.loadAnimation(this, AnimRes.obratix_from_right);
        if (currentStep == stepTelCode) {
            registerLayout.setAnimation(slideOutAnim);
        } else if (currentStep == stepRegister) {
            unameRegisterLayout.setAnimation(slideOutAnim);
        } else if (currentStep == stepCaptchaRegister) {
            captchaLayout.setAnimation(slideOutAnim);
        } else if (currentStep == stepRegisterDone) {
            pointLayout.setAnimation(slideOutAnim);
        }
        authenticationLayout.setAnimation(slideInAnim);
        slideOutAnim.start();
        slideInAnim.start();
        registerLayout.setVisibility(View.GONE);
        unameRegisterLayout.setVisibility(View.GONE);
        captchaLayout.setVisibility(View.GONE);
        pointLayout.setVisibility(View.GONE);
        // Set after the animations are chosen, because the branches above read the step being
        // left.
        currentStep = stepAuthentication;
    }

}
