package com.obratix.android.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.utils.ImageUtils;
import com.obratix.android.utils.LogUtils;
import com.obratix.android.utils.ToastUtils;

/**
 * Downloads an image for loadImage. On failure it shows the placeholder instead.
 */
class BaseActivity$2 extends AsyncTask<View, String, Bitmap> {
	private ImageView imageView;
	final BaseActivity activity;
	final String url;
	final int placeholderResId;

	BaseActivity$2(final BaseActivity activity, final String url, final int placeholderResId) {
		this.activity = activity;
		this.url = url;
		this.placeholderResId = placeholderResId;
	}

	@Override
	protected Bitmap doInBackground(final View... views) {
		this.imageView = (ImageView) views[0];
		try {
			return DynamicSdkLoader.authApi.downloadBitmap(this.activity.mContext, this.url);
		} catch (ObraTixExceptionCode ex) {
			final int mCode = ex.mCode;
			ex.getMessage();
			if (ex.mCode != -1) {
				ObraTixExceptionCode.getErrorMessage(mCode);
			}
			// Failure is only logged and returns null, which onPostExecute turns into the
			// placeholder.
			LogUtils.printExceptionStackTrace(ex);
			return null;
		}
	}

	@Override
	protected void onPostExecute(final Bitmap bitmap) {
		if (bitmap != null) {
			ImageUtils.setImageBitmap(this.imageView, bitmap);
			return;
		}
		// A placeholder id of 0 means none, and the view then keeps its current image.
		if (this.placeholderResId != 0) {
			this.imageView.setImageResource(this.placeholderResId);
		}
	}

	@Override
	protected void onProgressUpdate(final String... messages) {
		if (messages != null) {
			ToastUtils.showToast(this.activity.mContext, messages[0]);
		}
	}
}
