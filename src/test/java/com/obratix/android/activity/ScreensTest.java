/*
 * Opens the notice, exit, welcome, prompt, agreement and captcha screens through the sdk call the
 * game makes, acts on their views and checks the Answer or callback the game receives. Each screen
 * takes its content from calls.server, set up before the call: notices through setNotice, captchas
 * through setCaptchaRequired, and avatars by URL. storeUser saves a session through UserSession so
 * the welcome screen has a user to show. Screens not opened through calls.open are built from the
 * Intent recorded on the game's shadow.
 */
package com.obratix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obratix.android.GameCalls;
import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.model.UserParcelable;
import com.obratix.android.model.UserSession;
import com.obratix.android.utils.DrawableRes;
import com.obratix.android.utils.IdResources;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Notice, exit, welcome banner, prompt, agreement and the captcha image, each
 * from the game's call through the real screen against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private GameCalls calls;

    @Before
    public void setUp() throws Exception {
        calls = new GameCalls();
    }

    @After
    public void tearDown() {
        calls.close();
    }


    /**
     * Takes the activity as a parameter because each test drives a different screen class.
     */
    private void click(android.app.Activity screen, int id) {
        screen.findViewById(id).performClick();
        calls.settle();
    }

    private void storeUser(String avatar) {
        UserParcelable user = new UserParcelable();
        user.uid = "42";
        user.username = "alice";
        user.nickname = "Alice";
        user.access_token = "token-42";
        user.refresh_token = "refresh-42";
        // expire_in is set one hour past now, 3600000 ms.
        user.expire_in = System.currentTimeMillis() + 3600000L;
        user.avatar = avatar;
        new UserSession(calls.game).save(user);
    }

    private static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void withoutANoticeTheGameGoesOnAndATextNoticeIsShownAndConfirmed() throws Exception {
        GameCalls.Answer none = new GameCalls.Answer();
        // With no notice set on the server, the call answers result 1 without any click.
        calls.sdk.showNotice(none);
        calls.open(NoticeActivity.class);
        calls.settle();
        assertEquals("1", none.await().success.getString("result"));

        // With a text notice set, the content view shows its text and the button answers result 1.
        calls.server.setNotice(1, 1, 1, "Maintenance tonight", null);
        GameCalls.Answer answer = new GameCalls.Answer();
        calls.sdk.showNotice(answer);
        NoticeActivity notice = calls.open(NoticeActivity.class).get();
        calls.settle();
        TextView content = notice.findViewById(IdResources.obratix_id_notice_content);
        assertEquals("Maintenance tonight", content.getText().toString());
        assertEquals(View.VISIBLE, content.getVisibility());
        click(notice, IdResources.obratix_id_notice_btn);
        assertEquals("1", answer.await().success.getString("result"));
    }

    @Test
    public void imageNoticeThatMayNotBeClosedGives91001() throws Exception {
        // With this setNotice setting the screen shows an image, and its button answers failure
        // 91001 instead of result 1.
        calls.server.setNotice(1, 0, 2, null, null);
        GameCalls.Answer answer = new GameCalls.Answer();
        calls.sdk.showNotice(answer);
        NoticeActivity notice = calls.open(NoticeActivity.class).get();
        calls.settle();
        ImageView image = notice.findViewById(IdResources.obratix_id_notice_img);
        assertEquals(View.VISIBLE, image.getVisibility());
        // The image shown is the 320-pixel-wide bitmap the screen downloaded from the server.
        assertEquals(320, bitmapOf(image).getWidth());
        click(notice, IdResources.obratix_id_notice_btn);
        assertEquals(91001, answer.await().failure.getErrorCode());
        assertEquals("Login closed", answer.failure.getErrorMessage());
    }

    @Test
    public void exitEndsInOnExitAndForumOpensItsPage() throws Exception {
        CountDownLatch exited = new CountDownLatch(1);
        // exit starts its screen asynchronously, so the loop polls up to 100 times at 20 ms, about
        // two seconds, for the started Intent.
        calls.sdk.exit(exited::countDown);
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20);
            started = shadowOf(calls.game).getNextStartedActivity();
        }
        assertNotNull("the exit screen was not started", started);
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, started).setup().get();

        // The forum button opens the server's /forum page with ACTION_VIEW and leaves the latch at
        // 1, so onExit has not run.
        click(exit, IdResources.obratix_id_gameout_forum);
        Intent forum = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, forum.getAction());
        assertEquals(calls.server.url() + "/forum", forum.getDataString());
        assertEquals(1, exited.getCount());

        // Only the out button calls onExit, after which exitResultJson holds result 1.
        click(exit, IdResources.obratix_id_gameout_out);
        assertTrue("onExit was not called", exited.await(5, TimeUnit.SECONDS));
        assertEquals(1, calls.sdk.exitResultJson.getInt("result"));
    }

    @Test
    public void welcomeBannerClosesByItselfWithTheUsersFields() throws Exception {
        // The avatar URL points at the server, so the banner shows its 96-pixel-wide image.
        storeUser(calls.server.url() + "/avatar/42.png");
        GameCalls.Answer answer = new GameCalls.Answer();
        calls.sdk.welcome(answer);
        WelcomeActivity welcome = calls.open(WelcomeActivity.class).get();
        calls.settle();
        assertEquals("Alice", ((TextView) welcome.findViewById(IdResources.obratix_id_welcome_name)).getText().toString());
        assertEquals(96, bitmapOf((ImageView) welcome.findViewById(IdResources.obratix_id_welcome_avatar)).getWidth());
        // FinishThread's wait passes on Robolectric's clock; its close runs on the main looper.
        answer.await();
        // The answer carries each stored user field, and the banner finishes without any click.
        assertEquals("42", answer.success.getString("uid"));
        assertEquals("alice", answer.success.getString("username"));
        assertEquals("Alice", answer.success.getString("nickname"));
        assertEquals("token-42", answer.success.getString("access_token"));
        assertEquals("refresh-42", answer.success.getString("refresh_token"));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void changeAccountLogsOutAndTellsTheCaller() throws Exception {
        // A port nobody listens on: the download fails.
        ServerSocket closed = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
        closed.close();
        // The avatar download fails, so the view keeps the default head image checked below.
        storeUser("http://127.0.0.1:" + closed.getLocalPort() + "/avatar/42.png");
        GameCalls.Answer answer = new GameCalls.Answer();
        calls.sdk.welcome(answer);
        // Only created: FinishThread's close stays queued on the main looper until the click.
        Intent started = shadowOf(calls.game).getNextStartedActivity();
        // Built with create() only, unlike the setup() used for the other screens here.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, started).create().get();
        // The change button clears the stored session, answers switch_account "true" and finishes
        // the banner.
        welcome.findViewById(IdResources.obratix_id_welcome_change).performClick();
        calls.settle();
        ImageView avatar = welcome.findViewById(IdResources.obratix_id_welcome_avatar);
        // Comparing constant states checks that the drawable comes from the default head resource.
        assertEquals(welcome.getDrawable(DrawableRes.obratix_default_head).getConstantState(), avatar.getDrawable().getConstantState());
        assertEquals("true", answer.await().success.getString("switch_account"));
        assertNull(new UserSession(calls.game).load());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void promptConfirmGivesResultOne() throws Exception {
        GameCalls.Answer answer = new GameCalls.Answer();
        calls.sdk.prompt(answer);
        PointActivity point = calls.open(PointActivity.class).get();
        // Confirming the prompt answers result 1.
        click(point, IdResources.obratix_id_point_determine);
        assertEquals("1", answer.await().success.getString("result"));
    }

    @Test
    public void agreementLoadsItsPageWithTheLoadingPanelAndBackCloses() throws Exception {
        GameCalls.Answer answer = new GameCalls.Answer();
        calls.sdk.prompt(answer);
        PointActivity point = calls.open(PointActivity.class).get();
        // showAgreement starts ObraTixAgreementActivity; its Intent is taken from the shadow and
        // the screen is built from it.
        point.showAgreement();
        Intent started = shadowOf(point).getNextStartedActivity();
        ObraTixAgreementActivity agreement = Robolectric.buildActivity(ObraTixAgreementActivity.class, started).setup().get();

        WebView webView = agreement.findViewById(IdResources.obratix_agreement_webView);
        assertEquals("https://event.publisher.example/privacypolicy/mobilegame/", shadowOf(webView).getLastLoadedUrl());
        View loading = agreement.findViewById(IdResources.obratix_linearLayoutLoad);
        // Progress below 100 keeps the loading panel visible; progress 100 hides it.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 30);
        assertEquals(View.VISIBLE, loading.getVisibility());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, loading.getVisibility());

        click(agreement, IdResources.obratix_id_buttonBack);
        assertTrue(agreement.isFinishing());
        // Backing out of the prompt answers the caller, so the await below returns.
        point.onBackPressed();
        answer.await();
    }

    @Test
    public void captchaShowsTheServersImageAndAWrongOneSaysSo() throws Exception {
        calls.server.setCaptchaRequired(true);
        GameCalls.Answer answer = new GameCalls.Answer();
        calls.sdk.registerPhone(answer);
        RegisterActivity register = calls.open(RegisterActivity.class).get();
        ((EditText) register.findViewById(IdResources.obratix_edit_username_reg)).setText("912345678");
        click(register, IdResources.obratix_id_reg_btn_next);

        Bitmap captcha = bitmapOf((ImageView) register.findViewById(IdResources.obratix_captcha_img));
        // The captcha image is the server's 120 by 40 bitmap.
        assertEquals(120, captcha.getWidth());
        assertEquals(40, captcha.getHeight());

        // The stand-in's captchas never hold a 0.
        ((EditText) register.findViewById(IdResources.obratix_captcha_edit)).setText("0000");
        click(register, IdResources.obratix_captcha_login);
        assertEquals(ObraTixExceptionCode.getErrorMessage(-105), ShadowToast.getTextOfLatestToast());
        // The server holds no SMS code for the number, so a wrong captcha stops before the code is
        // sent.
        assertNull(calls.server.smsCode("912345678"));
        // Back answers the caller, so the await below returns.
        register.onBackPressed();
        answer.await();
    }
}
