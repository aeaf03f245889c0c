/*
 * Runs a guest-account screen whose single layout holds welcome, upgrade/bind, captcha, payment
 * and real-name certification panels, switching between them by toggling visibility and sliding
 * animations. The pageMode field records the panel on screen and where the back key should lead,
 * while authStep set to 3 blocks leaving until certification is done. onCreate reads the intent
 * extras to choose the welcome or payment panel, copies SDK settings into SdkConfig and remembers
 * the caller's pid. Listener objects get this activity and call its package-private methods, and
 * every exit through finishWithResult stores a JSON result under that pid and wakes the thread
 * waiting on the matching lock.
 */
package com.obratix.android.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.api.ErrorReporter;
import com.obratix.android.helper.CallbackHelper;
import com.obratix.android.model.CountryCode;
import com.obratix.android.model.SdkConfig;
import com.obratix.android.model.TouristInfoLoader;
import com.obratix.android.model.TouristUserParceable;
import com.obratix.android.utils.AnimRes;
import com.obratix.android.utils.CountDownHelper2;
import com.obratix.android.utils.CountryList;
import com.obratix.android.utils.DataListAdapter;
import com.obratix.android.utils.DrawableRes;
import com.obratix.android.utils.FocusClearListener;
import com.obratix.android.utils.IdResources;
import com.obratix.android.utils.LayoutRes;
import com.obratix.android.utils.LogUtils;
import com.obratix.android.utils.LoadingDialog;
import com.obratix.android.utils.StringResourceIds;
import com.obratix.android.utils.TelCodePopup;
import com.obratix.android.utils.TextChangeListener;
import com.obratix.android.utils.ToastUtils;
import com.obratix.android.utils.TouchClearListener;
import com.obratix.android.widget.CheckBoxAgreeLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游客登录主界面
 */
public class TouristActivity extends BaseActivity {

    private View mainLayout;
    /**
     * Panels inside the one content view; each show method makes its panel visible and sets the
     * others it handles to GONE, so the screen behaves like separate pages without starting new
     * activities.
     */
    private View titleLayout;
    private View welcomeLayout;
    private View bindLayout;
    private View captchaLayout;
    private View payLayout;
    private View certificationLayout;

    /**
     * Tapping this row opens the country code picker; telCodeView holds the chosen "+code" prefix,
     * which submitBind and requestCaptcha put in front of the typed phone number.
     */
    private View telCodeLayout;
    TextView telCodeView;

    /**
     * Values 0 to 3 name the panel on screen, while 101 to 103 mark a panel the back key must
     * leave toward a specific earlier one; for example welcome upgrade sets 1, opening the captcha
     * from there sets 101, and back from the captcha calls showBindPage, which resets it to 1.
     */
    int pageMode;
    private final int modeIdle = 0;
    final int modeWelcome = 1;
    private final int modePay = 2;
    private final int modeCertify = 3;
    private final int modeCaptchaBack = 101;
    final int modeBindBack = 102;
    private final int modeBindCaptchaBack = 103;

    /**
     * Each transition loads a fresh pair; the to-left or to-right animation goes on the panel
     * being hidden and the from-right or from-left one on the panel being shown.
     */
    private Animation outAnimation;
    private Animation inAnimation;
    Context context = this;
    private ImageButton titleCloseButton;
    private ImageButton titleBackButton;
    private TextView touristNameView;
    private TextView switchAccountView;
    private TextView enterView;
    private Button welcomeUpButton;
    /**
     * Loads the stored guest record; load() is called again in several methods so each path reads
     * the current record instead of a copy from start-up.
     */
    TouristInfoLoader userStore;
    private TouristUserParceable touristUser;
    Bundle extras;
    private TextView payNameView;
    private Button payUpButton;
    private TextView titleContentView;
    /**
     * Set to 3 when the certification panel opens and back to 0 on the welcome panel;
     * onBackPressed refuses to leave while it is 3.
     */
    private int authStep;
    private View authSuccessLayout;
    private View authSubmitLayout;
    EditText authNameEdit;
    EditText authIdNumberEdit;
    private Button authSubmitButton;
    private ImageButton authNameDelButton;
    private ImageButton authIdDelButton;
    private Button authSuccessButton;
    /**
     * Key into CallbackHelper's result and lock maps; it stays 0 when the activity is started
     * without extras.
     */
    int callingPid;
    ErrorReporter apiClient;
    boolean requiresCertification = false;
    /**
     * Hold the last bind credentials (prefix plus trimmed number, trimmed password) in fields so
     * they outlive submitBind and stay readable after it returns.
     */
    String authUsername;
    String authPassword;
    EditText captchaEdit;
    ImageView captchaImage;
    private Button captchaLoginButton;
    /**
     * Created with the obtain button on the first showBindPage and cancelled and cleared in
     * onDestroy.
     */
    CountDownHelper2 countDown;

