/*
 * Click handler that switches Login_RegActivity to the phone registration page through
 * showPhoneRegister, with no validation or state change here.
 */
package com.obratix.android.activity;

import android.view.View;

class OpenPhoneRegisterClickListener
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  OpenPhoneRegisterClickListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    this.activity.showPhoneRegister();
  }
}
