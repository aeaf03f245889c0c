package com.fast.android.dns;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obratix.android.GameCalls;
import com.obratix.android.api.DefaultAuthApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.LinkedList;

/** The host list is resolved, timed and reordered fastest first. */
@RunWith(RobolectricTestRunner.class)
public class HostOrderTest {
    private GameCalls calls;

    @Before
    public void setUp() throws Exception {
        calls = new GameCalls();
        settle();
        // Counts left by earlier tests whose messages were dropped with their looper.
        DnsManager.pendingCount = 0;
    }

    @After
    public void tearDown() {
        calls.close();
    }

    /** Idles the main looper until every lookup has reported (at most 5 s). */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 100 && DnsManager.pendingCount > 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void liveHostComesFirst() throws Exception {
        InetAddress local = InetAddress.getByName("127.0.0.1");
        ServerSocket closed = new ServerSocket(0, 1, local);
        String dead = "http://127.0.0.1:" + closed.getLocalPort();
        closed.close();
        try (ServerSocket live = new ServerSocket(0, 1, local)) {
            String alive = "http://127.0.0.1:" + live.getLocalPort();
            DefaultAuthApi.instance.setHostList(new LinkedList<>(Arrays.asList(dead, alive)));

            new DnsManager().resolveHosts(DefaultAuthApi.instance.getHostList());
            settle();

            assertEquals(0, DnsManager.pendingCount);
            assertEquals(Arrays.asList(alive, dead), DefaultAuthApi.instance.getHostList());
        }
    }
}
