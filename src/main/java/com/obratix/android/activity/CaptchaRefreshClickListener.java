/*
 * Asks for a fresh captcha into Login_RegActivity's captchaImage view on each click.
 */
package com.obratix.android.activity;

import android.view.View;

import com.obratix.android.utils.SafeClickListener;

class CaptchaRefreshClickListener extends SafeClickListener
{
  final Login_RegActivity activity;

  CaptchaRefreshClickListener(Login_RegActivity activity)
  {
    super();
    this.activity = activity;
  }

  /**
   * captchaImage is read from the activity at each click, not held from construction.
   */
  public void click(View v)
  {
    // Passes captchaImage to doGetCaptcha.
    this.activity.doGetCaptcha(this.activity.captchaImage);
  }
}
