/*
 * Submits the image captcha typed on the tourist captcha page. An empty field only toasts a
 * prompt. Otherwise the text is upper-cased, a loading dialog is shown and the code request for
 * the bind username is sent again with that captcha.
 */
package com.obratix.android.activity;

import android.text.TextUtils;
import android.view.View;

import com.obratix.android.utils.LogUtils;
import com.obratix.android.utils.LoadingDialog;
import com.obratix.android.utils.StringResourceIds;
import com.obratix.android.utils.ToastUtils;

import java.util.Locale;

class TouristCaptchaLoginClickListener implements android.view.View.OnClickListener {

    final TouristActivity activity;

    TouristCaptchaLoginClickListener(TouristActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String input = activity.captchaEdit.getText().toString();
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showToast(activity.context, StringResourceIds.obratix_please_input_verification_code);
        } else {
            // Locale.US keeps the case mapping independent of the device language, for example
            // "ab3x" becomes "AB3X".
            String captcha = input.toUpperCase(Locale.US);
            LogUtils.d("captcha", captcha);
            // The dialog is not cancelable, so it stays until LoadingDialog.dismiss is called.
            LoadingDialog.show(activity.context, null, StringResourceIds.obratix_loading, true, false);
            activity.requestCaptcha(activity.bindUsernameEdit, captcha, "");
        }
    }
}
