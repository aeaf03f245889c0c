/*
 * Shows Login_RegActivity's account registration panel on click, without setting currentStep as
 * the register link on the login form does.
 */
package com.obratix.android.activity;

import android.view.View;

class OpenAccountRegisterClickListener
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  OpenAccountRegisterClickListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    this.activity.showAccountRegisterPanel();
  }
}
