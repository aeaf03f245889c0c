package com.obratix.android.activity;

import android.view.View;

class Login_RegActivity$6
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  Login_RegActivity$6(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    this.activity.captchaInputField.setText("");
  }
}
