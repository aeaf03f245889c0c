package com.obratix.android.activity;

import android.view.View;

class Login_RegActivity$8
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  Login_RegActivity$8(Login_RegActivity paramLogin_RegActivity)
  {
    this.activity = paramLogin_RegActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.showPhoneRegister();
  }
}
