/*
 * Clear button for the username registration form; it empties only the username input and leaves
 * the other fields as they are.
 */
package com.obratix.android.activity;

import android.view.View;

class UnameRegisterClearClickListener
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  UnameRegisterClearClickListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Click handler that empties the unameRegUsernameField field.
   */
  public void onClick(View v)
  {
    this.activity.unameRegUsernameField.setText("");
  }
}
