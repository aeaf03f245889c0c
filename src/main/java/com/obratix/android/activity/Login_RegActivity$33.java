package com.obratix.android.activity;

import android.view.View;

import com.obratix.android.utils.InputValidator;

class Login_RegActivity$33
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  Login_RegActivity$33(Login_RegActivity paramLogin_RegActivity)
  {
    this.activity = paramLogin_RegActivity;
  }

  public void onClick(View v)
  {
    // doRegister runs only when username, password and confirmation pass validateRegister, called
    // with true as last argument.
    if (InputValidator.validateRegister(this.activity.appContext, this.activity.registerUsernameInput, this.activity.registerPasswordInput, this.activity.registerConfirmInput, true))
      this.activity.doRegister();
  }
}
