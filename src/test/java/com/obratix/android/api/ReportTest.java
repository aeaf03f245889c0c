package com.obratix.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.GameCalls;
import com.obratix.android.activity.Login_RegActivity;
import com.obratix.android.model.UserParcelable;
import com.obratix.android.utils.IdResources;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Events, caught exceptions and the stored session reach the server. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    private GameCalls calls;

    @Before
    public void setUp() throws Exception {
        calls = new GameCalls();
    }

    @After
    public void tearDown() {
        calls.close();
    }

    /** The first report the server received with that key and value (waits up to 5 s). */
    private Map<String, String> report(String key, String value) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (Map<String, String> report : calls.server.reports()) {
                if (value.equals(report.get(key))) {
                    return report;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no report with " + key + "=" + value);
    }

    private void storeLogin(String uid, String accessToken) throws Exception {
        UserParcelable user = new UserParcelable();
        user.uid = uid;
        user.username = "carol01";
        user.access_token = accessToken;
        user.expire_in = System.currentTimeMillis() + 3600000L;
        DynamicSdkLoader.activityHelper.saveUserLogin(user, null);
    }

    @Test
    public void loginOnItsScreenReachesTheServerAsAnEvent() throws Exception {
        String uid = calls.server.addAccount("carol01", "secret123", true);
        GameCalls.Answer answer = new GameCalls.Answer();
        calls.sdk.login(answer);
        Login_RegActivity screen = calls.open(Login_RegActivity.class).get();
        calls.settle();
        ((TextView) screen.findViewById(IdResources.obratix_edit_username_login)).setText("carol01");
        ((TextView) screen.findViewById(IdResources.obratix_edit_password_login)).setText("secret123");
        screen.findViewById(IdResources.obratix_buttonLogin).performClick();
        calls.settle();
        answer.await();
        Map<String, String> event = report("event", "account");
        assertEquals("carol01", event.get("name"));
        assertEquals("0", event.get("status"));
        assertEquals(uid, event.get("ids"));
    }

    @Test
    public void autoLoginReportsTheStoredSession() throws Exception {
        String uid = calls.server.addAccount("carol01", "secret123", true);
        String token = DynamicSdkLoader.authApi.login(calls.game, "carol01", "secret123", "", "").mAccessKey;
        storeLogin(uid, token);
        calls.sdk.autoLogin("1001", "1", "role=7", "game-sign");
        Map<String, String> session = report("path", "/report/user");
        assertEquals(token, session.get("access_token"));
        assertEquals("role=7", session.get("extra"));
        assertEquals("game-sign", session.get("game_sign"));
    }

    @Test
    public void refusedSessionIsReportedAsCaughtException() throws Exception {
        storeLogin(calls.server.addAccount("carol01", "secret123", true), "unknown-token");
        calls.sdk.autoLogin("1001", "1", "role=7", "game-sign");
        assertTrue(report("event", "exception").get("detail").contains("ObraTixExceptionCode"));
    }
}
