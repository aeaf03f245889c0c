package com.obratix.android.activity;

import android.view.View;

class Login_RegActivity$45
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  Login_RegActivity$45(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    // Calls claimCoupon with 2001 without any validation.
    this.activity.claimCoupon(2001);
  }
}
