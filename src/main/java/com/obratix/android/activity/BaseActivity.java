package com.obratix.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.obratix.android.utils.LoadingDialog;
import com.obratix.android.utils.ToastUtils;

public class BaseActivity extends FragmentActivity {
	public Animation anim_from_right;
	public Animation anim_to_left;
	public Context mContext;
	public final String STATUS_NO_RESET_PWD;
	public final String STATUS_RESET_PWD;

	public BaseActivity() {
		this.mContext = this;
		this.STATUS_RESET_PWD = "1";
		this.STATUS_NO_RESET_PWD = "";
	}

	/**
	 * A touch counts as outside when it lies more than the window touch slop beyond the decor
	 * view. For example, with a slop of 16 and a width of 1080, that is x > 1096 or x < -16.
	 */
	private boolean isTouchOutside(final Activity activity, final MotionEvent motionEvent) {
		final int x = (int) motionEvent.getX();
		final int y = (int) motionEvent.getY();
		final int touchSlop = ViewConfiguration.get(activity).getScaledWindowTouchSlop();
		final View decorView = activity.getWindow().getDecorView();
		return x < -touchSlop || y < -touchSlop || x > decorView.getWidth() + touchSlop || y > decorView.getHeight() + touchSlop;
	}

	protected void loadImage(final ImageView imageView, final String url, final int placeholderResId) {
		new BaseActivity$2(this, url, placeholderResId).execute(imageView);
	}

	public void doGetCaptcha(final ImageView imageView) {
		new BaseActivity$1(this).execute(imageView);
	}

	@Override
	public boolean onTouchEvent(final MotionEvent motionEvent) {
		// Outside ACTION_DOWN events are consumed, so the default Activity handling, which can
		// finish on outside touches, never sees them.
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

		public void onSucceeed(final Intent intent) {
		}

		public void onFailed(final Bundle result) {
			LoadingDialog.dismiss();
			ToastUtils.showToast(this.context, result.getString("message"));
		}
	}
}
