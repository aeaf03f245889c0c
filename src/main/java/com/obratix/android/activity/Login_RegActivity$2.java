package com.obratix.android.activity;

import com.obratix.android.utils.CountDownHelper;
import com.obratix.android.utils.StringResourceIds;

class Login_RegActivity$2 extends CountDownHelper
{
  final Login_RegActivity activity;

  Login_RegActivity$2(Login_RegActivity paramLogin_RegActivity)
  {
    super();
    this.activity = paramLogin_RegActivity;
  }

  /**
   * Null check lets the countdown end harmlessly when obtainCodeButton is not set.
   */
  public void onFinish()
  {
    if (this.activity.obtainCodeButton != null)
    {
      // Button becomes clickable again and shows the obtain label.
      this.activity.obtainCodeButton.setClickable(true);
      this.activity.obtainCodeButton.setText(StringResourceIds.obratix_obtain);
    }
  }

  public void onTick(long millisUntilFinished)
  {
    if (this.activity.obtainCodeButton != null)
    {
      // Integer division truncates, so 59,500 ms remaining shows "59".
      this.activity.obtainCodeButton.setText("" + millisUntilFinished / 1000L);
      this.activity.obtainCodeButton.setClickable(false);
    }
  }
}
