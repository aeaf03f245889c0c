/*
 * Clear button handler for the reset phone field. PhoneCaptchaListener compares resetUsernameField
 * by reference, so only the text changes and the field object stays the same.
 */
package com.obratix.android.activity;

import android.view.View;

class ResetUsernameClearClickListener
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  ResetUsernameClearClickListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Click handler that empties the resetUsernameField field.
   */
  public void onClick(View v)
  {
    this.activity.resetUsernameField.setText("");
  }
}
