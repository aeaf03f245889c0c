package com.obratix.android.activity;

import android.view.View;

class Login_RegActivity$45
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  Login_RegActivity$45(Login_RegActivity paramLogin_RegActivity)
  {
    this.activity = paramLogin_RegActivity;
  }

  public void onClick(View v)
  {
    // Calls access$8200 with 2001 without any validation.
    Login_RegActivity.access$8200(this.activity, 2001);
  }
}
