/*
 * Handles the button after registration: without real-name verification it logs in or reports
 * success, and with it the verification form comes first.
 */
package com.obratix.android.activity;

import android.view.View;

class RegisterDoneClickListener
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  RegisterDoneClickListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    if (!this.activity.needRealNameAuth)
    {
      // Same flowType split as the plain post-register handler.
      if (this.activity.flowType == this.activity.stepLogin)
      {
        // The new account's username and password fill the login form before it shows, so the user
        // does not retype them.
        this.activity.usernameField.setText(this.activity.currentUsername);
        this.activity.passwordField.setText(this.activity.currentPassword);
        this.activity.showLoginPanel();
      }
      else
      {
        this.activity.sendSuccessResult();
      }
    }
    else
    {
      this.activity.showAuthSubmit();
    }
  }
}
