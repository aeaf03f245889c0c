package com.obratix.android.activity;

import android.view.View;

class Login_RegActivity$30
  implements View.OnFocusChangeListener
{
  final Login_RegActivity activity;

  Login_RegActivity$30(Login_RegActivity paramLogin_RegActivity)
  {
    this.activity = paramLogin_RegActivity;
  }

  public void onFocusChange(View v, boolean hasFocus)
  {
    // Only focus loss acts: both password clear buttons are hidden, nothing is shown.
    if (!hasFocus)
    {
      this.activity.registerPasswordClearButton.setVisibility(8);
      this.activity.registerConfirmClearButton.setVisibility(8);
    }
  }
}
