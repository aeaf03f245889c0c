/*
 * Drives TouristActivity for a guest that setUp logs in on calls.server and stores through
 * TouristInfoLoader, both as the welcome screen and as the payment gate. openWelcome starts it
 * through touristWelcome, and openPayGate through CallbackHelper with a PayRequest and intent
 * "touristpay". bind fills the upgrade form and submits it. Afterwards the screen starts either a
 * login screen or the payment screen, and the tests take that Intent from the shadow and build it.
 * The Answer made at each opening receives the result wherever the flow ends, so the started
 * screen must carry the caller's CallingPid.
 */
package com.obratix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.GameCalls;
import com.obratix.android.api.ObraTixAuth;
import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.api.SdkSettings;
import com.obratix.android.helper.CallbackHelper;
import com.obratix.android.helper.PayRequest;
import com.obratix.android.model.TouristInfoLoader;
import com.obratix.android.model.TouristUserParceable;
import com.obratix.android.model.UserParcelable;
import com.obratix.android.model.UserSession;
import com.obratix.android.utils.IdResources;
import com.obratix.android.utils.StringResourceIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The guest screen: the welcome, the upgrade to a phone account and the payment
 * gate, typed into the real screen against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TouristTest {
    /**
     * A number typed without its area code into the bind form.
     */
    private static final String PHONE = "933221100";
    /**
     * Area code 886 followed by the number; it is the key for the SMS code and, with "+" in front,
     * the username after an upgrade.
     */
    private static final String TEL = "886" + PHONE;

    private GameCalls calls;
    private GameCalls.Answer answer;
    private TouristActivity screen;
    private TouristUserParceable guest;

    @Before
    public void setUp() throws Exception {
        calls = new GameCalls();
        // Every test starts with a guest already logged in and stored.
        storeGuest();
    }

    @After
    public void tearDown() {
        calls.close();
    }

    /** Logs a guest in on the stand-in and stores it as the guest login does. */
    private void storeGuest() throws ObraTixExceptionCode {
        // authorize on a fixed device id creates the guest, and its fields are copied the way the
        // guest login stores them.
        ObraTixAuth auth = DynamicSdkLoader.authApi.authorize(calls.game, "guest-device");
        guest = new TouristUserParceable();
        // mMid is parsed because the guest's uid field is an Integer; a non-numeric id would throw
        // NumberFormatException.
        guest.uid = Integer.valueOf(auth.mMid);
        guest.nickname = auth.mUName;
        guest.access_token = auth.mAccessKey;
        // The access key is stored as the refresh token too.
        guest.refresh_token = auth.mAccessKey;
        guest.expire_in = Long.valueOf(auth.mExpires);
        guest.long_expire_in = Long.valueOf(auth.mLongExpires);
        guest.is_login = true;
        new TouristInfoLoader(calls.game).save(guest);
    }

    private void openWelcome() {
        answer = new GameCalls.Answer();
        calls.sdk.touristWelcome(answer);
        screen = calls.open(TouristActivity.class).get();
        calls.settle();
    }

    /** The gate as the payment screen opens it: its extras, a PayRequest, intent touristpay. */
    private void openPayGate() {
        answer = new GameCalls.Answer();
        PayRequest request = new PayRequest();
        request.out_trade_no = "T-1";
        request.money = 100;
        request.item_name = "Gems";
        Bundle extras = CallbackHelper.extras("touristpay");
        // The gate reads the PayRequest under "request" and hands it on to the payment screen
        // after an upgrade.
        extras.putParcelable("request", request);
        // Registers the Answer before the screen opens, so the gate answers this caller.
        new CallbackHelper(calls.game).startForResult(TouristActivity.class, extras, answer);
        screen = calls.open(TouristActivity.class).get();
        calls.settle();
    }


    private void type(int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        calls.settle();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** On the bind page: the phone, "get code" (the code is sent), then the form with code. */
    private void bind(String code) {
        type(IdResources.obratix_edit_username_bind, PHONE);
        click(IdResources.obratix_id_bind_obtain);
        assertEquals(screen.getString(StringResourceIds.obratix_already_send_verification_code), ShadowToast.getTextOfLatestToast());
        // A null code means the real one from the server; passing a code lets a test submit a
        // wrong one.
        type(IdResources.obratix_edit_captcha_bind, code == null ? calls.server.smsCode(TEL) : code);
        type(IdResources.obratix_edit_password_bind, "secret1");
        ((CheckBox) screen.findViewById(IdResources.obratix_id_checkboxAgreeLayout_tourist_bind)
                .findViewById(IdResources.obratix_id_checkboxAgree_custom)).setChecked(true);
        click(IdResources.obratix_Submit_bind);
    }

    /** The login screen the guest screen opened, which must answer the same caller. */
    private Login_RegActivity loginScreen(Intent intent) {
        assertEquals(Login_RegActivity.class.getName(), intent.getComponent().getClassName());
        // Defaults of 0 and -1 differ, so the assertion fails if either intent lacks CallingPid.
        assertEquals(screen.getIntent().getIntExtra("CallingPid", 0), intent.getIntExtra("CallingPid", -1));
        // The recorded Intent is not started by itself, so the login screen is built and set up
        // from it here.
        Login_RegActivity login = Robolectric.buildActivity(Login_RegActivity.class, intent).setup().get();
        calls.settle();
        return login;
    }

    /** The login screen's login button, with the form as it is; the caller's answer. */
    private GameCalls.Answer logIn(Login_RegActivity login) throws InterruptedException {
        login.findViewById(IdResources.obratix_buttonLogin).performClick();
        calls.settle();
        // Blocks until the caller is answered and returns the Answer for its success or failure.
        return answer.await();
    }

    @Test
    public void welcomeShowsTheGuestAndEnterAnswersItsSession() throws InterruptedException {
        openWelcome();
        assertEquals(guest.nickname, text(IdResources.obratix_tourist_name));
        assertTrue(shown(IdResources.obratix_touristWelLayout));

        click(IdResources.obratix_id_tourist_enter);
        Bundle result = answer.await().success;
        assertEquals(String.valueOf(guest.uid), result.getString("uid"));
        assertEquals(guest.access_token, result.getString("access_token"));
        // The answer's username field holds the guest's nickname.
        assertEquals(guest.nickname, result.getString("username"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void switchAccountOpensTheLoginFormForTheSameCaller() throws InterruptedException {
        // The account is made directly on the server so that the login after switching can
        // succeed.
        String uid = calls.server.addAccount("alice01", "secret1", true);
        openWelcome();
        click(IdResources.obratix_id_tourist_switch);
        // Switching removes the stored guest before the login screen opens.
        assertNull(new TouristInfoLoader(screen).load());

        Intent next = shadowOf(screen).getNextStartedActivity();
        // isSwitchUser tells the login screen it was opened to switch accounts.
        assertTrue(next.getBooleanExtra("isSwitchUser", false));
        Login_RegActivity login = loginScreen(next);
        ((TextView) login.findViewById(IdResources.obratix_edit_username_login)).setText("alice01");
        ((TextView) login.findViewById(IdResources.obratix_edit_password_login)).setText("secret1");
        assertEquals(uid, logIn(login).success.getString("uid"));
    }

    @Test
    public void upgradeMakesTheGuestAPhoneAccountAndLogsIn() throws Exception {
        openWelcome();
        click(IdResources.obratix_id_tourist_wel_up);
        assertTrue(shown(IdResources.obratix_touristBindLayout));
        assertEquals(screen.getString(StringResourceIds.obratix_upgrade), text(IdResources.obratix_title_content));

        // bind(null) submits the SMS code the server sent.
        bind(null);
        assertEquals(screen.getString(StringResourceIds.obratix_upgrade_success), ShadowToast.getTextOfLatestToast());
        // Upgrading removes the stored guest, and the login screen is started with intent
        // "tourist_bind".
        assertNull(new TouristInfoLoader(screen).load());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("tourist_bind", next.getStringExtra("intent"));

        Bundle result = logIn(loginScreen(next)).success;
        // The login keeps the guest's uid, now under the username "+" + TEL.
        assertEquals(String.valueOf(guest.uid), result.getString("uid"));
        assertEquals("+" + TEL, result.getString("username"));
        assertEquals("+" + TEL, new UserSession(screen).load().username);
        // A login with TEL, without the "+", reaches the same uid.
        assertEquals(String.valueOf(guest.uid), DynamicSdkLoader.authApi.login(calls.game, TEL, "secret1", "", "").mMid);
    }

    @Test
    public void upgradeWithCertificationRequiredAsksTheRealNameFirst() throws Exception {
        calls.server.setCertification(true);
        // Certification is turned on at the server, and SdkSettings reloads so the screen sees it.
        SdkSettings.getInstance().load();
        openWelcome();
        click(IdResources.obratix_id_tourist_wel_up);
        bind(null);
        assertTrue(shown(IdResources.obratix_touristAuthLayout));
        assertEquals(screen.getString(StringResourceIds.obratix_certification), text(IdResources.obratix_title_content));
        // Nothing is started yet; back is refused with a toast until the real-name step is done.
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.onBackPressed();
        assertEquals(screen.getString(StringResourceIds.obratix_pelase_authorization_first), ShadowToast.getTextOfLatestToast());

        type(IdResources.obratix_edit_authentication_name, "Lin Mei");
        type(IdResources.obratix_edit_authentication_id_number, "11010519491231002X");
        click(IdResources.obratix_authentication_submit);
        // Submitting the name and ID number marks the guest's uid as verified on the server.
        assertTrue(calls.server.isRealNameVerified(String.valueOf(guest.uid)));
        assertTrue(shown(IdResources.auth_successLayout));

        click(IdResources.bagamesdk_auth_success_comfirm);
        // The login screen is started only after the success confirm, and it still answers with
        // the guest's uid.
        assertEquals(String.valueOf(guest.uid), logIn(loginScreen(shadowOf(screen).getNextStartedActivity())).success.getString("uid"));
    }

    @Test
    public void wrongSmsCodeShowsTheCodesMessage() {
        openWelcome();
        click(IdResources.obratix_id_tourist_wel_up);
        bind("000000");
        // A wrong code shows the message for -662, while the stored guest keeps its token and no
        // screen is started.
        assertEquals(ObraTixExceptionCode.getErrorMessage(-662), ShadowToast.getTextOfLatestToast());
        assertEquals(guest.access_token, new TouristInfoLoader(screen).load().access_token);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void paymentGateUpgradesTheGuestThenThePaymentGoesOn() {
        openPayGate();
        assertEquals(guest.nickname, text(IdResources.obratix_tourist_pay_name));
        click(IdResources.obratix_id_tourist_pay_up);
        assertTrue(shown(IdResources.obratix_touristBindLayout));

        bind(null);
        // After the bind, the gate starts ForeignPayActivity with intent "pay", the same request
        // and the caller's CallingPid.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ForeignPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("pay", next.getStringExtra("intent"));
        assertEquals("T-1", ((PayRequest) next.getParcelableExtra("request")).out_trade_no);
        assertEquals(screen.getIntent().getIntExtra("CallingPid", 0), next.getIntExtra("CallingPid", -1));
        // The upgraded user is saved in UserSession under "+" + TEL with the guest's uid, and the
        // gate finishes.
        UserParcelable user = new UserSession(screen).load();
        assertEquals("+" + TEL, user.username);
        assertEquals(String.valueOf(guest.uid), user.uid);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backOnThePaymentGateCancelsThePayment() throws InterruptedException {
        openPayGate();
        // Back on the gate answers failure 6001 with the pay-cancel message.
        screen.onBackPressed();
        assertEquals(6001, answer.await().failure.getErrorCode());
        assertEquals(screen.getString(StringResourceIds.obratix_user_pay_cancel), answer.failure.getErrorMessage());
    }
}