    /**
     * The bind widgets are looked up lazily by showBindPage, so they are null until that method
     * has run once.
     */
    Button bindObtainButton;
    EditText bindUsernameEdit;
    EditText bindCaptchaEdit;
    EditText bindPasswordEdit;
    ImageButton bindUsernameDelButton;
    ImageButton bindCaptchaDelButton;
    CheckBoxAgreeLayout bindAgreeLayout;
    private Button bindSubmitButton;

    /**
     * Bound to this activity; onDestroy removes its pending callbacks and messages so none run on
     * a closed screen.
     */
    Handler uiHandler = new TouristPageHandler(this);

    /**
     * Builds one "+code" string per entry of CountryList.countries in list order, so a row
     * position is also an index into that list (code 1 becomes "+1"); TouristTelCodePickListener
     * handles the selection, and the root layout's background is changed before the popup is
     * shown.
     */
    final void showCountryPicker() {
        TelCodePopup popSWindow = new TelCodePopup(this);
        List<Object> codes = new ArrayList<>();
        for (Object countryCode : CountryList.countries) {
            codes.add("+" + ((CountryCode) countryCode).getCode());
        }
        popSWindow.setAdapterAndCallback(new SimpleAdapter(codes, this),
                new TouristTelCodePickListener(this));
        View parent = findViewById(IdResources.obratix_tel_code_root_layout);
        parent.setBackgroundResource(DrawableRes.obratix_pop_tel_code_root_layout_layerlist);
        popSWindow.showPopup(parent, null);
    }

    // 提交身份证信息
    final void submitAuthentication() {
        // All spaces are removed, not just trimmed, so "A B" becomes "AB"; touristUser must
        // already be loaded, and TouristRealNameListener receives the server reply.
        String uid = String.valueOf(touristUser.uid);
        String name = authNameEdit.getText().toString().replaceAll(" ", "");
        String idNumber = authIdNumberEdit.getText().toString().replaceAll(" ", "");
        DynamicSdkLoader.contextHelper.submitRealName(uid, name, idNumber, new TouristRealNameListener(this, context));
    }

    /**
     * Swaps the submit sub-panel for the success sub-panel inside the certification panel;
     * authStep is left at 3, so back stays blocked until the success button's listener acts.
     */
    final void showAuthSuccess() {
        authSuccessLayout.setVisibility(View.VISIBLE);
        inAnimation = AnimationUtils.loadAnimation(this,
                AnimRes.obratix_to_left);
        outAnimation = AnimationUtils.loadAnimation(this,
                AnimRes.obratix_from_right);
        authSubmitLayout.setAnimation(inAnimation);
        authSuccessLayout.setAnimation(outAnimation);
        inAnimation.start();
        outAnimation.start();
        authSubmitLayout.setVisibility(View.GONE);
    }

    // 显示身份证认证页面
    final void showCertification() {
        // Entered from the bind panel, which is hidden here; the back button turns INVISIBLE
        // (keeping its space) and the close button GONE, and with authStep at 3 the user can only
        // leave through the panel's own buttons.
        certificationLayout.setVisibility(View.VISIBLE);
        authSuccessLayout.setVisibility(View.GONE);
        authSubmitLayout.setVisibility(View.VISIBLE);
        titleContentView.setText(StringResourceIds.obratix_certification);
        inAnimation = AnimationUtils.loadAnimation(this,
                AnimRes.obratix_to_left);
        outAnimation = AnimationUtils.loadAnimation(this,
                AnimRes.obratix_from_right);
        bindLayout.setAnimation(inAnimation);
        certificationLayout.setAnimation(outAnimation);
        inAnimation.start();
        outAnimation.start();

        titleBackButton.setVisibility(View.INVISIBLE);
        titleCloseButton.setVisibility(View.GONE);
        bindLayout.setVisibility(View.GONE);
        authStep = 3;
    }

