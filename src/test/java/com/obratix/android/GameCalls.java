package com.obratix.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.obratix.android.callbacklistener.CallbackListener;
import com.obratix.android.callbacklistener.ObraTixError;
import com.obratix.stubs.ObraTixServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Test helper: the server stand-in, a game's activity with an ObraTix initialised against it, and
 * a listener that records the answer of one call. settle() runs what the screens started;
 * close() stops the stand-in.
 */
public class GameCalls {
    public final ObraTixServer server;
    public final Activity game;
    public final ObraTix sdk;
    private final PausedExecutorService tasks = new PausedExecutorService();

    public GameCalls() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(tasks);
        server = new ObraTixServer("app-key");
        server.start(0);
        System.setProperty("obratix.hosts", server.url());
        game = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = new ObraTix(game);
        Answer settingsRead = new Answer();
        sdk.init("1001", "1", "2001", "3001", "game-key", "app-key", settingsRead);
        settingsRead.await();
    }

    public void close() {
        tasks.shutdownNow();
        server.stop();
    }

    /** Runs the screens' AsyncTasks and the main looper until both are quiet. */
    public void settle() {
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (tasks.runAll() > 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the screen the last call started, from the intent the SDK gave it. */
    public <T extends Activity> ActivityController<T> open(Class<T> screen) {
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertTrue(intent.getComponent().getClassName().equals(screen.getName()));
        return Robolectric.buildActivity(screen, intent).setup();
    }

    public static class Answer implements CallbackListener {
        private final CountDownLatch done = new CountDownLatch(1);
        public Bundle success;
        public ObraTixError failure;
        public ObraTixError error;

        @Override
        public void onSuccess(Bundle arg0) {
            success = arg0;
            done.countDown();
        }

        @Override
        public void onFailed(ObraTixError arg0) {
            failure = arg0;
            done.countDown();
        }

        @Override
        public void onError(ObraTixError arg0) {
            error = arg0;
            done.countDown();
        }

        /** Waits for the SDK's waiting thread, idling the main looper meanwhile. */
        public Answer await() throws InterruptedException {
            for (int i = 0; i < 100 && done.getCount() > 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                done.await(50, TimeUnit.MILLISECONDS);
            }
            assertTrue("the listener was not called", done.getCount() == 0);
            return this;
        }
    }
}
