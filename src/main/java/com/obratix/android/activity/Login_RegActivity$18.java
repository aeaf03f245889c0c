package com.obratix.android.activity;

import android.view.View;

class Login_RegActivity$18
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  Login_RegActivity$18(Login_RegActivity activity)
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
