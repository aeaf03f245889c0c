package com.obratix.android.activity;

import android.view.View;

import com.obratix.android.utils.InputValidator;
import com.obratix.android.utils.LoadingDialog;
import com.obratix.android.utils.StringResourceIds;

class AuthSubmitClickListener
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  AuthSubmitClickListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  /**
   * submitRealNameAuth runs, behind the loading dialog, only when InputValidator.validate
   * accepts both authNameField and authIdField; otherwise nothing is submitted.
   */
  public void onClick(View v)
  {
    if (InputValidator.validate(this.activity.appContext, this.activity.authNameField, this.activity.authIdField))
    {
      LoadingDialog.show(this.activity.appContext, null, StringResourceIds.obratix_loading, true, false);
      this.activity.submitRealNameAuth();
    }
  }
}
