package com.obratix.android.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.GameCalls;
import com.obratix.android.activity.BaseActivity;
import com.obratix.android.model.UserParcelable;
import com.obratix.stubs.ObraTixServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;


/** Job 5: the login screen's password login through ContextHelper and LoginTask. */
@RunWith(RobolectricTestRunner.class)
public class ContextHelperTest {
    private ObraTixServer server;
    private GameCalls calls;
    private PausedExecutorService executor;
    private UserParcelable loggedIn;

    @Before
    public void setUp() throws Exception {
        calls = new GameCalls();
        server = calls.server;
        executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
    }

    @After
    public void tearDown() {
        executor.shutdownNow();
        calls.close();
    }

    private void login(String username, String password) {
        DynamicSdkLoader.contextHelper.loginWithPassword(username, password, "", "", new BaseActivity.APICallBack(calls.game) {
            @Override
            public void onSucceeed(UserParcelable user) {
                loggedIn = user;
            }
        });
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void passwordLoginAnswersTheUser() {
        String uid = server.addAccount("alice01", "secret123", true);
        login("alice01", "secret123");
        assertEquals(uid, loggedIn.uid);
        assertEquals("alice01", loggedIn.username);
        assertEquals("secret123", loggedIn.password);
    }

    @Test
    public void wrongPasswordShowsTheMappedError() {
        server.addAccount("alice01", "secret123", true);
        login("alice01", "wrong-password");
        assertNull(loggedIn);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
    }
}
