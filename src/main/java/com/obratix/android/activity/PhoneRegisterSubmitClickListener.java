/*
 * Register-page submit handler. submitPhoneRegister runs only when validateRegister accepts the
 * phone, code and password fields and the agreement box's checked state. The reset page passes
 * true where this page passes the box's state.
 */
package com.obratix.android.activity;

import android.view.View;

import com.obratix.android.utils.InputValidator;

class PhoneRegisterSubmitClickListener
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  PhoneRegisterSubmitClickListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    if (InputValidator.validateRegister(this.activity.appContext, this.activity.regUsernameField, this.activity.captchaInputField, this.activity.regPasswordField, this.activity.regAgreeLayout.isChecked()))
      this.activity.submitPhoneRegister();
  }
}
