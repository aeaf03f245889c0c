/*
 * Shows the agreement web page in a WebView with a back button. onCreate finds the views, tunes
 * the WebView for the screen density, then attaches a chrome client that drives the loading panel
 * from page progress and a view client that keeps links inside the WebView and shows a message on
 * load errors. Leaving the screen dismisses any loading dialog.
 */
package com.obratix.android.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obratix.android.utils.AnimRes;
import com.obratix.android.utils.DrawableRes;
import com.obratix.android.utils.IdResources;
import com.obratix.android.utils.LayoutRes;
import com.obratix.android.utils.LoadingDialog;
import com.obratix.android.utils.StringResourceIds;

public class ObraTixAgreementActivity extends Activity {
	private ImageButton backButton;
	Context context;
	Animation loadingAnim;
	LinearLayout loadingLayout;
	TextView titleView;
	WebView webView;

	@SuppressLint({ "SetJavaScriptEnabled" })
	private void configureWebView() {
		this.webView.getSettings().setJavaScriptEnabled(true);
		final WebSettings settings = this.webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setLoadsImagesAutomatically(true);
		// densityDpi is compared with exact bucket values, so a device at 420 dpi takes the
		// defaults.
		final int densityDpi = this.getResources().getDisplayMetrics().densityDpi;
		WebSettings.ZoomDensity default_ZOOM = WebSettings.ZoomDensity.MEDIUM;
		switch (densityDpi) {
		case DisplayMetrics.DENSITY_LOW: {
			default_ZOOM = WebSettings.ZoomDensity.CLOSE;
			break;
		}
		case DisplayMetrics.DENSITY_MEDIUM: {
			default_ZOOM = WebSettings.ZoomDensity.MEDIUM;
			break;
		}
		case DisplayMetrics.DENSITY_HIGH: {
			default_ZOOM = WebSettings.ZoomDensity.FAR;
			break;
		}
		default:
			break;
		}
		settings.setDefaultZoom(default_ZOOM);
		final int fontSize;
		switch (densityDpi) {
		case DisplayMetrics.DENSITY_LOW:
			fontSize = 20;
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			fontSize = 20;
			break;
		case DisplayMetrics.DENSITY_HIGH:
			fontSize = 16;
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			fontSize = 16;
			break;
		default:
			fontSize = 16;
			break;
		}
		settings.setDefaultFontSize(fontSize);
		// DOM storage is on so pages using localStorage work; text without a declared charset is
		// read as UTF-8.
		settings.setDomStorageEnabled(true);
		settings.setPluginState(WebSettings.PluginState.OFF);
		settings.setDefaultTextEncodingName("utf-8");
		this.webView.setLongClickable(true);
		this.webView.setScrollbarFadingEnabled(true);
		this.webView.setDrawingCacheEnabled(true);
		// Focus goes to the WebView so the page can take key input at once.
		this.webView.requestFocus();
		this.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		this.webView.setHorizontalScrollBarEnabled(false);
	}

	@Override
	protected void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
		this.setContentView(LayoutRes.obratix_activity_agreement);
		this.context = this;
		this.webView = (WebView) this.findViewById(IdResources.obratix_agreement_webView);
		this.titleView = (TextView) this.findViewById(IdResources.obratix_agreement_titler_title);
		this.backButton = (ImageButton) this.findViewById(IdResources.obratix_id_buttonBack);
		this.loadingLayout = (LinearLayout) this.findViewById(IdResources.obratix_linearLayoutLoad);
		this.loadingAnim = AnimationUtils.loadAnimation(this.context, AnimRes.obratix_loading);
		this.backButton.setOnClickListener(new BackClickListener(this));
		this.configureWebView();
		this.webView.setWebChromeClient(new LoadingChromeClient(this));
		this.webView.setWebViewClient(new InsideWebViewClient(this));
		// The address loads after both clients are attached, so its first progress and any error
		// reach them.
		this.webView.loadUrl("https://event.publisher.example/privacypolicy/mobilegame/");
	}

	@Override
	protected void onDestroy() {
		// Closes any loading dialog, such as the error message below, so it does not outlive this
		// screen.
		LoadingDialog.dismiss();
		super.onDestroy();
	}

	/**
	 * The back button: closes the agreement page.
	 */
	private static class BackClickListener implements View.OnClickListener {
		final ObraTixAgreementActivity activity;

		BackClickListener(final ObraTixAgreementActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(final View view) {
			this.activity.finish();
		}
	}

	/**
	 * Shows the turning loading panel while a page loads and hides it once the page is complete.
	 */
	private static class LoadingChromeClient extends WebChromeClient {
		final ObraTixAgreementActivity activity;

		LoadingChromeClient(final ObraTixAgreementActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onProgressChanged(final WebView webView, final int newProgress) {
			// Progress of 100 hides the panel; below that it is shown and animated only when not
			// already visible, so repeated updates do not restart the animation.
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

	/**
	 * Keeps every link inside this WebView and turns a load error into a message dialog with the
	 * error's description.
	 */
	private static class InsideWebViewClient extends WebViewClient {
		final ObraTixAgreementActivity activity;

		InsideWebViewClient(final ObraTixAgreementActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onReceivedError(final WebView webView, final int errorCode, final String description, final String failingUrl) {
			// The cast works because onCreate set context to the activity itself.
			LoadingDialog.showMessage((Activity) this.activity.context, this.activity.getResources().getString(StringResourceIds.obratix_network_error), description, DrawableRes.obratix_icon_info);
		}

		@Override
		public boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
			// Loading the url here and returning true keeps the page in this screen instead of
			// handing it to another app.
			webView.loadUrl(url);
			return true;
		}
	}
}
