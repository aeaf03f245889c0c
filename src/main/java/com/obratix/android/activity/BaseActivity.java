/*
 * Base screen for the SDK's activities: it keeps a context field, swallows down-touches outside
 * the window, opens the agreement screen and loads images off the main thread. Two AsyncTasks
 * fetch a bitmap through DynamicSdkLoader.authApi in the background and set it on the given
 * ImageView on the UI thread; the captcha task toasts a failure, while the image task falls back
 * to a placeholder. APICallBack is a base for request answers whose failure path closes the
 * loading dialog and shows a toast.
 */
package com.obratix.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.utils.ImageUtils;
import com.obratix.android.utils.LoadingDialog;
import com.obratix.android.utils.LogUtils;
import com.obratix.android.utils.StringResourceIds;
import com.obratix.android.utils.ToastUtils;

public class BaseActivity extends FragmentActivity {
	public Animation anim_from_right;
	public Animation anim_to_left;
	public Context mContext;
	/**
	 * Reset-password status values: "1" for a reset, the empty string for none.
	 */
	public final String STATUS_NO_RESET_PWD;
	public final String STATUS_RESET_PWD;

	public BaseActivity() {
		this.mContext = this;
		this.STATUS_RESET_PWD = "1";
		this.STATUS_NO_RESET_PWD = "";
	}

	/**
	 * A point counts as outside when it lies more than the window touch slop beyond the decor
	 * view. With slop 16 and width 720, x of 737 is outside and 736 is not; negative coordinates
	 * work the same way on the left and top.
	 */
	private boolean isTouchOutside(final Activity activity, final MotionEvent motionEvent) {
		final int x = (int) motionEvent.getX();
		final int y = (int) motionEvent.getY();
		final int touchSlop = ViewConfiguration.get(activity).getScaledWindowTouchSlop();
		final View decorView = activity.getWindow().getDecorView();
		return x < -touchSlop || y < -touchSlop || x > decorView.getWidth() + touchSlop || y > decorView.getHeight() + touchSlop;
	}

	protected void loadImage(final ImageView imageView, final String url, final int placeholderResId) {
		new ImageLoadTask(this, url, placeholderResId).execute(imageView);
	}

	public void doGetCaptcha(final ImageView imageView) {
		new CaptchaLoadTask(this).execute(imageView);
	}

	@Override
	public boolean onTouchEvent(final MotionEvent motionEvent) {
		// Consuming the down-touch keeps it from Activity's default handling, which can finish the
		// activity on a touch outside its window.
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && this.isTouchOutside(this, motionEvent)) {
			return true;
		}
		return super.onTouchEvent(motionEvent);
	}

	public void showAgreement() {
		this.startActivity(new Intent(this.mContext, ObraTixAgreementActivity.class));
	}

	/**
	 * The answer to a ContextHelper call: a success as an Intent of the request's result extras.
	 * A failure closes the loading dialog and shows the bundle's "message" as a toast.
	 */
	public static class APICallBack {
		private final Context context;

		public APICallBack(final Context context) {
			this.context = context;
		}

		/**
		 * Does nothing here; subclasses override it to use the result.
		 */
		public void onSucceeed(final Intent intent) {
		}

		public void onFailed(final Bundle result) {
			LoadingDialog.dismiss();
			ToastUtils.showToast(this.context, result.getString("message"));
		}
	}

	private static class CaptchaLoadTask extends AsyncTask<View, String, Bitmap> {
		private ImageView imageView;
		final BaseActivity activity;

		CaptchaLoadTask(final BaseActivity activity) {
			this.activity = activity;
		}

		@Override
		protected Bitmap doInBackground(final View... views) {
			// Only the first view is used, and it must be an ImageView or the cast throws.
			this.imageView = (ImageView) views[0];
			try {
				return DynamicSdkLoader.authApi.getCaptcha(this.activity.mContext);
			} catch (ObraTixExceptionCode ex) {
				LogUtils.printExceptionStackTrace(ex);
				final int mCode = ex.mCode;
				final String message = ex.getMessage();
				String errorMessage = null;
				// For the generic E_FAIL code the exception's own message is shown; any other code
				// is mapped to its fixed message.
				if (ex.mCode != ObraTixExceptionCode.E_FAIL) {
					errorMessage = ObraTixExceptionCode.getErrorMessage(mCode);
				} else {
					errorMessage = message;
				}
				// doInBackground cannot touch the UI, so the toast goes through publishProgress to
				// onProgressUpdate, and null is returned as the bitmap.
				this.publishProgress(this.activity.mContext.getString(StringResourceIds.obratix_load_failed) + errorMessage);
				return null;
			}
		}

		@Override
		protected void onPostExecute(final Bitmap bitmap) {
			// After a failure the bitmap is null and is passed on as such.
			ImageUtils.setImageBitmap(this.imageView, bitmap);
		}

		@Override
		protected void onProgressUpdate(final String... messages) {
			if (messages != null) {
				ToastUtils.showToast(this.activity.mContext, messages[0]);
			}
		}
	}

	private static class ImageLoadTask extends AsyncTask<View, String, Bitmap> {
		private ImageView imageView;
		final BaseActivity activity;
		final String url;
		final int placeholderResId;

		ImageLoadTask(final BaseActivity activity, final String url, final int placeholderResId) {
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
				if (ex.mCode != ObraTixExceptionCode.E_FAIL) {
					ObraTixExceptionCode.getErrorMessage(mCode);
				}
				LogUtils.printExceptionStackTrace(ex);
				// A null result makes onPostExecute fall back to the placeholder.
				return null;
			}
		}

		@Override
		protected void onPostExecute(final Bitmap bitmap) {
			if (bitmap != null) {
				ImageUtils.setImageBitmap(this.imageView, bitmap);
				return;
			}
			// A placeholder id of 0 means none, so the view keeps its current image.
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
}
