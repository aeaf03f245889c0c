package com.obratix.android.activity;

import android.view.View;

class SwitchUserClickListener
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  SwitchUserClickListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  /**
   * The sub page hides before login shows. The
   * third-party login is reset, as the user switches away from the account it holds.
   */
  public void onClick(View v)
  {
    this.activity.thirdPartyLogin.reset();
    this.activity.currentStep = this.activity.stepLogin;
    this.activity.oneClickLoginLayout.setVisibility(View.GONE);
    this.activity.loginLayout.setVisibility(View.VISIBLE);
    this.activity.showLoginPanel();
  }
}
