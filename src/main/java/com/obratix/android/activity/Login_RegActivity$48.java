package com.obratix.android.activity;

import android.content.Context;
import android.os.Bundle;

import com.obratix.android.callbacklistener.SimpleTaskCallBackListener;
import com.obratix.android.utils.StringResourceIds;
import com.obratix.android.utils.ToastUtils;

class Login_RegActivity$48 extends SimpleTaskCallBackListener
{
  final Login_RegActivity activity;

  Login_RegActivity$48(Login_RegActivity paramLogin_RegActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramLogin_RegActivity;
  }

  /**
   * Acts only when "result" is true; a missing key reads false and nothing happens.
   */
  public void onSuccess(Bundle paramBundle)
  {
    if (paramBundle.getBoolean("result"))
    {
      // The login view is shown first, then the success toast.
      this.activity.showLoginPanel();
      ToastUtils.showToast(this.activity.appContext, StringResourceIds.obratix_modify_success);
    }
  }
}
