package com.obratix.android.activity;

import android.view.View;

class Login_RegActivity$15
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  Login_RegActivity$15(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Switches the activity to the register view on click.
   */
  public void onClick(View v)
  {
    this.activity.showAccountRegisterPanel();
  }
}
