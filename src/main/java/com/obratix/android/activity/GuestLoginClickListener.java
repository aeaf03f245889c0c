package com.obratix.android.activity;

import android.view.View;

class GuestLoginClickListener
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  GuestLoginClickListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    // Calls loginTourist with an empty string; the captcha handler passes the typed code instead.
    this.activity.loginTourist("");
  }
}
