package com.obratix.android.activity;

import android.view.View;

import com.obratix.android.utils.InputValidator;

class ResetPasswordSubmitClickListener
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  ResetPasswordSubmitClickListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    // submitResetPassword runs only when phone, code and new password pass validateRegister, called
    // with true as last argument.
    if (InputValidator.validateRegister(this.activity.appContext, this.activity.resetUsernameField, this.activity.resetCaptchaField, this.activity.resetPasswordField, true))
      this.activity.submitResetPassword();
  }
}
