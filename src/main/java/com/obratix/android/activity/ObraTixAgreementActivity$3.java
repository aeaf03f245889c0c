package com.obratix.android.activity;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obratix.android.utils.DrawableRes;
import com.obratix.android.utils.LoadingDialog;
import com.obratix.android.utils.StringResourceIds;

/**
 * Keeps navigation inside the WebView and reports load errors.
 */
class ObraTixAgreementActivity$3 extends WebViewClient {
	final ObraTixAgreementActivity activity;

	ObraTixAgreementActivity$3(final ObraTixAgreementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedError(final WebView webView, final int errorCode, final String description, final String failingUrl) {
		// Casts the context to Activity for the message dialog and shows the platform's error
		// description as the detail text.
		LoadingDialog.showMessage((Activity) this.activity.context, this.activity.getResources().getString(StringResourceIds.obratix_network_error), description, DrawableRes.obratix_icon_info);
	}

	@Override
	public boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
		// Returning true after loading the URL here keeps every link inside this WebView.
		webView.loadUrl(url);
		return true;
	}
}
