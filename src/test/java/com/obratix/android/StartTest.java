package com.obratix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obratix.android.activity.LoadingActivity;
import com.obratix.android.api.DefaultAuthApi;
import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.model.TouristInfoLoader;
import com.obratix.android.model.TouristUserParceable;
import com.obratix.android.model.UserParcelable;
import com.obratix.android.model.UserSession;
import com.obratix.android.utils.SdkUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Init, is-logged-in, logout and user info, as a game calls them. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private GameCalls calls;

    @Before
    public void setUp() throws Exception {
        calls = new GameCalls();
    }

    @After
    public void tearDown() {
        calls.close();
    }

    private GameCalls.Answer isLogin() throws InterruptedException {
        GameCalls.Answer answer = new GameCalls.Answer();
        calls.sdk.isLogin(answer);
        calls.open(LoadingActivity.class);
        return answer.await();
    }

    private GameCalls.Answer userInfo() throws InterruptedException {
        GameCalls.Answer answer = new GameCalls.Answer();
        calls.sdk.getUserInfo(answer);
        calls.open(LoadingActivity.class);
        return answer.await();
    }

    private void storeUser(long expireIn) {
        UserParcelable user = new UserParcelable();
        user.uid = "42";
        user.username = "alice";
        user.access_token = "token-42";
        user.expire_in = expireIn;
        new UserSession(calls.game).save(user);
    }

    @Test
    public void initLoadsDefaultsAndMessages() {
        assertTrue(DynamicSdkLoader.authApi instanceof DefaultAuthApi);
        assertTrue(DynamicSdkLoader.utils instanceof SdkUtils);
        assertEquals("Captcha mismatch", ObraTixExceptionCode.getErrorMessage(new ObraTixExceptionCode(-105)));
    }

    @Test
    public void refusedInitGivesTheServersCodeWithoutTheNetworkDialog() throws InterruptedException {
        GameCalls.Answer answer = new GameCalls.Answer();
        new ObraTix(calls.game).init("1001", "1", "2001", "3001", "game-key", "wrong-key", answer);
        assertEquals(-3, answer.await().failure.getErrorCode());
        assertEquals(ObraTixExceptionCode.getErrorMessage(-3), answer.failure.getErrorMessage());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void storedUserIsLoggedInAndGivesItsInfo() throws InterruptedException {
        assertEquals("false", isLogin().success.getString("logined"));
        storeUser(System.currentTimeMillis() + 3600000L);
        assertEquals("true", isLogin().success.getString("logined"));
        GameCalls.Answer info = userInfo();
        assertEquals("42", info.success.getString("uid"));
        assertEquals("alice", info.success.getString("username"));
        assertEquals("token-42", info.success.getString("access_token"));
    }

    @Test
    public void expiredSessionIsNotLoggedIn() throws InterruptedException {
        storeUser(System.currentTimeMillis() - 1000L);
        assertEquals("false", isLogin().success.getString("logined"));
        assertEquals(3002, userInfo().failure.getErrorCode());
    }

    @Test
    public void storedGuestIsLoggedInAndGivesItsInfo() throws InterruptedException {
        TouristUserParceable tourist = new TouristUserParceable();
        tourist.uid = 7;
        tourist.nickname = "guest7";
        tourist.access_token = "guest-token";
        tourist.expire_in = System.currentTimeMillis() + 3600000L;
        new TouristInfoLoader(calls.game).save(tourist);
        assertEquals("true", isLogin().success.getString("logined"));
        assertEquals("guest7", userInfo().success.getString("username"));
    }

    @Test
    public void logoutClearsBothSessions() throws InterruptedException {
        storeUser(System.currentTimeMillis() + 3600000L);
        GameCalls.Answer answer = new GameCalls.Answer();
        calls.sdk.logout(answer);
        calls.open(LoadingActivity.class);
        assertEquals("Logged out", answer.await().success.getString("tips"));
        assertNull(new UserSession(calls.game).load());
        assertEquals("false", isLogin().success.getString("logined"));
        GameCalls.Answer info = userInfo();
        assertEquals(3002, info.failure.getErrorCode());
    }
}
