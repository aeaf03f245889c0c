/*
 * Shows a welcome banner for the stored user at the top of the window, for a caller in another
 * process that waits on CallbackHelper for a result. onCreate copies the SDK settings and the
 * caller's pid from the intent, then fills in the name and avatar from UserSession. The change
 * link logs out and notifies the caller through CallbackHelper. Back sends the login data, or an
 * empty object, through finishWithResult unless the screen has already finished. The finished flag
 * keeps a second result from being reported.
 */
package com.obratix.android.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.helper.CallbackHelper;
import com.obratix.android.model.SdkConfig;
import com.obratix.android.model.UserParcelable;
import com.obratix.android.model.UserSession;
import com.obratix.android.utils.DrawableRes;
import com.obratix.android.utils.IdResources;
import com.obratix.android.utils.LayoutRes;
import com.obratix.android.utils.LogUtils;

import org.json.JSONObject;

public class WelcomeActivity extends BaseActivity {

	Context context = this;
	private Bundle extras;
	
	private ImageView avatarView;
	private TextView nameText, changeText;
	private UserSession userHelper;
	private UserParcelable user;
    boolean finished = false;
    int callingPid;

    protected void finishWithResult(JSONObject json) {
        if (json != null) {
            CallbackHelper.results.put(callingPid, json.toString());
        }
        // wake up the caller waiting for this result
        Object lock = CallbackHelper.locks.get(callingPid);
        try {
            synchronized (lock) {
                lock.notifyAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set before finish so a later Back press does not report again.
        finished = true;
        finish();
    }
	@Override
	public void onBackPressed() {
		
		if (!finished) {
			boolean isLogin = DynamicSdkLoader.utils.checkIsLogined(context);
			JSONObject json = new JSONObject();
			// When no user is logged in, the empty object is still sent, so the caller receives
			// "{}".
			if (isLogin){
				user = userHelper.load();
				
				// Nickname falls back to the uid, and username falls back to that nickname. For
				// example, uid 42 with both names empty reports "42" for all three fields.
				String uid = String.valueOf(user.uid);
				String nickname = uid;
				if (!TextUtils.isEmpty(user.nickname)){
					nickname = user.nickname;
				}
				String username = nickname;
				if (!TextUtils.isEmpty(user.username)){
					username = user.username;
				}
				
				try {
	    			json.put("result", "1");
	    			json.put("uid", uid);
	    			json.put("username", username);
	    			json.put("nickname", nickname);
	    			json.put("access_token", user.access_token);
	    			json.put("expire_times", user.expire_in);
	    			json.put("refresh_token", user.refresh_token);
	        	} catch (Exception e) {
	    			LogUtils.printExceptionStackTrace(e);  				
	        	}	
			}
			finishWithResult(json);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.obratix_activity_welcome);

		WindowManager.LayoutParams params = getWindow().getAttributes();
		// Anchors the window to the top edge of the screen.
		params.gravity = Gravity.TOP;
		getWindow().setAttributes(params);

		userHelper = new UserSession(context);
		extras = getIntent().getExtras();
		changeText = (TextView) findViewById(IdResources.obratix_id_welcome_change);
		nameText = (TextView) findViewById(IdResources.obratix_id_welcome_name);
		avatarView = (ImageView) findViewById(IdResources.obratix_id_welcome_avatar);

		if (extras != null) {

		    String displayName;
			// The shown name prefers the nickname, then the username, then the uid as text.
			if (extras.getString("intent").equals("welcome")) {
				try {
					SdkConfig.appId = extras.getString("appId");
					SdkConfig.channel = extras.getString("channel");
					SdkConfig.serverId = extras.getString("serverId");
					SdkConfig.merchantId = extras.getString("merchantId");
					SdkConfig.key = extras.getString("key");
					SdkConfig.appKey = extras.getString("appKey");
					callingPid = extras.getInt("CallingPid");
		        } catch (Exception e) {
		            LogUtils.printExceptionStackTrace(e);  				
		        }		
				user = userHelper.load();
                displayName = user.nickname;
				if (!TextUtils.isEmpty(displayName)){
					nameText.setText(displayName);			
				}else{
                    displayName = user.username;
                    if (!TextUtils.isEmpty(displayName)){
                        nameText.setText(displayName);
                    }else{
                        displayName = user.uid + "";
                        nameText.setText(displayName);
                    }
                }
                user = userHelper.load();
				loadImage(avatarView, user.avatar,DrawableRes.obratix_default_head);
			}	
			
			changeText.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					DynamicSdkLoader.utils.loginout(context);
					new CallbackHelper((Activity)context).notifyCallback(callingPid, true);
					// Marks the result as delivered, so Back after this point reports nothing
					// more.
					finished = true;
					finish();
				}
			});
		}

		new FinishThread(this).start();

	}

}
