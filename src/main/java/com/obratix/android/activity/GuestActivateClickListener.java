/*
 * Click handler of the guest activation panel. It checks the activation code entered in its
 * Login_RegActivity, and 2002 is the same value that ActivateAccountListener tests before calling
 * handleTouristAuth.
 */
package com.obratix.android.activity;

import android.view.View;

class GuestActivateClickListener
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  GuestActivateClickListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    // verifyActiveCode with 2002 is called only when validateActiveCode passes.
    if (this.activity.validateActiveCode())
      this.activity.verifyActiveCode(2002);
  }
}
