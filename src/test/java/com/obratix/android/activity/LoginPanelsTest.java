/*
 * Drives Login_RegActivity in Robolectric through a game's login or register call and checks the
 * panels it shows after or instead of the plain form. Each test seeds the server held by
 * GameCalls, opens the screen with open, types into and clicks views by id, and asserts on panel
 * visibility, toasts, the stored UserSession or the game's GameCalls.Answer. Every click is
 * followed by settle, so work the click started has finished before the next assertion. Opening
 * the screen can move the static CountryList.index, so tearDown puts it back to 0 before GameCalls
 * is closed.
 */
package com.obratix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.GameCalls;
import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.api.SdkSettings;
import com.obratix.android.login.ThirdPartyLogin;
import com.obratix.android.model.CountryCode;
import com.obratix.android.model.UserParcelable;
import com.obratix.android.model.UserSession;
import com.obratix.android.utils.CountryList;
import com.obratix.android.utils.IdResources;
import com.obratix.android.utils.StringResourceIds;
import com.obratix.stubs.SignInStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * On the login screen: activation, coupon, real-name check, companion-app sign-on and
 * one-click login, Google / Facebook login and the region's area code, as a game calls them.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPanelsTest {
    /**
     * Built fresh in setUp and closed in tearDown; it supplies the SDK, the server and the game
     * context that every helper uses.
     */
    private GameCalls calls;
    /**
     * Replaced on each open, so assertLoggedIn and the tests read the callback of the most recent
     * login or register call.
     */
    private GameCalls.Answer answer;
    /**
     * The activity from the latest open; type, click, shown and text look views up on it, so they
     * work only after open.
     */
    private Login_RegActivity screen;

    @Before
    public void setUp() throws Exception {
        calls = new GameCalls();
    }

    @After
    public void tearDown() {
        // Opening the screen with a server region moves this static index, so it is reset here to
        // keep the next test from starting on that selection.
        CountryList.index = 0;
        calls.close();
    }


    /**
     * The register or login call is made with a new answer before the activity is built, and
     * settle then runs the work the screen starts on opening, so callers assert on a settled
     * screen.
     */
    private void open(boolean register) {
        answer = new GameCalls.Answer();
        if (register) {
            calls.sdk.register(answer);
        } else {
            calls.sdk.login(answer);
        }
        screen = calls.open(Login_RegActivity.class).get();
        calls.settle();
    }

    /**
     * Only sets the text; nothing is sent until a later click.
     */
    private void type(int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Settling after the click lets the toasts, panel switches and server round trips it started
     * finish before the caller asserts.
     */
    private void click(int id) {
        screen.findViewById(id).performClick();
        calls.settle();
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both read as not shown.
     */
    private boolean shown(int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Does not wait for the answer, because several tests expect an intermediate panel, such as
     * activation or coupon, rather than a result.
     */
    private void logIn(String username, String password) {
        open(false);
        type(IdResources.obratix_edit_username_login, username);
        type(IdResources.obratix_edit_password_login, password);
        click(IdResources.obratix_buttonLogin);
    }

    /** Plays the companion app: answers the sign-on the screen started for its request code. */
    private void answerSignOn(int resultCode, String accessKey) {
        // The screen starts the companion-app sign-on when it opens; the assertion pins the
        // request code it used, and the result below is delivered for that same intent.
        ShadowActivity.IntentForResult signOn = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1000, signOn.requestCode);
        // The token travels in the "access_key" extra; the cancel case passes a null key.
        shadowOf(screen).receiveResult(signOn.intent, resultCode, new Intent().putExtra("access_key", accessKey));
        calls.settle();
    }

    /** A token the server issued to the account, as the companion app holds one. */
    private String tokenOf(String username, String password) throws Exception {
        // Logs in directly through authApi, without the screen, and keeps only the access key the
        // server issued.
        return DynamicSdkLoader.authApi.login(calls.game, username, password, "", "").mAccessKey;
    }

    /**
     * Blocks until the game's callback arrives, then checks that the uid and access_token handed
     * to the game match the session UserSession saved.
     */
    private void assertLoggedIn(String uid) throws InterruptedException {
        answer.await();
        assertEquals(uid, answer.success.getString("uid"));
        UserParcelable user = new UserSession(calls.game).load();
        assertEquals(uid, user.uid);
        assertEquals(user.access_token, answer.success.getString("access_token"));
    }

    /** Registers a username with real-name certification required, up to the real-name form. */
    private void registerWithRealName() throws ObraTixExceptionCode {
        // Certification is switched on at the server and SdkSettings reloaded before open, so the
        // screen registers with the new setting.
        calls.server.setCertification(true);
        SdkSettings.getInstance().load();
        open(true);
        type(IdResources.obratix_edit_username_reg_uname, "gina01");
        type(IdResources.obratix_edit_password_reg_uname, "secret1");
        ((CheckBox) screen.findViewById(IdResources.obratix_id_checkboxAgreeLayout_register_uname)
                .findViewById(IdResources.obratix_id_checkboxAgree_custom)).setChecked(true);
        // After submitting, the point panel comes first; confirming it opens the authentication
        // form, where callers start.
        click(IdResources.obratix_Submit_reg_uname);
        assertTrue(shown(IdResources.obratix_pointLayout));
        click(IdResources.obratix_login_point_determine);
        assertTrue(shown(IdResources.obratix_authenticationLayout));
    }

    @Test
    public void activationCodeActivatesTheAccountAndLogsIn() throws Exception {
        // The account is added with the flag false, which makes login stop on the activation panel
        // asserted below.
        String uid = calls.server.addAccount("carol01", "secret1", false);
        calls.server.addActivationCode("ACT-1");
        logIn("carol01", "secret1");
        assertTrue(shown(IdResources.obratix_activateLayout));

        type(IdResources.obratix_edit_activate, "ACT-1");
        click(IdResources.obratix_button_activate);
        // A valid code both activates the account and completes the login, so the answer carries
        // the uid and username.
        assertLoggedIn(uid);
        assertEquals("carol01", answer.success.getString("username"));
    }

    @Test
    public void emptyOrWrongActivationCodeIsRefusedWithItsMessage() {
        calls.server.addAccount("carol01", "secret1", false);
        logIn("carol01", "secret1");
        // Clicking with the field still empty is refused with the input prompt as a toast.
        click(IdResources.obratix_button_activate);
        assertEquals(screen.getString(StringResourceIds.obratix_password_input_active_code), ShadowToast.getTextOfLatestToast());

        type(IdResources.obratix_edit_activate, "NOPE");
        click(IdResources.obratix_button_activate);
        // An unknown code is reported as the fixed prefix followed by the message for error code
        // 500010, and the activation panel stays up.
        assertEquals("激活失败:" + ObraTixExceptionCode.getErrorMessage(500010), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(IdResources.obratix_activateLayout));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void couponIsShownAndClaimedBeforeTheResult() throws Exception {
        String uid = calls.server.addAccount("dana01", "secret1", true);
        // Offers the uid a coupon with a title, an item name, an amount and a start and end.
        calls.server.offerCoupon(uid, "Welcome pack", "Gold", " x100", "2024-01-01", "2024-12-31");
        logIn("dana01", "secret1");
        assertTrue(shown(IdResources.obratix_couponLayout));
        assertEquals("Welcome pack", text(IdResources.obratix_textview_coupon_title));
        // Item name and amount are joined with nothing between them; the leading space in " x100"
        // gives "Gold x100".
        assertEquals("Gold x100", text(IdResources.obratix_textview_coupon_item));
        // Start and end are joined by " ~ ".
        assertEquals("2024-01-01 ~ 2024-12-31", text(IdResources.obratix_textview_coupon_time));

        // Claiming the coupon is what releases the login result to the game.
        click(IdResources.obratix_button_coupon);
        assertLoggedIn(uid);
        // A fresh direct login no longer carries a coupon, showing the claim reached the server.
        assertNull(DynamicSdkLoader.authApi.login(calls.game, "dana01", "secret1", "", "").mCoupon);
    }

    @Test
    public void realNameIsVerifiedBeforeTheResultAndCannotBeLeft() throws Exception {
        registerWithRealName();
        // While the real-name form is open, back is refused with a toast and the activity keeps
        // running.
        screen.onBackPressed();
        assertEquals(screen.getString(StringResourceIds.obratix_pelase_authorization_first), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        type(IdResources.obratix_edit_authentication_name, "Lin Mei");
        type(IdResources.obratix_edit_authentication_id_number, "11010519491231002X");
        click(IdResources.obratix_authentication_submit);
        // The account was registered through the screen, so its uid is fetched by a direct login.
        String uid = DynamicSdkLoader.authApi.login(calls.game, "gina01", "secret1", "", "").mMid;
        assertTrue(calls.server.isRealNameVerified(uid));
        assertTrue(shown(IdResources.auth_successLayout));

        // The result reaches the game only after the success panel is confirmed.
        click(IdResources.bagamesdk_auth_success_comfirm);
        assertEquals("1", answer.await().success.getString("result"));
    }

    @Test
    public void malformedIdNumberIsRefusedWithItsToast() throws Exception {
        registerWithRealName();
        type(IdResources.obratix_edit_authentication_name, "Lin Mei");
        // A four-digit number fails the screen's check, and the server still shows the account
        // unverified.
        type(IdResources.obratix_edit_authentication_id_number, "1234");
        click(IdResources.obratix_authentication_submit);
        assertEquals(screen.getString(StringResourceIds.obratix_id_no_input_error), ShadowToast.getTextOfLatestToast());
        String uid = DynamicSdkLoader.authApi.login(calls.game, "gina01", "secret1", "", "").mMid;
        assertFalse(calls.server.isRealNameVerified(uid));
    }

    @Test
    public void companionSignOnTokenBecomesTheSession() throws Exception {
        // With the flag true the account needs no activation, so the token logs in at once.
        String uid = calls.server.addAccount("erin01", "secret1", true);
        String token = tokenOf("erin01", "secret1");
        open(false);
        // The screen exchanges the returned token for a session without any typing.
        answerSignOn(Activity.RESULT_OK, token);
        assertLoggedIn(uid);
    }

    @Test
    public void cancelledSignOnShowsTheForm() {
        open(false);
        // A cancelled sign-on toasts the cancel message and falls back to the account form.
        answerSignOn(Activity.RESULT_CANCELED, null);
        assertEquals(screen.getString(StringResourceIds.obratix_authorization_fail_user_cancel), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(IdResources.obratix_loginLayout));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void oneClickLogsInWithTheSignedOnAuth() throws Exception {
        // The flag false makes the signed-on account stop on the activation panel.
        String uid = calls.server.addAccount("fay01", "secret1", false);
        String token = tokenOf("fay01", "secret1");
        open(false);
        answerSignOn(Activity.RESULT_OK, token);
        assertTrue(shown(IdResources.obratix_activateLayout));
        // Back from the activation panel leads to the one-click panel, not the account form.
        screen.onBackPressed();
        assertTrue(shown(IdResources.obratix_oneClickLoginLayout));

        click(IdResources.obratix_button_oneClickLogin);
        answer.await();
        assertEquals(uid, answer.success.getString("uid"));
        assertEquals("fay01", answer.success.getString("username"));

        // The isLogin answer arrives only once LoadingActivity is opened after the call.
        GameCalls.Answer isLogin = new GameCalls.Answer();
        calls.sdk.isLogin(isLogin);
        calls.open(LoadingActivity.class);
        assertEquals("true", isLogin.await().success.getString("logined"));
    }

    @Test
    public void googleAccountLogsInThroughTheChannel() throws InterruptedException {
        // SignInStandIn is given a Google account id and token for the button to receive.
        SignInStandIn.setAccount(ThirdPartyLogin.GOOGLE, "g-1001", "g-token");
        open(false);
        click(IdResources.obratix_google_buttonLogin);
        answer.await();
        UserParcelable user = new UserSession(calls.game).load();
        assertEquals(user.uid, answer.success.getString("uid"));
        assertEquals("g-1001", answer.success.getString("username"));
        // The uid comes from the server, so it is compared with the stored session; the username
        // is the Google account id and the session records the Google platform.
        assertEquals(ThirdPartyLogin.GOOGLE, user.platform);
    }

    @Test
    public void cancelledFacebookSignInKeepsTheForm() {
        // With a null id and token the Facebook sign-in comes back as cancelled.
        SignInStandIn.setAccount(ThirdPartyLogin.FACEBOOK, null, null);
        open(false);
        click(IdResources.obratix_facebook_buttonLogin);
        assertEquals(screen.getString(StringResourceIds.obratix_authorization_fail_user_cancel), ShadowToast.getTextOfLatestToast());
        assertNull(new UserSession(calls.game).load());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void serversRegionSelectsTheAreaCodeTheSmsCodeIsSentFor() {
        // The region is set before open; the screen picks the country entry from it, asserted here
        // as area code 853.
        calls.server.setRegion(2);
        open(false);
        assertEquals(853, ((CountryCode) CountryList.countries.get(CountryList.index)).getCode());
        // Both the register and the reset form show the selected code with a leading plus.
        assertEquals("+853", text(IdResources.obratix_register_code));
        assertEquals("+853", text(IdResources.obratix_reset_code));

        click(IdResources.obratix_buttonReg);
        type(IdResources.obratix_edit_username_reg, "66120034");
        click(IdResources.obratix_id_reg_btn_next);
        // The SMS code is recorded under the area code put before the number without the plus: 853
        // and 66120034 give "85366120034".
        assertNotNull(calls.server.smsCode("85366120034"));
    }
}
