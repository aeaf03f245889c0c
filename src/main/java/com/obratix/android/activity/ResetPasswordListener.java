/*
 * Handles the result of the password reset task. On success it returns the activity to the login
 * panel and shows a modify-success toast, but only when the bundle's "result" is true.
 */
package com.obratix.android.activity;

import android.content.Context;
import android.os.Bundle;

import com.obratix.android.callbacklistener.SimpleTaskCallBackListener;
import com.obratix.android.utils.StringResourceIds;
import com.obratix.android.utils.ToastUtils;

class ResetPasswordListener extends SimpleTaskCallBackListener
{
  final Login_RegActivity activity;

  ResetPasswordListener(Login_RegActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
  }

  public void onSuccess(Bundle bundle)
  {
    // Bundle.getBoolean returns false for a missing key, so a bundle without "result" changes
    // nothing.
    if (bundle.getBoolean("result"))
    {
      this.activity.showLoginPanel();
      ToastUtils.showToast(this.activity.appContext, StringResourceIds.obratix_modify_success);
    }
  }
}
