package com.obratix.android.activity;

import android.view.View;

class Login_RegActivity$26
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  Login_RegActivity$26(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    // Calls loginTourist with an empty string; the captcha handler passes the typed code instead.
    this.activity.loginTourist("");
  }
}
