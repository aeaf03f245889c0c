/*
 * Drives RegisterActivity, opened by the game's registerPhone call through GameCalls, by typing
 * into its views and clicking its buttons. It then checks the outcome on calls.server and on the
 * Answer the game gets back. setUp registers the Answer before the screen opens, so each test's
 * result lands on it, and click settles pending work so assertions see updated views and toasts.
 * tearDown resets CountryList.index, which the area picker changes, before closing calls.
 */
package com.obratix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.GameCalls;
import com.obratix.android.api.ObraTixAuth;
import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.model.CountryCode;
import com.obratix.android.model.SdkConfig;
import com.obratix.android.utils.CountryList;
import com.obratix.android.utils.IdResources;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The phone-registration screen, from the game's call against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterScreenTest {
    /**
     * A nine-digit number with no area code; its SMS code is looked up with the area code in
     * front, as "852" + PHONE.
     */
    private static final String PHONE = "912345678";

    private GameCalls calls;
    private GameCalls.Answer answer;
    private RegisterActivity register;

    @Before
    public void setUp() throws Exception {
        calls = new GameCalls();
        answer = new GameCalls.Answer();
        // The call must come before the screen opens, because the screen answers the caller this
        // call recorded.
        calls.sdk.registerPhone(answer);
        register = calls.open(RegisterActivity.class).get();
    }

    @After
    public void tearDown() {
        // The area picker moves this static index, so resetting it makes the next test start from
        // the default area.
        CountryList.index = 0;
        calls.close();
    }


    private void type(int id, String text) {
        ((EditText) register.findViewById(id)).setText(text);
    }

    private void click(int id) {
        // performClick only queues the work the handlers post; settle runs it so the following
        // assertions see its effects.
        register.findViewById(id).performClick();
        calls.settle();
    }

    @Test
    public void registersThePhoneAfterTheCaptchaAndAnswers() throws Exception {
        // Makes the image captcha step come before the SMS code is sent.
        calls.server.setCaptchaRequired(true);
        click(IdResources.obratix_id_reg_area_rl);
        // Picks the row at position 1; the next lines expect its name from CountryList.countries
        // and +852 to show.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        String hongKong = ((CountryCode) CountryList.countries.get(1)).getName();
        assertEquals(hongKong, ((TextView) register.findViewById(IdResources.obratix_id_reg_area_name)).getText().toString());
        assertEquals("+852", ((TextView) register.findViewById(IdResources.obratix_register_code)).getText().toString());

        type(IdResources.obratix_edit_username_reg, PHONE);
        click(IdResources.obratix_id_reg_btn_next);
        assertEquals(View.VISIBLE, register.findViewById(IdResources.obratix_captchaLayout).getVisibility());
        // The server makes the captcha per device id, so reading it for SdkConfig.deviceId gives
        // the text the screen's image shows.
        type(IdResources.obratix_captcha_edit, calls.server.captchaText(SdkConfig.deviceId));
        click(IdResources.obratix_captcha_login);
        assertEquals(View.GONE, register.findViewById(IdResources.obratix_captchaLayout).getVisibility());
        assertEquals(View.VISIBLE, register.findViewById(IdResources.obratix_register_submitLayout).getVisibility());

        // The SMS code is keyed by area code plus number without "+", here "852" + "912345678".
        type(IdResources.obratix_edit_captcha, calls.server.smsCode("852" + PHONE));
        type(IdResources.obratix_edit_nicename_reg, "Phoney");
        type(IdResources.obratix_edit_password_reg, "secret1");
        click(IdResources.obratix_Submit_reg);

        // Blocks until the screen answers the caller; success is read only after this returns.
        answer.await();
        assertEquals("1", answer.success.getString("result"));
        assertEquals(PHONE, answer.success.getString("username"));
        // A login with the new password proves the account exists on the server, and its uid must
        // match the one sent to the game.
        ObraTixAuth auth = DynamicSdkLoader.authApi.login(calls.game, PHONE, "secret1", null, null);
        assertEquals(answer.success.getString("uid"), auth.mMid);
        assertTrue(register.isFinishing());
    }

    @Test
    public void phoneRegisteredOnTheLoginScreenIsRefusedAsAlreadyBound() throws Exception {
        // As the login screen sends it: the code for area code + number, then the number beside its code.
        DynamicSdkLoader.authApi.sendCaptcha(calls.game, "85366120034", "853", "", "");
        // Registers 853 + 66120034 directly, so the screen's later attempt for the same number is
        // refused.
        DynamicSdkLoader.authApi.register(calls.game, "66120034", "853", "Neo", calls.server.smsCode("85366120034"), "secret1");
        click(IdResources.obratix_id_reg_area_rl);
        // Position 2 is picked so that, with the number typed next, the screen targets the account
        // registered above.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        type(IdResources.obratix_edit_username_reg, "66120034");
        click(IdResources.obratix_id_reg_btn_next);
        type(IdResources.obratix_edit_captcha, calls.server.smsCode("85366120034"));
        type(IdResources.obratix_edit_nicename_reg, "Phoney");
        type(IdResources.obratix_edit_password_reg, "secret1");
        click(IdResources.obratix_Submit_reg);
        // The toast carries ObraTixExceptionCode's message for 500016, and the screen stays open.
        assertEquals(ObraTixExceptionCode.getErrorMessage(500016), ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
    }

    @Test
    public void failedCodeRequestClosesTheLoadingDialog() {
        calls.server.setCaptchaRequired(true);
        type(IdResources.obratix_edit_username_reg, PHONE);
        click(IdResources.obratix_id_reg_btn_next);
        type(IdResources.obratix_captcha_edit, calls.server.captchaText(SdkConfig.deviceId));
        // Stopping the server after the captcha is typed makes the SMS code request fail.
        calls.server.stop();
        click(IdResources.obratix_captcha_login);
        assertEquals("Failed to get verification code: Please check your network", ShadowToast.getTextOfLatestToast());
        // The loading dialog shown while the code is requested must be dismissed on failure as
        // well.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void nextWithoutAPhoneAsksForIt() {
        // With the number field empty, next is refused and the code-request layout stays visible.
        click(IdResources.obratix_id_reg_btn_next);
        assertEquals("Please enter your phone number", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, register.findViewById(IdResources.obratix_register_get_captchaLayout).getVisibility());
    }

    @Test
    public void backCancelsWith6001() throws Exception {
        // Backing out answers the caller with failure 6001 instead of leaving await blocked.
        register.onBackPressed();
        assertEquals(6001, answer.await().failure.getErrorCode());
        assertEquals("User cancelled registration", answer.failure.getErrorMessage());
    }
}
