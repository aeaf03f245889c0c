package com.obratix.android.activity;

import android.view.View;

class Login_RegActivity$25
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  Login_RegActivity$25(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    // currentStep is assigned before showAccountRegisterPanel, so any read there sees 6.
    this.activity.currentStep = 6;
    this.activity.showAccountRegisterPanel();
  }
}
