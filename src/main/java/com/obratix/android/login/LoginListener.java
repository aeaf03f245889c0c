package com.obratix.android.login;

import android.os.Bundle;

/**
 * Hears a ThirdPartyLogin's channel login; the int is the provider (0 Facebook, 1 Google).
 */
public interface LoginListener {
	void doBeforeLogin();

	/** The bundle carries the server's "auth". */
	void doAfterLoginSuccess(Bundle result, int provider);

	/** The bundle carries "e_code" and "message". */
	void doAfterLoginFail(Bundle result, int provider);
}
