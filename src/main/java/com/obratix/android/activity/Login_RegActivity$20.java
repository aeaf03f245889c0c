package com.obratix.android.activity;

import android.view.View;

class Login_RegActivity$20
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  Login_RegActivity$20(Login_RegActivity paramLogin_RegActivity)
  {
    this.activity = paramLogin_RegActivity;
  }

  public void onClick(View v)
  {
    // access$6400 runs, with an empty string, only after validateUnameRegister passes.
    if (this.activity.validateUnameRegister())
    {
      Login_RegActivity.access$6400(this.activity, "");
    }
  }
}
