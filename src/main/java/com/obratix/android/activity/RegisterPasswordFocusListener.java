package com.obratix.android.activity;

import android.view.View;

class RegisterPasswordFocusListener
  implements View.OnFocusChangeListener
{
  final Login_RegActivity activity;

  RegisterPasswordFocusListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Losing focus hides both register clear buttons; gaining focus scrolls the form to y 200.
   * Either way the scroll view is told of the focus change.
   */
  public void onFocusChange(View v, boolean hasFocus)
  {
    this.activity.regScrollView.changeScrollY(hasFocus);
    if (!hasFocus)
    {
      this.activity.regUsernameClearButton.setVisibility(View.GONE);
      this.activity.regCaptchaClearButton.setVisibility(View.GONE);
    }
    else
    {
      this.activity.regScrollView.smoothScrollTo(0, 200);
    }
  }
}
