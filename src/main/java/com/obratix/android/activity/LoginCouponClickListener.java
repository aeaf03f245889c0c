/*
 * Login-page coupon click handler for Login_RegActivity. It differs from GuestCouponClickListener
 * only in passing 2001 instead of 2002.
 */
package com.obratix.android.activity;

import android.view.View;

class LoginCouponClickListener
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  LoginCouponClickListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    // Calls claimCoupon with 2001 without any validation.
    this.activity.claimCoupon(2001);
  }
}
