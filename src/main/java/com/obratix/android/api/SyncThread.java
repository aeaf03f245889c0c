package com.obratix.android.api;

import android.content.Context;

import com.obratix.android.utils.LogUtils;

import java.io.IOException;

import org.apache.http.HttpException;

/**
 * Started when a login let a stored account in without the server: retries the account's
 * request, a pause before each try, until the server answers, and saves an answered login. A
 * refusal ends it; cancel() stops it.
 */
abstract class SyncThread extends Thread implements Stoppable {
	private static final int TRIES = 10;
	private static final long PAUSE_MS = 30000;

	protected final Context context;
	private volatile boolean cancelled;

	SyncThread(Context context) {
		this.context = context;
	}

	abstract ObraTixAuth request() throws ObraTixExceptionCode, HttpException, IOException;

	abstract void save(ObraTixAuth auth);

	@Override
	public void run() {
		for (int i = 0; i < TRIES && !cancelled; i++) {
			try {
				Thread.sleep(PAUSE_MS);
				ObraTixAuth auth = request();
				if (!cancelled) {
					save(auth);
				}
				return;
			} catch (InterruptedException e) {
				return;
			} catch (ObraTixExceptionCode e) {
				// The server answered and refused the account.
				LogUtils.printExceptionStackTrace(e);
				return;
			} catch (HttpException | IOException e) {
				LogUtils.d(getClass().getSimpleName() + ": " + e);
			}
		}
	}

	@Override
	public void cancel() {
		cancelled = true;
		interrupt();
	}
}
