package com.obratix.android.activity;

import android.view.View;

class Login_RegActivity$42
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  Login_RegActivity$42(Login_RegActivity paramLogin_RegActivity)
  {
    this.activity = paramLogin_RegActivity;
  }

  public void onClick(View v)
  {
    // access$7700 with 2002 is called only when validateActiveCode passes.
    if (this.activity.validateActiveCode())
      Login_RegActivity.access$7700(this.activity, 2002);
  }
}
