package com.obratix.android.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.GameCalls;
import com.obratix.android.api.ObraTixAuth;
import com.obratix.android.callbacklistener.SimpleTaskCallBackListener;
import com.obratix.android.api.DefaultAuthApi;
import com.obratix.android.api.SessionRefreshThread;
import com.obratix.android.model.UserParcelable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.LinkedList;

/** Job 5, network down: LoginTask logs in the cached account whose password matches. */
@RunWith(RobolectricTestRunner.class)
public class LoginTaskTest {
    private GameCalls calls;
    private PausedExecutorService executor;
    private ObraTixAuth loggedIn;

    @Before
    public void setUp() throws Exception {
        calls = new GameCalls();
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        DefaultAuthApi.instance.setHostList(new LinkedList<>(Arrays.asList("http://127.0.0.1:" + closed.getLocalPort())));
        executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        UserParcelable cached = new UserParcelable();
        cached.uid = "42";
        cached.username = "bob01";
        cached.password = "pass-bob";
        cached.access_token = "token-42";
        cached.expire_in = System.currentTimeMillis() + 3600000L;
        DynamicSdkLoader.activityHelper.saveUserLogin(cached, null);
    }

    @After
    public void tearDown() {
        TaskThreads.stopAll();
        executor.shutdownNow();
        calls.close();
    }

    private void login(String username, String password) {
        DynamicSdkLoader.contextHelper.loginWithPassword(username, password, "", "", new SimpleTaskCallBackListener(calls.game) {
            @Override
            public void onSuccess(Bundle result) {
                loggedIn = result.getParcelable("auth");
            }
        });
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cachedAccountLogsInWithItsPassword() {
        login("bob01", "pass-bob");
        assertEquals("42", loggedIn.mMid);
        assertEquals("token-42", loggedIn.mAccessKey);
        assertTrue(TaskThreads.loginThread instanceof SessionRefreshThread);
    }

    @Test
    public void cachedAccountIsRefusedWithAnotherPassword() {
        login("bob01", "not-pass-bob");
        assertNull(loggedIn);
        assertEquals("Please check your network", ShadowToast.getTextOfLatestToast());
    }
}
