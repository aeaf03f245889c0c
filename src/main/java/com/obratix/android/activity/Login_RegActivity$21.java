package com.obratix.android.activity;

import android.view.View;

import com.obratix.android.widget.SwitchImg;

class Login_RegActivity$21
  implements SwitchImg.OnStatusChangeListener
{
  final Login_RegActivity activity;

  Login_RegActivity$21(Login_RegActivity paramLogin_RegActivity)
  {
    this.activity = paramLogin_RegActivity;
  }

  /**
   * Only SHOW lists saved accounts; HIDE takes no action here.
   */
  public void OnStatusChange(View view, int status)
  {
    if (status == SwitchImg.SHOW)
      this.activity.showSavedAccounts();
    else if (status == SwitchImg.HIDE);
  }
}
