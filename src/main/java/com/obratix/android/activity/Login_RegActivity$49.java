package com.obratix.android.activity;

import android.content.Context;
import android.os.Bundle;

import com.obratix.android.callbacklistener.SimpleTaskCallBackListener;

/**
 * Passes the context to SimpleTaskCallBackListener; start, finish, success and failure each take
 * no action here.
 */
class Login_RegActivity$49 extends SimpleTaskCallBackListener
{
  final Login_RegActivity activity;

  Login_RegActivity$49(Login_RegActivity paramLogin_RegActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramLogin_RegActivity;
  }

  public void onFailed(Bundle bundle)
  {
  }

  public void onFinish()
  {
  }

  public void onStart()
  {
  }

  public void onSuccess(Bundle bundle)
  {
  }
}
