/*
 * Activation click handler for Login_RegActivity. Its logic is identical to
 * OneClickActivateClickListener, so the two behave the same unless one is changed alone.
 */
package com.obratix.android.activity;

import android.view.View;

class LoginActivateClickListener
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  LoginActivateClickListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    // verifyActiveCode with 2001 is called only when validateActiveCode passes.
    if (this.activity.validateActiveCode())
      this.activity.verifyActiveCode(2001);
  }
}
