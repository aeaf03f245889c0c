package com.obratix.android.activity;

import android.view.View;

class Login_RegActivity$14
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  Login_RegActivity$14(Login_RegActivity paramLogin_RegActivity)
  {
    this.activity = paramLogin_RegActivity;
  }

  /**
   * needRealNameAuth takes precedence: when set, showAuthSubmit runs and neither the login prefill
   * nor the success result happens.
   */
  public void onClick(View v)
  {
    if (!this.activity.needRealNameAuth)
    {
      // Same startMode split as the plain post-register handler.
      if (this.activity.startMode == 0)
      {
        this.activity.loginUsernameInput.setText(this.activity.registeredUsername);
        this.activity.loginPasswordInput.setText(this.activity.registeredPassword);
        this.activity.showLoginView();
      }
      else
      {
        this.activity.sendSuccessResult();
      }
    }
    else
    {
      this.activity.showAuthSubmit();
    }
  }
}
