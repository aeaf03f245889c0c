/*
 * Runs a phone-number registration screen for a caller in another process and hands the outcome
 * back through CallbackHelper. onCreate copies the SDK settings from the intent into SdkConfig and
 * wires up the form. Next or the get-code button checks the number, switches the form to its
 * submit part and sends a verification code in a background task. When the server answers with the
 * captcha error, a message to the UI handler opens a captcha panel; its answer resends the code
 * and, on success, returns to the form. A successful submit and the Back key both end in
 * finishWithResult, which stores a JSON string under the caller's pid and wakes the thread waiting
 * on that pid's lock.
 */
package com.obratix.android.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.callbacklistener.SimpleTaskCallBackListener;
import com.obratix.android.helper.CallbackHelper;
import com.obratix.android.model.CountryCode;
import com.obratix.android.model.SdkConfig;
import com.obratix.android.utils.AnimRes;
import com.obratix.android.utils.AreaSelector;
import com.obratix.android.utils.CountryList;
import com.obratix.android.utils.FocusClearListener;
import com.obratix.android.utils.IdResources;
import com.obratix.android.utils.InputTransformationMethod;
import com.obratix.android.utils.InputValidator;
import com.obratix.android.utils.LayoutRes;
import com.obratix.android.utils.LoadingDialog;
import com.obratix.android.utils.LogUtils;
import com.obratix.android.utils.StringResourceIds;
import com.obratix.android.utils.TextChangeListener;
import com.obratix.android.utils.ToastUtils;
import com.obratix.android.utils.TouchClearListener;

import org.json.JSONObject;

import java.util.Locale;

public class RegisterActivity extends BaseActivity {

	/**
	 * Kept as a field so the anonymous listeners and the AsyncTask can pass the activity as a
	 * Context.
	 */
	Context activityContext = this;
	private View registerLayout, titleLayout, areaLayout, activityRegisterLayout,
			captchaLayout, authenticationLayout, getCaptchaLayout, submitLayout;
	private TextView titleText, areaName;
	private EditText register_nicknameEdit;
	EditText register_usernameEdit, register_passwordEdit, register_captchaEdit;
	private ImageButton topLeftButton, topRightButton;
	ImageButton register_usernameDel, register_captchaDel;
	AreaSelector areaSelector;
	private Button  nextButton, obtainButton, submitButton;
	EditText captchaEdit;
	private ImageView captchaImage;
	private Bundle extras;
	private RelativeLayout areaContainer;
	private Button captchaButton;
	/**
	 * Shared state of the flow. It becomes stepThree once a valid number is entered, then
	 * stateCaptchaSent or stateCaptchaRetry once the captcha panel has opened. sendCaptcha and
	 * showRegisterForm branch on it, and it is read from the background task as well as from the
	 * UI thread.
	 */
	int step;
	private TextView otherRegisterText, telText;
	/**
	 * Pid of the process that started this screen, passed in the intent; it keys both the result
	 * map and the lock map in CallbackHelper.
	 */
	private int callingPid;
	private final int stepOne = 1;
	private final int stepTwo = 2;
	private final int stepThree = 3;
	
	/**
	 * Values for step after the captcha panel opens; they differ from the step values 1 to 3, so a
	 * step test never matches both sets.
	 */
	private final int stateCaptchaSent = 101;
	private final int stateCaptchaRetry = 102;
	/**
	 * Message what codes for the handler below.
	 */
	private final int msgCaptchaFailed = 1001;
	private final int msgCaptchaSent = 1002;
	private final int msgRegisterDone = 1003;

