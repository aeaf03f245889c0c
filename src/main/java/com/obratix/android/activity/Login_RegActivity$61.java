package com.obratix.android.activity;

import com.obratix.android.utils.ResultCallback;

class Login_RegActivity$61
  implements ResultCallback
{
  final Login_RegActivity activity;

  Login_RegActivity$61(Login_RegActivity paramLogin_RegActivity)
  {
    this.activity = paramLogin_RegActivity;
  }

  @Override
  public void onCallBack(Object paramObject, int paramInt)
  {
    String str1 = (String)this.activity.accountAdapter.mList.get(paramInt);
    this.activity.usernameField.setText("" + str1);
    String str2 = this.activity.accountStore.load().mUNamepwdMap.get(str1);
    this.activity.passwordField.setText("" + str2);
  }
}
