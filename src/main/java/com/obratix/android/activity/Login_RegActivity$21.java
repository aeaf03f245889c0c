package com.obratix.android.activity;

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
  public void onOpenAuto()
  {
    this.activity.showSavedAccounts();
  }

  public void onCloseAuto()
  {
  }
}
