package com.obratix.android.activity;

import android.view.View;

class Login_RegActivity$5
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  Login_RegActivity$5(Login_RegActivity activity)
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
