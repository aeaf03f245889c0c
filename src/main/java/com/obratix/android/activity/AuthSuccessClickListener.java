package com.obratix.android.activity;

import android.view.View;

class AuthSuccessClickListener
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  AuthSuccessClickListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  /**
   * With flowType 0 the login fields are prefilled with the registered username and password
   * before the login view shows.
   */
  public void onClick(View v)
  {
    if (this.activity.flowType == this.activity.stepLogin)
    {
      this.activity.usernameField.setText(this.activity.currentUsername);
      this.activity.passwordField.setText(this.activity.currentPassword);
      this.activity.showLoginPanel();
    }
    else
    {
      // Any other flowType skips the login view and reports success directly.
      this.activity.sendSuccessResult();
    }
  }
}
