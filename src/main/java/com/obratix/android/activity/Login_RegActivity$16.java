package com.obratix.android.activity;

import android.view.View;

class Login_RegActivity$16
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  Login_RegActivity$16(Login_RegActivity paramLogin_RegActivity)
  {
    this.activity = paramLogin_RegActivity;
  }

  /**
   * Visibility 8 is View.GONE and 0 is View.VISIBLE; sub page hides before login shows.
   */
  public void onClick(View v)
  {
    this.activity.subPageLayout.setVisibility(8);
    this.activity.mainPageLayout.setVisibility(0);
    this.activity.showLoginView();
  }
}
