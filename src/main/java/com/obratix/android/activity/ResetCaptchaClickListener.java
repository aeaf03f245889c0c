package com.obratix.android.activity;

import android.text.TextUtils;
import android.view.View;

import com.obratix.android.utils.LogUtils;
import com.obratix.android.utils.StringResourceIds;
import com.obratix.android.utils.ToastUtils;

import java.util.Locale;

class ResetCaptchaClickListener
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  ResetCaptchaClickListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    // An empty captcha only toasts a prompt; nothing is submitted.
    String input = this.activity.captchaField.getText().toString();
    if (TextUtils.isEmpty(input))
    {
      ToastUtils.showToast(this.activity.appContext, StringResourceIds.obratix_please_input_verification_code);
    }
    else
    {
      // Upper-cased whatever the device's language, for example "ab3x" becomes "AB3X".
      String captcha = input.toUpperCase(Locale.US);
      LogUtils.d("captcha", captcha);
      // Submitted against resetUsernameField with "1", the reset type, as the third argument; the
      // register page passes "".
      this.activity.requestPhoneCaptcha(this.activity.resetUsernameField, captcha, "1");
    }
  }
}
