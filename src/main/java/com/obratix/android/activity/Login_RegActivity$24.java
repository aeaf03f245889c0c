package com.obratix.android.activity;

import android.view.View;

class Login_RegActivity$24
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  Login_RegActivity$24(Login_RegActivity paramLogin_RegActivity)
  {
    this.activity = paramLogin_RegActivity;
  }

  public void onClick(View v)
  {
    // doLogin runs only when validateLoginInput returns true.
    if (this.activity.validateLoginInput())
      this.activity.doLogin();
  }
}
