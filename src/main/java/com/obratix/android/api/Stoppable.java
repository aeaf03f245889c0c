package com.obratix.android.api;

/**
 * A background login that can be ended. On the Thread subclasses that implement it, stop() is
 * Thread's own; cancel() ends the thread's work.
 */
public interface Stoppable {
	void stop();

	void cancel();
}
