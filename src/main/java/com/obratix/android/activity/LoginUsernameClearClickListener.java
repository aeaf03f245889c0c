/*
 * Clear button handler for the login username field. It blanks only that text and leaves the
 * password field and the saved accounts as they are.
 */
package com.obratix.android.activity;

import android.view.View;

class LoginUsernameClearClickListener
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  LoginUsernameClearClickListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Click handler that empties the usernameField field.
   */
  public void onClick(View v)
  {
    this.activity.usernameField.setText("");
  }
}
