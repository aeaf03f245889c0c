package com.obratix.android.activity;

import android.view.View;

class Login_RegActivity$23
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  Login_RegActivity$23(Login_RegActivity activity)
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
