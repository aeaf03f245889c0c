package com.obratix.android.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the turning loading panel while a page loads and hides it once the page is complete.
 */
class ObraTixAgreementActivity$2 extends WebChromeClient {
	final ObraTixAgreementActivity activity;

	ObraTixAgreementActivity$2(final ObraTixAgreementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(final WebView webView, final int newProgress) {
		if (newProgress >= 100) {
			this.activity.loadingLayout.clearAnimation();
			this.activity.loadingLayout.setVisibility(View.GONE);
		} else if (this.activity.loadingLayout.getVisibility() != View.VISIBLE) {
			this.activity.loadingLayout.setVisibility(View.VISIBLE);
			this.activity.loadingLayout.startAnimation(this.activity.loadingAnim);
		}
		super.onProgressChanged(webView, newProgress);
	}
}
