package com.obratix.android.activity;

import android.view.View;

/**
 * The back button: closes the agreement page.
 */
class ObraTixAgreementActivity$1 implements View.OnClickListener {
	final ObraTixAgreementActivity activity;

	ObraTixAgreementActivity$1(final ObraTixAgreementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		this.activity.finish();
	}
}
