package com.obratix.android.activity;

import com.obratix.android.utils.CountDownHelper;
import com.obratix.android.utils.StringResourceIds;

class RegisterObtainCountdown extends CountDownHelper
{
  final Login_RegActivity activity;

  RegisterObtainCountdown(Login_RegActivity activity)
  {
    super();
    this.activity = activity;
  }

  /**
   * Null check lets the countdown end harmlessly when regObtainButton is not set.
   */
  public void onFinish()
  {
    if (this.activity.regObtainButton != null)
    {
      // Button becomes enabled and clickable again and shows the obtain label.
      this.activity.regObtainButton.setEnabled(true);
      this.activity.regObtainButton.setClickable(true);
      this.activity.regObtainButton.setText(StringResourceIds.obratix_obtain);
    }
  }

  public void onTick(long millisUntilFinished)
  {
    if (this.activity.regObtainButton != null)
    {
      // Integer division truncates, so 59,500 ms remaining shows "59".
      this.activity.regObtainButton.setText("" + millisUntilFinished / 1000L);
      this.activity.regObtainButton.setEnabled(false);
      this.activity.regObtainButton.setClickable(false);
    }
  }
}
