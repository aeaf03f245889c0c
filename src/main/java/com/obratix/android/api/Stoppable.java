package com.obratix.android.api;

/**
 * A background login that can be ended: cancel() ends the thread's work. (Thread's own stop()
 * throws on Android.)
 */
public interface Stoppable {
	void cancel();
}
