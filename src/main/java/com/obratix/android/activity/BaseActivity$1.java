package com.obratix.android.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.utils.ImageUtils;
import com.obratix.android.utils.LogUtils;
import com.obratix.android.utils.StringResourceIds;
import com.obratix.android.utils.ToastUtils;

/**
 * Fetches a captcha off the UI thread. On failure it shows a toast and the view receives a null
 * bitmap.
 */
class BaseActivity$1 extends AsyncTask<View, String, Bitmap> {
	private ImageView imageView;
	final BaseActivity activity;

	BaseActivity$1(final BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Bitmap doInBackground(final View... views) {
		this.imageView = (ImageView) views[0];
		try {
			return DynamicSdkLoader.authApi.getCaptcha(this.activity.mContext);
		} catch (ObraTixExceptionCode ex) {
			LogUtils.printExceptionStackTrace(ex);
			final int mCode = ex.mCode;
			final String message = ex.getMessage();
			String errorMessage = null;
			// For code -1 the exception's own message is used. Any other code is looked up through
			// getErrorMessage.
			if (ex.mCode != -1) {
				errorMessage = ObraTixExceptionCode.getErrorMessage(mCode);
			} else {
				errorMessage = message;
			}
			// publishProgress delivers the text to onProgressUpdate on the UI thread, where the
			// toast can be shown.
			this.publishProgress(this.activity.mContext.getString(StringResourceIds.obratix_load_failed) + errorMessage);
			return null;
		}
	}

	@Override
	protected void onPostExecute(final Bitmap bitmap) {
		// Runs on failure too, so setImageBitmap receives null.
		ImageUtils.setImageBitmap(this.imageView, bitmap);
	}

	@Override
	protected void onProgressUpdate(final String... messages) {
		if (messages != null) {
			ToastUtils.showToast(this.activity.mContext, messages[0]);
		}
	}
}
