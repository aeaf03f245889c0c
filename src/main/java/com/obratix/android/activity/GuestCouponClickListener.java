/*
 * Click handler that makes Login_RegActivity claim a coupon with 2002, where the login-page coupon
 * handler passes 2001.
 */
package com.obratix.android.activity;

import android.view.View;

class GuestCouponClickListener
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  GuestCouponClickListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    // Calls claimCoupon with 2002 without any validation.
    this.activity.claimCoupon(2002);
  }
}
