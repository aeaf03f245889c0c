package com.obratix.android.activity;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.TextView;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.utils.LoadingDialog;
import com.obratix.android.utils.StringResourceIds;
import com.obratix.android.utils.ToastUtils;

class TouristActivity$23 extends AsyncTask {

    final TouristActivity activity;
    final String phone;
    final String countryCode;
    final String captcha;
    final String extra;
    final TextView targetView;

    TouristActivity$23(TouristActivity touristactivity, String s, String s1, String s2, String s3, TextView textview) {
        super();
        activity = touristactivity;
        phone = s;
        countryCode = s1;
        captcha = s2;
        extra = s3;
        targetView = textview;
    }

    protected String sendCode(String... params) {
            try {
                DynamicSdkLoader.authApi.sendCaptcha(activity.context, phone, countryCode, captcha, extra);
                String s = activity.getResources().getString(StringResourceIds.obratix_already_send_verification_code);
                publishProgress(new String[]{
                        s
                });
                Message message = new Message();
                message.what = 1002;
                activity.uiHandler.sendMessage(message);
                if (targetView == activity.bindUsernameEdit) {
                    activity.countDown.start();
                }
            } catch (ObraTixExceptionCode bsgamesdkexceptioncode) {
                int i = bsgamesdkexceptioncode.mCode;
                String s1 = bsgamesdkexceptioncode.getMessage();
                if (i == -105) {
                    Message message1 = new Message();
                    message1.what = 1001;
                    activity.uiHandler.sendMessage(message1);
                } else {
                    if (i != -1) {
                        s1 = ObraTixExceptionCode.getErrorMessage(i);
                    }
                    String s2 = (new StringBuilder()).append(activity.getResources().getString(StringResourceIds.obratix_get_captcha_failed)).append(s1).toString();
                    publishProgress(new String[]{
                            s2
                    });
                }
            }
        return null;
    }

    protected void onSendFinished(String s) {
        LoadingDialog.dismiss();
        activity.bindObtainButton.setClickable(true);
    }

    protected void showProgressMessage(String... messages) {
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