	/**
	 * Created with the no-argument constructor while the activity is being constructed, so it is
	 * bound to the main looper. The view changes below therefore run on the UI thread even when
	 * sendCaptcha posts from its worker thread.
	 */
	Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			// Sent on error -105: the captcha panel, with a new image.
			case msgCaptchaFailed:
				showCaptchaLayout();
				break;
			// The code was sent after a captcha: back to the register form.
			case msgCaptchaSent:
				showRegisterForm();
				break;
			case msgRegisterDone:
				LogUtils.d("msgRegisterDone", "register done.");
				break;
			}
		}

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.obratix_activity_register);
		registerLayout = findViewById(IdResources.obratix_registerLayout);
		titleLayout = findViewById(IdResources.obratix_titleLayout);
		areaLayout = findViewById(IdResources.obratix_areaLayout);
		activityRegisterLayout = findViewById(IdResources.obratix_activity_registerLayout);
		captchaLayout = findViewById(IdResources.obratix_captchaLayout);
		authenticationLayout = findViewById(IdResources.obratix_authenticationLayout);
		getCaptchaLayout = findViewById(IdResources.obratix_register_get_captchaLayout);
		submitLayout = findViewById(IdResources.obratix_register_submitLayout);
		titleText = (TextView) findViewById(IdResources.obratix_title_content);
		topLeftButton = (ImageButton) findViewById(IdResources.obratix_title_back);
		topRightButton = (ImageButton) findViewById(IdResources.obratix_title_close);

		extras = getIntent().getExtras();
		callingPid = extras.getInt("CallingPid");
		// All views and listeners below are set up only when the extra "intent" equals "register";
		// otherwise the screen keeps its layout defaults.
		if (extras.getString("intent").equals("register")) {

			// SdkConfig fields are static, so these values hold for the whole process and are
			// overwritten on each launch.
			SdkConfig.appId = extras.getString("appId");
			SdkConfig.channel = extras.getString("channel");
			SdkConfig.serverId = extras.getString("serverId");
			SdkConfig.merchantId = extras.getString("merchantId");
			SdkConfig.key = extras.getString("key");
			SdkConfig.appKey = extras.getString("appKey");

			// clear the callback
			CallbackHelper.results.remove(callingPid);

			// 显示相关view
			titleLayout.setVisibility(View.VISIBLE);
			registerLayout.setVisibility(View.VISIBLE);
			areaLayout.setVisibility(View.VISIBLE);

			getCaptchaLayout.setVisibility(View.VISIBLE);
			// The submit part stays hidden until a valid number is entered; showRegisterForm swaps
			// the two parts once step is stepThree or stateCaptchaRetry.
			submitLayout.setVisibility(View.GONE);
			titleText.setText(StringResourceIds.obratix_tel_register);
			areaContainer = (RelativeLayout) findViewById(IdResources.obratix_id_reg_area_rl);
			areaName = (TextView) findViewById(IdResources.obratix_id_reg_area_name);
			// sendCaptcha reads the same CountryList.index for the dialing code, so the shown
			// area and the sent code match.
			areaName.setText(((CountryCode) CountryList.countries.get(CountryList.index)).getName());
			areaSelector = new AreaSelector(activityContext, areaName, titleLayout, activityRegisterLayout, titleLayout);
			areaContainer.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					areaSelector.show();
				}
			});
			register_usernameEdit = (EditText) findViewById(IdResources.obratix_edit_username_reg);
			nextButton = (Button) findViewById(IdResources.obratix_id_reg_btn_next);
			otherRegisterText = (TextView) findViewById(IdResources.obratix_id_other_reg);

			register_usernameDel = (ImageButton) this.findViewById(IdResources.obratix_register_usernameDel);
			register_nicknameEdit = (EditText) this.findViewById(IdResources.obratix_edit_nicename_reg);
			register_captchaEdit = (EditText) this.findViewById(IdResources.obratix_edit_captcha);
			register_passwordEdit = (EditText) this.findViewById(IdResources.obratix_edit_password_reg);
			obtainButton = (Button) findViewById(IdResources.obratix_id_register_obtain);
			telText = (TextView) findViewById(IdResources.obratix_id_txt_tel_reg);
			register_captchaDel = (ImageButton) this.findViewById(IdResources.obratix_register_captchaDel);
			submitButton = (Button) findViewById(IdResources.obratix_Submit_reg);
			register_captchaEdit.addTextChangedListener(new TextChangeListener(register_captchaDel));
			register_captchaEdit.setOnFocusChangeListener(new FocusClearListener(register_captchaDel));
			register_captchaEdit.setOnTouchListener(new TouchClearListener(register_captchaEdit, register_captchaDel));

			register_usernameEdit.addTextChangedListener(new TextChangeListener(register_usernameDel));
			register_usernameEdit.setOnTouchListener(new TouchClearListener(register_usernameEdit, register_usernameDel));
			register_usernameEdit.setOnFocusChangeListener(new FocusClearListener(register_usernameDel));
			// Checks the password as soon as the field loses focus, with the flag false; submit
			// repeats the check with the flag true.
			register_passwordEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (!hasFocus) {
						InputValidator.validatePassword(activityContext, register_passwordEdit, false);
					}
				}
			});
			register_usernameDel.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					register_usernameEdit.setText("");
				}
			});
			register_captchaDel.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					register_captchaEdit.setText("");
				}
			});
			// Both buttons behave the same; the captcha and type are empty, so the first request
			// is sent without a captcha.
			obtainButton.setOnClickListener(new BtnObtion_OnClickListener(register_usernameEdit, "", ""));
			nextButton.setOnClickListener(new BtnObtion_OnClickListener(register_usernameEdit, "", ""));
			InputTransformationMethod transformation = new InputTransformationMethod();
			register_usernameEdit.setTransformationMethod(transformation);
			register_captchaEdit.setTransformationMethod(transformation);
			register_passwordEdit.setTransformationMethod(transformation);

			submitButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The loading dialog is shown only when the number, code and password all
					// pass; submitRegister dismisses it in both callbacks.
					if (InputValidator.validateRegister(activityContext, register_usernameEdit, register_captchaEdit, register_passwordEdit, true)) {
						LoadingDialog.show(activityContext, null, StringResourceIds.obratix_loading, true, false);
						submitRegister();
					}
				}
			});
		}
	}

	@Override
	protected void onDestroy() {
		// Closes a loading dialog that a request still in flight left open when the activity goes
		// away.
		LoadingDialog.dismiss();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back always reports a cancel to the caller (result -1, error code 6001 and the cancel
		// text) through the same finish path as a successful register.
		JSONObject json = new JSONObject();
		try {
			json.put("result", -1);
			json.put("error_msg", getResources().getString(StringResourceIds.obratix_user_register_cancel));
			json.put("error_code", 6001);
		} catch (Exception e) {
			LogUtils.printExceptionStackTrace(e);
		}
		finishWithResult(json);
	}
	/**
	 * Returns from the captcha panel to the form. With step stateCaptchaRetry or stepThree it
	 * shows the submit part in place of the get-code part; with stateCaptchaSent it only hides the
	 * panel and leaves those parts as they are.
	 */
	final void showRegisterForm(){
		registerLayout.setVisibility(View.VISIBLE);
		captchaLayout.setVisibility(View.GONE);
		titleText.setText(StringResourceIds.obratix_tel_register);
		if(step==stateCaptchaRetry){
			getCaptchaLayout.setVisibility(View.GONE);
			submitLayout.setVisibility(View.VISIBLE);
		}
		if(step==stepThree){
			getCaptchaLayout.setVisibility(View.GONE);
			submitLayout.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * 显示验证码布局
	 */
	final void showCaptchaLayout(){
		captchaLayout.setVisibility(View.VISIBLE);
		// The panel's views are looked up on the first call only; later calls reuse them.
		if(captchaEdit==null){
			captchaEdit = (EditText)findViewById(IdResources.obratix_captcha_edit);
			captchaImage = (ImageView)findViewById(IdResources.obratix_captcha_img);
			captchaButton = (Button)findViewById(IdResources.obratix_captcha_login);
		}
		// Runs on every call, so a wrong answer also reloads the captcha image.
		doGetCaptcha(captchaImage);
		// The slide-in, title change and button wiring happen only on the first failure: step
		// moves from stepTwo to stateCaptchaSent, or from stepThree to stateCaptchaRetry. A later
		// call finds neither value and just reshows the panel, keeping its listener. Trace: Next
		// sets step 3; the server answers -105; this method animates and sets 102; a wrong captcha
		// gives -105 again and only the image is reloaded.
		if(step==stepTwo){
			anim_to_left = AnimationUtils.loadAnimation(RegisterActivity.this, AnimRes.obratix_to_left);
			anim_from_right = AnimationUtils.loadAnimation(RegisterActivity.this, AnimRes.obratix_from_right);
			registerLayout.setAnimation(anim_to_left);
			captchaLayout.setAnimation(anim_from_right);
			anim_to_left.start();
			anim_from_right.start();
			titleText.setText(StringResourceIds.obratix_verification);
			registerLayout.setVisibility(View.GONE);
			areaLayout.setVisibility(View.GONE);
			topLeftButton.setVisibility(View.GONE);
			topRightButton.setVisibility(View.VISIBLE);
			// Marks the panel as opened, so sendCaptcha routes a success back to the form.
			step = stateCaptchaSent;
			captchaButton.setOnClickListener(new OnClickListener(){

				public void onClick(View v) {
					String captchaStr = captchaEdit.getText().toString();
					if(TextUtils.isEmpty(captchaStr)){
						ToastUtils.showToast(activityContext, StringResourceIds.obratix_please_input_verification_code);
					}else{
						// Upper-cased with Locale.US, so letters are sent in upper case whatever
						// the user typed, and the device locale's case rules are never applied.
						captchaStr = captchaStr.toUpperCase(Locale.US);
						LogUtils.d("captcha", captchaStr);
						LoadingDialog.show(activityContext, null, StringResourceIds.obratix_loading, true, false);
						//输入确认验证码后，向服务器发送
						sendCaptcha(register_usernameEdit, captchaStr, "");
					}
				}

			});
		}else if(step==stepThree){
			anim_to_left = AnimationUtils.loadAnimation(RegisterActivity.this, AnimRes.obratix_to_left);
			anim_from_right = AnimationUtils.loadAnimation(RegisterActivity.this, AnimRes.obratix_from_right);
			registerLayout.setAnimation(anim_to_left);
			captchaLayout.setAnimation(anim_from_right);
			anim_to_left.start();
			anim_from_right.start();
			titleText.setText(StringResourceIds.obratix_verification);
			registerLayout.setVisibility(View.GONE);
			areaLayout.setVisibility(View.GONE);
			topLeftButton.setVisibility(View.GONE);
			topRightButton.setVisibility(View.VISIBLE);
			// On the Next path the state becomes stateCaptchaRetry, so showRegisterForm shows the
			// submit part once the code is sent.
			step = stateCaptchaRetry;
			captchaButton.setOnClickListener(new OnClickListener(){

				public void onClick(View v) {
					String captchaStr = captchaEdit.getText().toString();
					if(TextUtils.isEmpty(captchaStr)){
						ToastUtils.showToast(activityContext, StringResourceIds.obratix_please_input_verification_code);
					}else{
						captchaStr = captchaStr.toUpperCase(Locale.US);
						LogUtils.d("captcha", captchaStr);
						LoadingDialog.show(activityContext, null, StringResourceIds.obratix_loading, true, false);
						//输入确认验证码后，向服务器发送
						sendCaptcha(register_usernameEdit, captchaStr, "");
					}
				}

			});
		}

	}
	/**
	 * Reads the phone and the dialing code on the UI thread, then calls the server in an
	 * AsyncTask. Toast texts go through publishProgress so they are shown on the UI thread. type
	 * is passed through unchanged; every shown caller passes an empty string.
	 */
	protected void sendCaptcha(final TextView tel, final String captcha, final String type) {
		final String phone = tel.getText().toString().trim();
		// Taken from CountryList.index, the same entry the area row shows, so the sent code
		// matches the shown area.
		final String phoneCode = String.valueOf(((CountryCode) CountryList.countries.get(CountryList.index)).getCode());

		new AsyncTask<String, String, String>() {
			@Override
			protected String doInBackground(String... strings) {
				try {
					DynamicSdkLoader.authApi.sendCaptcha(
							activityContext,phone,phoneCode,captcha,type);
					// Reached only when the send returns without throwing; the success toast is
					// shown at any step.
					publishProgress(getResources().getString(StringResourceIds.obratix_already_send_verification_code));
					// In either captcha state, msgCaptchaSent brings the register form back.
					if(step==stateCaptchaSent){
						// With step stepThree (no captcha asked) nothing is posted, because the
						// form already shows the submit part.
						LoadingDialog.dismiss();
						Message msg = new Message();
						msg.what = msgCaptchaSent;
						handler.sendMessage(msg);
					}if(step==stateCaptchaRetry){
						LoadingDialog.dismiss();
						Message msg = new Message();
						msg.what = msgCaptchaSent;
						handler.sendMessage(msg);
					}
				} catch (ObraTixExceptionCode e) {
					// The dialog is closed on every error before the code decides what to show.
					LoadingDialog.dismiss();
					// -105: the server asks for a captcha first, or the captcha typed was wrong
					if(e.mCode==ObraTixExceptionCode.E_CAPTCHA_IS_NOT_MATCH){
						// The first request has an empty captcha, so -105 then only opens the
						// panel; a typed answer also toasts the error text.
						if (!TextUtils.isEmpty(captcha)) {
							publishProgress(ObraTixExceptionCode.getErrorMessage(e.mCode));
						}
						Message msg = new Message();
						msg.what = msgCaptchaFailed;
						handler.sendMessage(msg);
					}else{
						// Other errors keep the current screen and toast the get-code failure text
						// plus a message: the exception's own message for E_FAIL, otherwise the
						// text looked up for the code.
						int errorCode = e.mCode;
						String errorMessage = e.getMessage();
						if (e.mCode != ObraTixExceptionCode.E_FAIL) {
							errorMessage = ObraTixExceptionCode.getErrorMessage(errorCode);
						}
						publishProgress(getResources().getString(StringResourceIds.obratix_get_captcha_failed) + errorMessage);
					}
				}
				// The task's result is unused; all feedback goes through publishProgress and the
				// handler.
				return null;
			}

			@Override
			protected void onProgressUpdate(String ... values) {
				showToast(values);
			}

			private void showToast(String ... values) {
				// Shows only values[0]; each publishProgress here passes exactly one string.
				if (values != null) {
					ToastUtils.showToast(activityContext, values[0]);
				}
			}
		}.execute();
	}
	/**
	 * Registers the checked form through the login screen's phone registration; the caller gets
	 * the new account's uid and username (the phone number).
	 */
	final void submitRegister() {
		// The phone is trimmed, but the nickname, code and password are passed as typed; the
		// region is the dialing code at CountryList.index.
		final String tel = register_usernameEdit.getText().toString().trim();
		final String nickname = register_nicknameEdit.getText().toString();
		String region = String.valueOf(((CountryCode) CountryList.countries.get(CountryList.index)).getCode());
		DynamicSdkLoader.contextHelper.registerPhone(tel, region, nickname, register_captchaEdit.getText().toString(),
				register_passwordEdit.getText().toString(), new SimpleTaskCallBackListener(activityContext) {
			@Override
			public void onSuccess(Bundle result) {
				LoadingDialog.dismiss();
				JSONObject json = new JSONObject();
				try {
					json.put("result", "1");
					// The new uid is read from the key "request". result is the string "1" here,
					// while Back sends the number -1.
					json.put("uid", result.getString("request"));
					json.put("username", tel);
					json.put("nickname", nickname);
				} catch (Exception e) {
					LogUtils.printExceptionStackTrace(e);
				}
				finishWithResult(json);
			}

			@Override
			public void onFailed(Bundle result) {
				LoadingDialog.dismiss();
				// No result is written and the activity stays open; the rest of the failure
				// handling is left to SimpleTaskCallBackListener.
				super.onFailed(result);
			}
		});
	}

	protected void finishWithResult(JSONObject json) {
		if (json != null) {
			// The JSON text is stored under the caller's pid before notifyAll, so the woken caller
			// finds it. A null json skips the store, but the caller is still woken.
			CallbackHelper.results.put(callingPid, json.toString());
		}
		// wake up the caller waiting for this result
		Object lock = CallbackHelper.locks.get(callingPid);
		// If no lock is registered for callingPid, synchronizing on null throws
		// NullPointerException; the catch absorbs it and finish still runs.
		try {
			synchronized (lock) {
				lock.notifyAll();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		finish();
	}

	/**
	 * "Next" and "get code": checks the phone number, moves on to the code step and sends the
	 * code; a captcha panel comes first when the server asks for one.
	 */
	class BtnObtion_OnClickListener implements OnClickListener {
		/**
		 * Captured at construction; both buttons pass the username field and two empty strings.
		 */
		private final EditText phoneEdit;
		private final String captcha;
		private final String type;

		BtnObtion_OnClickListener(EditText phoneEdit, String captcha, String type) {
			this.phoneEdit = phoneEdit;
			this.captcha = captcha;
			this.type = type;
		}

		@Override
		public void onClick(View v) {
			// An invalid number stops here and nothing is sent.
			if (InputValidator.validatePhoneNumber(activityContext, phoneEdit)) {
				// step is set before the request. A -105 answer then takes the stateCaptchaRetry
				// branch of showCaptchaLayout, and a success leaves the submit part showing.
				step = stepThree;
				showRegisterForm();
				sendCaptcha(phoneEdit, captcha, type);
			}
		}
	}
}
