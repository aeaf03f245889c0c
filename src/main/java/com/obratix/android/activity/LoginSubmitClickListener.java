/*
 * Submit handler of the password login form on Login_RegActivity.
 */
package com.obratix.android.activity;

import android.view.View;

import com.obratix.android.utils.LoadingDialog;
import com.obratix.android.utils.StringResourceIds;

class LoginSubmitClickListener
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  LoginSubmitClickListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    // doLogin runs, behind the loading dialog, only when validateLoginInput returns true.
    if (this.activity.validateLoginInput())
    {
      // Shown before doLogin starts, so it is up while the request runs. PasswordLoginListener
      // dismisses it in both onSuccess and onFailed.
      LoadingDialog.show(this.activity.appContext, null, StringResourceIds.obratix_loading, true, false);
      this.activity.doLogin();
    }
  }
}
