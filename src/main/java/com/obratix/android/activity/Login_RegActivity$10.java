package com.obratix.android.activity;

import android.view.View;

class Login_RegActivity$10
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  Login_RegActivity$10(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Clears the text only; focus and other fields stay as they are.
   */
  public void onClick(View v)
  {
    this.activity.authNameField.setText("");
  }
}
