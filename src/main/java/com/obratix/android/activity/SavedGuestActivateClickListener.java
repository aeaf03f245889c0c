/*
 * Click handler for an activation button that leaves both the check and the verification of the
 * code to the login activity and keeps no state of its own.
 */
package com.obratix.android.activity;

import android.view.View;

class SavedGuestActivateClickListener
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  SavedGuestActivateClickListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    // verifyActiveCode with 2003 is called only when validateActiveCode passes.
    if (this.activity.validateActiveCode())
      this.activity.verifyActiveCode(2003);
  }
}
