/*
 * Holds static slots for three background threads. stopAll calls Stoppable.cancel on each non-null
 * slot, so any thread put in a slot must implement Stoppable or the cast throws.
 */
package com.obratix.android.task;

import com.obratix.android.api.Stoppable;

public class TaskThreads {
    public static Thread authThread;
    public static Thread loginThread;
    public static Thread channelThread;

    public static void stopAll() {
        if (authThread != null) {
            ((Stoppable)authThread).cancel();
        }
        if (loginThread != null) {
            ((Stoppable)loginThread).cancel();
        }
        if (channelThread != null) {
            ((Stoppable)channelThread).cancel();
        }
    }
}
