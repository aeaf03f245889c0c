/*
 * Exit confirmation screen opened on behalf of another caller, named by the "CallingPid" extra,
 * which keys the entries in CallbackHelper's shared maps. Leaving by back or the exit button
 * writes a JSON answer with result 1, which is what ExitCheckThread treats as an exit, into
 * CallbackHelper.results and wakes threads waiting on the lock stored for that pid. The forum
 * button opens a page and leaves this screen up. Buttons are wired only when the "intent" extra is
 * "gameout".
 */
package com.obratix.android.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obratix.android.api.SdkSettings;
import com.obratix.android.helper.CallbackHelper;
import com.obratix.android.utils.IdResources;
import com.obratix.android.utils.LayoutRes;
import com.obratix.android.utils.LogUtils;
import com.obratix.android.utils.StringResourceIds;
import com.obratix.android.widget.RoundImageViewByXfermode;

import org.json.JSONException;
import org.json.JSONObject;

public class ExitActivity extends BaseActivity {
	private int callingPid;
	private Context context;
	private Button exitButton;
	private Button forumButton;
	private RoundImageViewByXfermode gameImage;
	private Bundle extras;
	private View titleBar;
	private TextView titleText;

	/**
	 * The answer is stored before notifyAll, so a woken waiter can find it; a null object stores
	 * nothing but still wakes waiters.
	 */
	protected void finishWithResult(final JSONObject jsonObject) {
		if (jsonObject != null) {
			CallbackHelper.results.put(this.callingPid, jsonObject.toString());
		}
		// If no lock was stored for this pid, synchronizing on null throws, the catch prints it,
		// and the activity still finishes.
		final Integer lock = (Integer) CallbackHelper.locks.get(this.callingPid);
		try {
			synchronized (lock) {
				lock.notifyAll();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		this.finish();
	}

	@Override
	public void onBackPressed() {
		final JSONObject jsonObject = new JSONObject();
		try {
			// Result 1 marks the exit; the message is fixed text shown to nobody here.
			jsonObject.put("result", 1);
			jsonObject.put("message", "用户退出游戏");
		} catch (JSONException ex) {
			LogUtils.printExceptionStackTrace(ex);
		}
		this.finishWithResult(jsonObject);
	}

	@Override
	protected void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
		this.setContentView(LayoutRes.obratix_activity_exit);
		this.context = this;
		this.titleBar = this.findViewById(LayoutRes.obratix_title);
		this.titleText = (TextView) this.findViewById(IdResources.obratix_title_content);
		this.extras = this.getIntent().getExtras();
		if (this.extras != null) {
			try {
				// A missing pid gives Bundle's default of 0, which then keys both maps.
				this.callingPid = this.extras.getInt("CallingPid");
			} catch (Exception ex) {
				LogUtils.printExceptionStackTrace(ex);
			}
			// For any other value the title and buttons stay as the layout defines them, with no
			// listeners.
			if (this.extras.getString("intent").equals("gameout")) {
				this.titleText.setText(StringResourceIds.obratix_exit_game);
				this.gameImage = (RoundImageViewByXfermode) this.findViewById(IdResources.obratix_id_gameout_img);
				this.exitButton = (Button) this.findViewById(IdResources.obratix_id_gameout_out);
				this.forumButton = (Button) this.findViewById(IdResources.obratix_id_gameout_forum);
				this.exitButton.setOnClickListener(new ExitClickListener(this));
				this.forumButton.setOnClickListener(new ForumClickListener(this));
			}
		}
	}

	/**
	 * The exit button: the same result as back, which tells the game to exit.
	 */
	private static class ExitClickListener implements View.OnClickListener {
		final ExitActivity activity;

		ExitClickListener(final ExitActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(final View view) {
			this.activity.onBackPressed();
		}
	}

	/**
	 * The forum button: opens the forum page whose address the server's settings give. The exit
	 * screen stays open.
	 */
	private static class ForumClickListener implements View.OnClickListener {
		final ExitActivity activity;

		ForumClickListener(final ExitActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(final View view) {
			this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SdkSettings.getInstance().getForumUrl())));
		}
	}
}