    // 显示支付页面
    private void showPayPage() {
        // A null name view marks the first call, so lookups, the guest record load and the
        // listener happen once; the label falls back to the uid when the nickname is empty, so uid
        // 1024 shows "1024".
        if (payNameView == null) {
            payNameView = (TextView) findViewById(IdResources.obratix_tourist_pay_name);
            payUpButton = (Button) findViewById(IdResources.obratix_id_tourist_pay_up);
            touristUser = userStore.load();
            String payName = "";
            if (!TextUtils.isEmpty(touristUser.nickname)) {
                payName = touristUser.nickname;
            } else {
                payName = touristUser.uid + "";
            }
            payNameView.setText(payName);
            payUpButton.setOnClickListener(new TouristPayUpgradeClickListener(this));
        }
        // Setting modePay makes the back key cancel the payment; the title bar is narrowed to
        // 160dp, whereas the bind panel uses 260dp.
        payLayout.setVisibility(View.VISIBLE);
        pageMode = modePay;
        titleContentView.setText("");
        titleBackButton.setVisibility(View.GONE);
        titleCloseButton.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.VISIBLE);
        titleLayout.setLayoutParams(new LinearLayout.LayoutParams(
                DynamicSdkLoader.utils.dip2px(context, 160.0F), LinearLayout.LayoutParams.MATCH_PARENT));
        captchaLayout.setVisibility(View.GONE);
        bindLayout.setVisibility(View.GONE);
        welcomeLayout.setVisibility(View.GONE);
    }

    // 显示绑定页面
    final void showBindPage() {
        // Wires the bind widgets on first use, each text field sharing a delete button through its
        // touch, focus and text listeners, then picks the animation and next pageMode from where
        // the user came from.
        bindLayout.setVisibility(View.VISIBLE);
        if (bindUsernameEdit == null) {
            bindUsernameEdit = (EditText) findViewById(IdResources.obratix_edit_username_bind);
            bindCaptchaEdit = (EditText) findViewById(IdResources.obratix_edit_captcha_bind);
            bindPasswordEdit = (EditText) findViewById(IdResources.obratix_edit_password_bind);
            bindUsernameDelButton = (ImageButton) findViewById(IdResources.obratix_bind_usernameDel);
            bindCaptchaDelButton = (ImageButton) findViewById(IdResources.obratix_bind_captchaDel);
            bindAgreeLayout = (CheckBoxAgreeLayout) findViewById(IdResources.obratix_id_checkboxAgreeLayout_tourist_bind);
            bindSubmitButton = (Button) findViewById(IdResources.obratix_Submit_bind);
            bindObtainButton = (Button) findViewById(IdResources.obratix_id_bind_obtain);
            bindUsernameEdit.setOnTouchListener(new TouchClearListener(bindUsernameEdit,
                    bindUsernameDelButton));
            bindUsernameEdit
                    .setOnFocusChangeListener(new FocusClearListener(bindUsernameDelButton));
            bindUsernameEdit.addTextChangedListener(new TextChangeListener(bindUsernameDelButton));

            bindCaptchaEdit.setOnTouchListener(new TouchClearListener(bindCaptchaEdit,
                    bindCaptchaDelButton));
            bindCaptchaEdit
                    .setOnFocusChangeListener(new FocusClearListener(bindCaptchaDelButton));
            bindCaptchaEdit.addTextChangedListener(new TextChangeListener(bindCaptchaDelButton));
            bindPasswordEdit.setOnFocusChangeListener(new TouristBindPasswordFocusListener(this));
            bindUsernameDelButton.setOnClickListener(new TouristBindUsernameDelClickListener(this));
            bindCaptchaDelButton.setOnClickListener(new TouristBindCaptchaDelClickListener(this));
            bindAgreeLayout.setButtonOnClickListener(new TouristAgreementClickListener(this));
            bindSubmitButton.setOnClickListener(new TouristBindSubmitClickListener(this));
            // The countdown is tied to the obtain button, which is why it must exist before that
            // button's listener can start it.
            countDown = new CountDownHelper2(bindObtainButton);
            bindObtainButton.setOnClickListener(new TouristBindObtainClickListener(this));
        }

        // From welcome: pageMode becomes modeWelcome so back returns to welcome, and the back
        // arrow replaces the close button.
        if (pageMode == modeIdle) {
            inAnimation = AnimationUtils.loadAnimation(this, AnimRes.obratix_to_left);
            outAnimation = AnimationUtils.loadAnimation(this, AnimRes.obratix_from_right);
            welcomeLayout.setAnimation(inAnimation);
            bindLayout.setAnimation(outAnimation);
            inAnimation.start();
            outAnimation.start();
            titleCloseButton.setVisibility(View.GONE);
            titleBackButton.setVisibility(View.VISIBLE);
            pageMode = modeWelcome;
        } else if (pageMode == modeCaptchaBack) {
            inAnimation = AnimationUtils.loadAnimation(this, AnimRes.obratix_from_left);
            outAnimation = AnimationUtils.loadAnimation(this, AnimRes.obratix_to_right);
            bindLayout.setAnimation(inAnimation);
            captchaLayout.setAnimation(outAnimation);
            inAnimation.start();
            outAnimation.start();
            titleCloseButton.setVisibility(View.GONE);
            titleBackButton.setVisibility(View.VISIBLE);
            pageMode = modeWelcome;
        } else if (pageMode == modeBindCaptchaBack) {
            inAnimation = AnimationUtils.loadAnimation(this, AnimRes.obratix_from_left);
            outAnimation = AnimationUtils.loadAnimation(this, AnimRes.obratix_to_right);
            bindLayout.setAnimation(inAnimation);
            captchaLayout.setAnimation(outAnimation);
            inAnimation.start();
            outAnimation.start();
            titleCloseButton.setVisibility(View.VISIBLE);
            titleBackButton.setVisibility(View.GONE);
            pageMode = modeBindBack;
        } else if (pageMode == modePay) {
            inAnimation = AnimationUtils.loadAnimation(this, AnimRes.obratix_from_left);
            outAnimation = AnimationUtils.loadAnimation(this, AnimRes.obratix_to_right);
            bindLayout.setAnimation(inAnimation);
            payLayout.setAnimation(outAnimation);
            pageMode = modeBindBack;
            titleCloseButton.setVisibility(View.VISIBLE);
            titleBackButton.setVisibility(View.GONE);
        }
        // Shared tail: titled 260dp wide, other panels hidden, and captcha and password cleared
        // while the typed username is kept.
        titleContentView.setText(StringResourceIds.obratix_upgrade);
        titleLayout.setVisibility(View.VISIBLE);
        titleLayout.setLayoutParams(new LinearLayout.LayoutParams(
                DynamicSdkLoader.utils.dip2px(context, 260.0F), LinearLayout.LayoutParams.MATCH_PARENT));
        welcomeLayout.setVisibility(View.GONE);
        captchaLayout.setVisibility(View.GONE);
        payLayout.setVisibility(View.GONE);

        // 清空绑定数据
        bindCaptchaEdit.setText("");
        bindPasswordEdit.setText("");
    }

    // 显示欢迎页面
    private void showWelcomePage() {
        // Animates only when returning from the bind panel (modeWelcome); the first call from
        // onCreate has pageMode 0 and just shows the panel, and both authStep and pageMode are
        // reset here.
        welcomeLayout.setVisibility(View.VISIBLE);
        if (pageMode == modeWelcome) {
            inAnimation = AnimationUtils.loadAnimation(this, AnimRes.obratix_from_left);
            outAnimation = AnimationUtils.loadAnimation(this, AnimRes.obratix_to_right);
            welcomeLayout.setAnimation(inAnimation);
            bindLayout.setAnimation(outAnimation);
            inAnimation.start();
            outAnimation.start();
        }

        titleLayout.setVisibility(View.GONE);
        bindLayout.setVisibility(View.GONE);
        captchaLayout.setVisibility(View.GONE);
        payLayout.setVisibility(View.GONE);
        titleCloseButton.setVisibility(View.GONE);
        titleBackButton.setVisibility(View.VISIBLE);
        authStep = 0;
        pageMode = modeIdle;
    }

    // 显示输入验证码页面
    final void showCaptchaPage() {
        // Wires the captcha widgets on first use and clears the entry each time; if the panel is
        // already visible only a new image is requested.
        if (captchaEdit == null) {
            captchaEdit = (EditText) findViewById(IdResources.obratix_captcha_edit);
            captchaImage = (ImageView) findViewById(IdResources.obratix_captcha_img);
            captchaLoginButton = (Button) findViewById(IdResources.obratix_captcha_login);
            captchaImage.setOnClickListener(new TouristCaptchaImageClickListener(this));
            captchaLoginButton.setOnClickListener(new TouristCaptchaLoginClickListener(this));
        }
        captchaEdit.setText("");
        if (captchaLayout.getVisibility() == View.VISIBLE) {
            doGetCaptcha(captchaImage);
            return;
        }
        captchaLayout.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.VISIBLE);
        // A white placeholder covers any old image, then performClick runs the image's click
        // listener to fetch the first captcha.
        captchaImage.setImageDrawable(new ColorDrawable(Color.WHITE));
        titleContentView.setText(StringResourceIds.obratix_verification);

        captchaImage.performClick();
        inAnimation = AnimationUtils.loadAnimation(this, AnimRes.obratix_to_left);
        outAnimation = AnimationUtils.loadAnimation(this, AnimRes.obratix_from_right);
        captchaLayout.setAnimation(outAnimation);
        bindLayout.setAnimation(inAnimation);
        // Marks the captcha as opened from the welcome-upgrade flow (101) or from the payment-bind
        // flow (103), so back later restores the matching title buttons.
        if (pageMode == modeWelcome) {
            pageMode = modeCaptchaBack;
        } else if (pageMode == modeBindBack) {
            pageMode = modeBindCaptchaBack;
        }
        inAnimation.start();
        outAnimation.start();
        bindLayout.setVisibility(View.GONE);
        payLayout.setVisibility(View.GONE);
        titleCloseButton.setVisibility(View.GONE);
        titleBackButton.setVisibility(View.VISIBLE);
    }

    // 提交绑定账号
    final void submitBind() {
        // Username is the prefix plus the trimmed number, for example "+1" and "5550100" give
        // "+15550100"; the guest's current access token is sent so the server can link the new
        // account to it, and touristUser must be non-null.
        authUsername = telCodeView.getText().toString() + bindUsernameEdit.getText().toString().trim();
        String captcha = bindCaptchaEdit.getText().toString().trim();
        String old_access_token = touristUser.access_token;
        authPassword = bindPasswordEdit.getText().toString().trim();
        String nickname = "";
        DynamicSdkLoader.contextHelper.bindTourist(authUsername, nickname, captcha, old_access_token, authPassword,
                new TouristBindListener(this, context));
    }

    // 用户取消支付
    final void cancelPayment() {
        // Acts only in the two payment-related modes; it reports result -1 with error code 6001
        // and a resource message, and in any other mode does nothing.
        if (pageMode == modeBindBack || pageMode == modePay) {
            JSONObject json = new JSONObject();
            try {
                json.put("result", -1);
                json.put("error_msg", getResources().getString(StringResourceIds.obratix_user_pay_cancel));
                json.put("error_code", 6001);
            } catch (Exception e) {
                LogUtils.printExceptionStackTrace(e);
            }
            finishWithResult(json);
        }
    }

    /**
     * The "+" is stripped, so "+1" and "5550100" give "15550100"; the area code comes from the
     * entry at CountryList.index, the currently chosen country.
     */
    protected void requestCaptcha(TextView editText, String captcha, String type) {
        String phoneNum = telCodeView.getText().toString() + editText.getText().toString().trim();
        phoneNum = phoneNum.replace("+", "");
        String areaCode = String.valueOf(
                ((CountryCode) CountryList.countries.get(CountryList.index)).getCountryId());
        new TouristSendCaptchaTask(this, phoneNum, areaCode, captcha, type, editText).execute(new String[0]);
    }

    /**
     * A null json still wakes the waiter but leaves the result map unchanged; the result is stored
     * before notifyAll so the woken thread finds it.
     */
    protected void finishWithResult(JSONObject json) {
        if (json != null) {
            CallbackHelper.results.put(callingPid, json.toString());
        }
        // Looked up by callingPid; if no lock is registered the synchronized statement throws, the
        // catch prints it, and finish still runs.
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
    public void onBackPressed() {
        // Dispatch by state: welcome-upgrade goes to welcome, a captcha goes back to bind, payment
        // modes cancel, and the idle welcome panel returns the login result.
        if (authStep == 3) {
            // 实名认证未完成前不能关闭当前页面
            ToastUtils.showToast(context,
                    StringResourceIds.obratix_pelase_authorization_first);
            return;
        }
        if (pageMode == modeWelcome) {
            showWelcomePage();
        } else if (pageMode == modeCaptchaBack || pageMode == modeBindCaptchaBack) {
            showBindPage();
        } else if (pageMode == modeBindBack || pageMode == modePay) {
            cancelPayment();
        } else {
            // Leaving the idle panel counts as a guest login: the stored record is reloaded and
            // returned with result "1", and username and nickname both fall back to the uid when
            // the nickname is empty.
            touristUser = userStore.load();
            JSONObject json = new JSONObject();
            String uid = String.valueOf(touristUser.uid);
            String access_token = touristUser.access_token;
            String expire_in = String.valueOf(touristUser.expire_in);
            String refresh_token = touristUser.access_token;

            String nickname = "";
            if (!TextUtils.isEmpty(touristUser.nickname)) {
                nickname = touristUser.nickname;

            } else {
                nickname = touristUser.uid + "";
            }

            try {
                json.put("result", "1");
                json.put("uid", uid);
                json.put("username", nickname);
                json.put("nickname", nickname);
                json.put("access_token", access_token);
                json.put("expire_times", expire_in);
                json.put("refresh_token", refresh_token);
            } catch (JSONException e) {
                LogUtils.printExceptionStackTrace(e);
            }
            finishWithResult(json);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before any findViewById; panel lookups run unconditionally,
        // but the welcome or payment setup, SdkConfig copy and title button listeners run only
        // when extras are present.
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.obratix_activity_tourist);
        mainLayout = this.findViewById(IdResources.obratix_touristMainLayout);
        userStore = new TouristInfoLoader(context);
        titleLayout = findViewById(IdResources.obratix_titleLayout);
        welcomeLayout = findViewById(IdResources.obratix_touristWelLayout);
        bindLayout = findViewById(IdResources.obratix_touristBindLayout);
        captchaLayout = findViewById(IdResources.obratix_touristCaptchaLayout);
        payLayout = findViewById(IdResources.obratix_touristPayLayout);
        certificationLayout = findViewById(IdResources.obratix_touristAuthLayout);
        telCodeLayout = findViewById(IdResources.obratix_tel_code_layout);
        telCodeLayout.setOnClickListener(new TouristTelCodeClickListener(this));
        telCodeView = (TextView) findViewById(IdResources.obratix_tel_code);
        titleCloseButton = (ImageButton) findViewById(IdResources.obratix_title_close);
        titleBackButton = (ImageButton) findViewById(IdResources.obratix_title_back);
        titleContentView = (TextView) findViewById(IdResources.obratix_title_content);
        titleCloseButton.setVisibility(View.GONE);
        titleLayout.setVisibility(View.GONE);
        requiresCertification = com.obratix.android.api.SdkSettings.getInstance().isCertificationRequired();
        extras = getIntent().getExtras();
        if (extras != null) {
            // "tourist" opens the welcome panel with the guest's name and "touristpay" opens the
            // payment panel; any other value shows neither.
            if (extras.getString("intent").equals("tourist")) {// 游客登录页面
                switchAccountView = (TextView) findViewById(IdResources.obratix_id_tourist_switch);
                touristNameView = (TextView) findViewById(IdResources.obratix_tourist_name);
                enterView = (TextView) findViewById(IdResources.obratix_id_tourist_enter);

                welcomeUpButton = (Button) findViewById(IdResources.obratix_id_tourist_wel_up);
                touristUser = userStore.load();
                if (touristUser != null) {
                    String nickName = "";
                    if (!TextUtils.isEmpty(touristUser.nickname)) {
                        nickName = touristUser.nickname;
                    } else {
                        nickName = touristUser.uid + "";
                    }
                    touristNameView.setText(nickName);
                }

                switchAccountView.setOnClickListener(new TouristSwitchAccountClickListener(this));
                enterView.setOnClickListener(new TouristEnterClickListener(this));
                welcomeUpButton.setOnClickListener(new TouristWelcomeUpgradeClickListener(this));

                showWelcomePage();
            } else if (extras.getString("intent").equals("touristpay")) {// 游客支付页面
                showPayPage();
            }
            try {
                // Copies the caller's settings into static SdkConfig fields for other SDK code to
                // read; an exception here is logged and the rest of onCreate still runs.
                SdkConfig.appId = extras.getString("appId");
                SdkConfig.channel = extras.getString("channel");
                SdkConfig.serverId = extras.getString("serverId");
                SdkConfig.merchantId = extras.getString("merchantId");
                SdkConfig.key = extras.getString("key");
                SdkConfig.appKey = extras.getString("appKey");
                callingPid = extras.getInt("CallingPid");
            } catch (Exception e) {
                LogUtils.printExceptionStackTrace(e);
            }
            titleBackButton.setOnClickListener(new TouristBackClickListener(this));
            titleCloseButton.setOnClickListener(new TouristCloseClickListener(this));
        }
        // 初始化实名认证
        authSubmitLayout = findViewById(IdResources.auth_submitLayout);
        authSuccessLayout = findViewById(IdResources.auth_successLayout);
        authNameEdit = (EditText) findViewById(IdResources.obratix_edit_authentication_name);
        authIdNumberEdit = (EditText) findViewById(IdResources.obratix_edit_authentication_id_number);
        authSubmitButton = (Button) findViewById(IdResources.obratix_authentication_submit);
        authNameDelButton = (ImageButton) findViewById(IdResources.obratix_authentication_nameDel);
        authIdDelButton = (ImageButton) findViewById(IdResources.obratix_authentication_id_numberDel);
        authSuccessButton = (Button) findViewById(IdResources.bagamesdk_auth_success_comfirm);
        // Each certification field gets three listeners sharing its delete button, the same
        // pattern as the bind fields, and these widgets are wired whatever the intent extras say.
        authNameEdit.addTextChangedListener(new TextChangeListener(authNameDelButton));
        authNameEdit.setOnTouchListener(new TouchClearListener(authNameEdit, authNameDelButton));
        authNameEdit.setOnFocusChangeListener(new FocusClearListener(authNameDelButton));

        authIdNumberEdit.addTextChangedListener(new TextChangeListener(authIdDelButton));
        authIdNumberEdit.setOnTouchListener(new TouchClearListener(authIdNumberEdit,
                authIdDelButton));
        authIdNumberEdit
                .setOnFocusChangeListener(new FocusClearListener(authIdDelButton));

        authNameDelButton.setOnClickListener(new TouristAuthNameDelClickListener(this));
        authIdDelButton.setOnClickListener(new TouristAuthIdDelClickListener(this));
        authSubmitButton.setOnClickListener(new TouristAuthSubmitClickListener(this));
        authSuccessButton.setOnClickListener(new TouristAuthSuccessClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // Dismisses any loading dialog, drops queued handler work and stops the countdown so no
        // tick touches the destroyed button; super.onDestroy runs last.
        LoadingDialog.dismiss();
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        if (countDown != null) {
            countDown.cancel();
            countDown = null;
        }
        super.onDestroy();
    }

    /**
     * Adapter for the country code popup; each getView inflates a new row from the items list and
     * does not reuse convertView.
     */
    static class SimpleAdapter extends DataListAdapter {

        private List<Object> items = new ArrayList<Object>();
        private Context context;

        public SimpleAdapter(List<Object> items, Context context) {
            super();
            this.items = items;
            this.context = context;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        protected List<Object> getDataList() {
            return items;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View contentView = View.inflate(context,
                    LayoutRes.obratix_pop_tel_code_item, null);
            TextView textView = (TextView) contentView
                    .findViewById(IdResources.obratix_pop_tel_code_item_content);
            textView.setText((CharSequence) items.get(position));
            // True only for the final row, for example position 4 of 5 items, which gets its own
            // background drawable.
            if (items.size() == position + 1) {
                ((LinearLayout) contentView
                        .findViewById(IdResources.obratix_pop_tel_code_item_layout))
                        .setBackgroundResource(
                                DrawableRes.obratix_pop_tel_code_item_last_selctor);
            }
            return contentView;
        }
    }
}
