package com.obratix.android.activity;

import android.content.Context;
import android.os.Bundle;

import com.obratix.android.callbacklistener.SimpleTaskCallBackListener;
import com.obratix.android.utils.LoadingDialog;
import com.obratix.android.utils.ToastUtils;

class RealNameAuthListener extends SimpleTaskCallBackListener
{
  final Login_RegActivity activity;

  RealNameAuthListener(Login_RegActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
  }

  /**
   * Failure closes the loading dialog and shows the bundle's "message" as a toast; the entered
   * fields are kept.
   */
  public void onFailed(Bundle bundle)
  {
    LoadingDialog.dismiss();
    String errorMessage = bundle.getString("message");
    ToastUtils.showToast(this.activity.appContext, errorMessage);
  }

  public void onSuccess(Bundle bundle)
  {
    LoadingDialog.dismiss();
    // Both fields are emptied before showAuthSuccessView, so it sees empty inputs.
    this.activity.authNameField.setText("");
    this.activity.authIdField.setText("");
    this.activity.showAuthSuccessView();
  }
}
