package com.obratix.android.activity;

import android.view.View;

class AccountRegisterFromLoginClickListener
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  AccountRegisterFromLoginClickListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    // currentStep is assigned before showAccountRegisterPanel, so any read there sees 6.
    this.activity.currentStep = this.activity.stepRegister;
    this.activity.showAccountRegisterPanel();
  }
}
