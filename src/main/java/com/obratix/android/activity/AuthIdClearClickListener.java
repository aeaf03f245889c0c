package com.obratix.android.activity;

import android.view.View;

class AuthIdClearClickListener
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  AuthIdClearClickListener(Login_RegActivity activity)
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
