package com.obratix.android.activity;

import android.view.View;

class Login_RegActivity$25
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  Login_RegActivity$25(Login_RegActivity paramLogin_RegActivity)
  {
    this.activity = paramLogin_RegActivity;
  }

  public void onClick(View v)
  {
    // pageType is assigned before switchPage, so any read there sees 6.
    this.activity.pageType = 6;
    this.activity.switchPage();
  }
}
