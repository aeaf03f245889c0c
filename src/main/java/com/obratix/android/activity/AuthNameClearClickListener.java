/*
 * Clears authNameField of Login_RegActivity on click, leaving authIdField and the rest of the form
 * as they are.
 */
package com.obratix.android.activity;

import android.view.View;

class AuthNameClearClickListener
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  AuthNameClearClickListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    this.activity.authNameField.setText("");
  }
}
