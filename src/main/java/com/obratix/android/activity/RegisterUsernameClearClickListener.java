/*
 * Clear button handler for the register phone field, regUsernameField.
 * RegisterPasswordFocusListener hides regUsernameClearButton when its field loses focus.
 */
package com.obratix.android.activity;

import android.view.View;

class RegisterUsernameClearClickListener
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  RegisterUsernameClearClickListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Click handler that empties the regUsernameField field.
   */
  public void onClick(View v)
  {
    this.activity.regUsernameField.setText("");
  }
}
