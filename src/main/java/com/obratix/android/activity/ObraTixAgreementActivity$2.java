package com.obratix.android.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the turning loading panel while a page loads and hides it once the page is complete.
 */
class ObraTixAgreementActivity$2 extends WebChromeClient {
	final ObraTixAgreementActivity this$0;

	ObraTixAgreementActivity$2(final ObraTixAgreementActivity this$0) {
		this.this$0 = this$0;
	}

	@Override
	public void onProgressChanged(final WebView webView, final int newProgress) {
		if (newProgress >= 100) {
			this.this$0.loadingLayout.clearAnimation();
			this.this$0.loadingLayout.setVisibility(View.GONE);
		} else if (this.this$0.loadingLayout.getVisibility() != View.VISIBLE) {
			this.this$0.loadingLayout.setVisibility(View.VISIBLE);
			this.this$0.loadingLayout.startAnimation(this.this$0.loadingAnim);
		}
		super.onProgressChanged(webView, newProgress);
	}
}
