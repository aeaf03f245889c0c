/*
 * Sends a verification code request off the main thread and turns the outcome into feedback on
 * screen. sendCode runs in the background and reaches the UI only through publishProgress toasts
 * and messages to the activity's uiHandler. Success toasts that the code was sent and asks for the
 * bind page; a captcha mismatch asks for the captcha page; any other error toasts a failure text.
 * onSendFinished then dismisses the loading dialog and re-enables the obtain button.
 */
package com.obratix.android.activity;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.TextView;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.utils.LoadingDialog;
import com.obratix.android.utils.StringResourceIds;
import com.obratix.android.utils.ToastUtils;

class TouristSendCaptchaTask extends AsyncTask {

    final TouristActivity activity;
    final String phone;
    final String countryCode;
    final String captcha;
    final String type;
    final TextView targetView;

    TouristSendCaptchaTask(TouristActivity activity, String phone, String countryCode, String captcha, String type, TextView targetView) {
        super();
        this.activity = activity;
        this.phone = phone;
        this.countryCode = countryCode;
        this.captcha = captcha;
        this.type = type;
        this.targetView = targetView;
    }

    protected String sendCode(String... params) {
            try {
                DynamicSdkLoader.authApi.sendCaptcha(activity.context, phone, countryCode, captcha, type);
                publishProgress(new String[]{
                        activity.getResources().getString(StringResourceIds.obratix_already_send_verification_code)
                });
                Message message = new Message();
                message.what = 1002;
                activity.uiHandler.sendMessage(message);
                // Only a request tied to the bind username field starts the countdown.
                if (targetView == activity.bindUsernameEdit) {
                    activity.countDown.start();
                }
            } catch (ObraTixExceptionCode e) {
                int code = e.mCode;
                String errorMessage = e.getMessage();
                // A mismatch shows no toast; message 1001 goes to the handler instead.
                if (code == ObraTixExceptionCode.E_CAPTCHA_IS_NOT_MATCH) {
                    Message message = new Message();
                    message.what = 1001;
                    activity.uiHandler.sendMessage(message);
                } else {
                    // Any code other than E_FAIL replaces the exception's text with the mapped
                    // message.
                    if (code != ObraTixExceptionCode.E_FAIL) {
                        errorMessage = ObraTixExceptionCode.getErrorMessage(code);
                    }
                    publishProgress(new String[]{
                            activity.getResources().getString(StringResourceIds.obratix_get_captcha_failed) + errorMessage
                    });
                }
            }
        // Always returns null, which onSendFinished does not use.
        return null;
    }

    protected void onSendFinished(String result) {
        LoadingDialog.dismiss();
        activity.bindObtainButton.setClickable(true);
    }

    protected void showProgressMessage(String... messages) {
        // Only the first message of each progress update is shown.
        if (messages != null) {
            ToastUtils.showLongToast(activity.context, messages[0]);
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return sendCode((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onSendFinished((String) result);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        showProgressMessage((String[]) values);
    }
}
