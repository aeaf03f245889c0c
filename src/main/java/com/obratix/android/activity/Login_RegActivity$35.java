package com.obratix.android.activity;

import android.view.View;

import com.obratix.android.utils.SafeClickListener;

/**
 * Overrides click from SafeClickListener, not onClick directly.
 */
class Login_RegActivity$35 extends SafeClickListener
{
  final Login_RegActivity activity;

  Login_RegActivity$35(Login_RegActivity paramLogin_RegActivity)
  {
    super();
    this.activity = paramLogin_RegActivity;
  }

  public void click(View v)
  {
    // Passes captchaImage to doGetCaptcha.
    this.activity.doGetCaptcha(this.activity.captchaImage);
  }
}
