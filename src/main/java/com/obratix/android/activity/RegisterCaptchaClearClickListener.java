/*
 * Clear button handler that blanks captchaInputField, the code field that
 * PhoneRegisterSubmitClickListener passes to validateRegister.
 */
package com.obratix.android.activity;

import android.view.View;

class RegisterCaptchaClearClickListener
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  RegisterCaptchaClearClickListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    this.activity.captchaInputField.setText("");
  }
}
