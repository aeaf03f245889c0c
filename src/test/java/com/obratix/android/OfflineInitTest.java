package com.obratix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.InetAddress;
import java.net.ServerSocket;

/** Init without network shows the network dialog and the listener gets 2001. */
@RunWith(RobolectricTestRunner.class)
public class OfflineInitTest {
    private String hosts;

    @Before
    public void setUp() throws Exception {
        hosts = System.getProperty("obratix.hosts");
        // A port nobody listens on stands for a network that is down.
        ServerSocket closed = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
        closed.close();
        System.setProperty("obratix.hosts", "http://127.0.0.1:" + closed.getLocalPort());
    }

    @After
    public void tearDown() {
        if (hosts == null) {
            System.clearProperty("obratix.hosts");
        } else {
            System.setProperty("obratix.hosts", hosts);
        }
    }

    /** Inits as a game does and waits for the network dialog. */
    private AlertDialog initOffline(GameCalls.Answer answer) throws InterruptedException {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        new ObraTix(game).init("1001", "1", "2001", "3001", "game-key", "app-key", answer);
        for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no network dialog", dialog);
        assertEquals("No network connection, please connect first", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void confirmingTheDialogGives2001() throws InterruptedException {
        GameCalls.Answer answer = new GameCalls.Answer();
        initOffline(answer).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(2001, answer.await().error.getErrorCode());
        assertEquals("Network not connected", answer.error.getErrorMessage());
    }

    @Test
    public void cancellingTheDialogGives2001() throws InterruptedException {
        GameCalls.Answer answer = new GameCalls.Answer();
        initOffline(answer).cancel();
        assertEquals(2001, answer.await().error.getErrorCode());
    }
}
