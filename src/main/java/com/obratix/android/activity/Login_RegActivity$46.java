package com.obratix.android.activity;

import android.view.View;

class Login_RegActivity$46
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  Login_RegActivity$46(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    // Calls claimCoupon with 2002 without any validation.
    this.activity.claimCoupon(2002);
  }
}
