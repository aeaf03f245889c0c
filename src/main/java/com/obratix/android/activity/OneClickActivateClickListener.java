/*
 * When clicked, asks the activity to validate the entered activation code and calls
 * verifyActiveCode with 2001 only if validation returns true.
 */
package com.obratix.android.activity;

import android.view.View;

class OneClickActivateClickListener
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  OneClickActivateClickListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    if (this.activity.validateActiveCode())
      this.activity.verifyActiveCode(2001);
  }
}
