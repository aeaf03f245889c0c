package com.obratix.android.activity;

import android.view.View;

import com.obratix.android.utils.InputValidator;

class Login_RegActivity$12
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  Login_RegActivity$12(Login_RegActivity paramLogin_RegActivity)
  {
    this.activity = paramLogin_RegActivity;
  }

  /**
   * submitAccountForm runs only when InputValidator.validateLogin accepts both accountInput and
   * passwordInput; otherwise nothing is submitted.
   */
  public void onClick(View v)
  {
    if (InputValidator.validateLogin(this.activity.appContext, this.activity.accountInput, this.activity.passwordInput))
    {
      this.activity.submitAccountForm();
    }
  }
}
