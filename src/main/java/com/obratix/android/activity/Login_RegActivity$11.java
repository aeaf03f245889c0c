package com.obratix.android.activity;

import android.view.View;

class Login_RegActivity$11
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  Login_RegActivity$11(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Clears the text only; authNameField stays as it is.
   */
  public void onClick(View v)
  {
    this.activity.authIdField.setText("");
  }
}
