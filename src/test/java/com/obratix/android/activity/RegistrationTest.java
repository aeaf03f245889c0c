/*
 * Drives Login_RegActivity through its login, phone and username registration, password reset and
 * guest flows, typing and clicking as a user would. It then checks calls.server, the stored
 * session and the Answer returned to the game. openLogin and openRegister each make a fresh Answer
 * and register it with the matching sdk call before opening the screen, so a test may reopen the
 * screen and read a new result. startPhoneRegistration leaves the screen on the code-entry step
 * that fillPhoneRegistration and the phone tests continue from.
 */
package com.obratix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.GameCalls;
import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.model.SdkConfig;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * On the login screen: phone registration, username registration, password reset and
 * guest login, typed into the real screen against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    /**
     * The number without its area code, as typed into the phone fields.
     */
    private static final String PHONE = "66120034";
    /**
     * Area code 853 followed by the number, with no "+"; this is the key calls.server holds the
     * SMS code under.
     */
    private static final String TEL = "853" + PHONE;

    private GameCalls calls;
    private GameCalls.Answer answer;
    private Login_RegActivity screen;

    @Before
    public void setUp() throws Exception {
        // Only the harness is made here; each test opens the screen itself through openLogin or
        // openRegister.
        calls = new GameCalls();
    }

    @After
    public void tearDown() {
        calls.close();
    }

    private void openLogin() {
        // A new Answer for every opening, so a reopened screen's result is not read from the
        // previous one.
        answer = new GameCalls.Answer();
        calls.sdk.login(answer);
        screen = calls.open(Login_RegActivity.class).get();
        calls.settle();
    }

    private void openRegister() {
        answer = new GameCalls.Answer();
        calls.sdk.register(answer);
        screen = calls.open(Login_RegActivity.class).get();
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

    private void agree(int agreeLayoutId) {
        // The agreement checkbox has the same id on every form, so it is searched inside the given
        // layout to tick the right one.
        CheckBox box = (CheckBox) screen.findViewById(agreeLayoutId)
                .findViewById(IdResources.obratix_id_checkboxAgree_custom);
        box.setChecked(true);
    }

    /** Opens the area popup from its row and picks the row at position. */
    private void pickArea(int rowId, int position) {
        click(rowId);
        // The area picker is a PopupWindow, reached through the application's shadow rather than
        // through the activity's views.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView().findViewById(IdResources.obratix_pop_tel_code_listview);
        // performItemClick needs the row's view, built here from the adapter for the same
        // position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        calls.settle();
    }

    private String string(int id) {
        return screen.getString(id);
    }

    /** Login form → register button → +853 and the phone → next: the code step shows. */
    private void startPhoneRegistration() {
        openLogin();
        click(IdResources.obratix_buttonReg);
        pickArea(IdResources.obratix_register_tel_code_layout, 2);
        assertEquals("+853", text(IdResources.obratix_register_code));
        type(IdResources.obratix_edit_username_reg, PHONE);
        click(IdResources.obratix_id_reg_btn_next);
        // The toast confirms the send, and the server holding a code for TEL shows the request
        // reached it.
        assertEquals(string(StringResourceIds.obratix_already_send_verification_code), ShadowToast.getTextOfLatestToast());
        assertNotNull(calls.server.smsCode(TEL));
        assertTrue(screen.findViewById(IdResources.obratix_register_submitLayout).isShown());
    }

    private void fillPhoneRegistration(String code) {
        type(IdResources.obratix_edit_captcha, code);
        type(IdResources.obratix_edit_nicename_reg, "Neo");
        type(IdResources.obratix_edit_password_reg, "secret1");
    }

    private void login(String username, String password) {
        type(IdResources.obratix_edit_username_login, username);
        type(IdResources.obratix_edit_password_login, password);
        click(IdResources.obratix_buttonLogin);
    }

    @Test
    public void phoneRegistrationFillsTheLoginForm() throws InterruptedException {
        startPhoneRegistration();
        fillPhoneRegistration(calls.server.smsCode(TEL));
        agree(IdResources.obratix_id_checkboxAgreeLayout_register_submit);
        click(IdResources.obratix_Submit_reg);

        // After registering, the screen returns to the login form with the new phone and password
        // filled in.
        assertEquals(PHONE, text(IdResources.obratix_edit_username_login));
        assertEquals("secret1", text(IdResources.obratix_edit_password_login));
        // The registered user is stored in UserSession; its uid is later compared with the uid the
        // login reports.
        UserParcelable stored = new UserSession(screen).load();
        assertEquals(PHONE, stored.username);

        click(IdResources.obratix_buttonLogin);
        assertEquals(stored.uid, answer.await().success.getString("uid"));
        assertEquals("Neo", answer.success.getString("nickname"));
    }

    @Test
    public void wrongSmsCodeShowsItsMessage() {
        startPhoneRegistration();
        // Picks a code that differs from the server's whichever it is: "111111" if the real code
        // is "000000", else "000000".
        String wrongCode = "000000".equals(calls.server.smsCode(TEL)) ? "111111" : "000000";
        fillPhoneRegistration(wrongCode);
        agree(IdResources.obratix_id_checkboxAgreeLayout_register_submit);
        click(IdResources.obratix_Submit_reg);
        // The toast shows the message for -662, and the registration layout stays on screen.
        assertEquals(ObraTixExceptionCode.getErrorMessage(new ObraTixExceptionCode(-662)), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.findViewById(IdResources.obratix_registerLayout).isShown());
    }

    @Test
    public void untickedAgreementIsRefusedOnThePhoneForm() {
        startPhoneRegistration();
        fillPhoneRegistration(calls.server.smsCode(TEL));
        click(IdResources.obratix_Submit_reg);
        assertEquals(string(StringResourceIds.obratix_not_agree_agreement), ShadowToast.getTextOfLatestToast());
        // The server still holds the code, so the refused submit never sent it.
        assertNotNull("the code was not used", calls.server.smsCode(TEL));
    }

    @Test
    public void untickedAgreementIsRefusedOnTheUsernameForm() {
        openRegister();
        type(IdResources.obratix_edit_username_reg_uname, "neo_01");
        type(IdResources.obratix_edit_password_reg_uname, "secret1");
        click(IdResources.obratix_Submit_reg_uname);
        assertEquals(string(StringResourceIds.obratix_not_agree_agreement), ShadowToast.getTextOfLatestToast());
        // No session is stored when the agreement is left unticked.
        assertNull(new UserSession(screen).load());
    }

    @Test
    public void usernameRegistrationPassesTheCaptchaAndSendsTheResult() throws InterruptedException {
        // Username registration also passes through the captcha when the server requires one.
        calls.server.setCaptchaRequired(true);
        openRegister();
        type(IdResources.obratix_edit_username_reg_uname, "neo_01");
        type(IdResources.obratix_edit_password_reg_uname, "secret1");
        agree(IdResources.obratix_id_checkboxAgreeLayout_register_uname);
        click(IdResources.obratix_Submit_reg_uname);

        assertTrue(screen.findViewById(IdResources.obratix_captchaLayout).isShown());
        // The captcha is typed lower-cased; the steps below show the screen still accepts it.
        type(IdResources.obratix_captcha_edit, calls.server.captchaText(SdkConfig.deviceId).toLowerCase());
        click(IdResources.obratix_captcha_login);

        // The point layout shows once registration succeeds, and the session already holds the new
        // user before it is confirmed.
        assertTrue(screen.findViewById(IdResources.obratix_pointLayout).isShown());
        assertEquals("neo_01", new UserSession(screen).load().username);
        // Only confirming the point layout sends the result to the game.
        click(IdResources.obratix_login_point_determine);
        assertEquals("1", answer.await().success.getString("result"));
    }

    @Test
    public void otherRegistrationLinkLeadsBackToTheFilledLoginForm() throws InterruptedException {
        openLogin();
        click(IdResources.obratix_buttonReg);
        // This link switches from the phone form to the username form.
        click(IdResources.obratix_id_other_reg);
        type(IdResources.obratix_edit_username_reg_uname, "neo_01");
        type(IdResources.obratix_edit_password_reg_uname, "secret1");
        agree(IdResources.obratix_id_checkboxAgreeLayout_register_uname);
        click(IdResources.obratix_Submit_reg_uname);
        // When registration started from the login form, confirming leads back to that form filled
        // in; the game's answer comes from the login below.
        click(IdResources.obratix_login_point_determine);

        assertEquals("neo_01", text(IdResources.obratix_edit_username_login));
        click(IdResources.obratix_buttonLogin);
        assertEquals("neo_01", answer.await().success.getString("username"));
    }

    @Test
    public void passwordResetLetsTheNewPasswordLogIn() throws Exception {
        // Registered as both screens register a phone: the number beside its dialing code.
        DynamicSdkLoader.authApi.sendCaptcha(calls.game, PHONE, "886", "", "");
        // The account is registered under area code 886, while the reset form gets only the
        // number, and the SMS code is read back under "886" + PHONE.
        DynamicSdkLoader.authApi.register(calls.game, PHONE, "886", "Neo", calls.server.smsCode("886" + PHONE), "oldpass1");
        openLogin();
        click(IdResources.obratix_textview_login_forgetPwd);
        type(IdResources.obratix_edit_username_reset_pwd, PHONE);
        click(IdResources.obratix_id_reset_pwd_obtain);
        type(IdResources.obratix_edit_captcha_reset_pwd, calls.server.smsCode("886" + PHONE));
        type(IdResources.obratix_edit_password_reset_pwd, "newpass1");
        click(IdResources.obratix_determine_reset_pwd);
        assertEquals(string(StringResourceIds.obratix_modify_success), ShadowToast.getTextOfLatestToast());

        // A login with the new password succeeds and returns the nickname given at registration.
        login(PHONE, "newpass1");
        assertEquals("Neo", answer.await().success.getString("nickname"));
    }

    @Test
    public void guestLinkLogsInAGuestWhoComesBackOnTheNextLogin() throws InterruptedException {
        openLogin();
        // The guest link logs in at once and stores the guest through TouristInfoLoader, read back
        // below.
        click(IdResources.obratix_textview_login_toursitLogin);
        String uid = answer.await().success.getString("uid");
        TouristUserParceable guest = new TouristInfoLoader(screen).load();
        assertEquals(uid, String.valueOf(guest.uid));
        assertTrue(guest.is_login);
        assertEquals(guest.access_token, answer.success.getString("access_token"));

        // Reopening login while the guest is stored logs the same guest in without a click.
        openLogin();
        assertEquals(uid, answer.await().success.getString("uid"));

        // Clearing the stored guest and changing the device id makes the next guest login produce
        // a different uid.
        new TouristInfoLoader(screen).clear();
        SdkConfig.deviceId = "another-device";
        openLogin();
        click(IdResources.obratix_textview_login_toursitLogin);
        assertNotEquals(uid, answer.await().success.getString("uid"));
    }
}
