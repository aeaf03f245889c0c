package com.obratix.android.activity;

import android.view.View;

/**
 * The back button: closes the agreement page.
 */
class ObraTixAgreementActivity$1 implements View.OnClickListener {
	final ObraTixAgreementActivity this$0;

	ObraTixAgreementActivity$1(final ObraTixAgreementActivity this$0) {
		this.this$0 = this$0;
	}

	@Override
	public void onClick(final View view) {
		this.this$0.finish();
	}
}
