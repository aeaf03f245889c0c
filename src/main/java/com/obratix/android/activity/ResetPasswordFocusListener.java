/*
 * Focus handler for a reset-page view. It passes each focus change to the page's scroll view and,
 * on focus loss, hides the reset page's two clear buttons.
 */
package com.obratix.android.activity;

import android.view.View;

import com.obratix.android.utils.IdResources;
import com.obratix.android.widget.APScrollView;

class ResetPasswordFocusListener
  implements View.OnFocusChangeListener
{
  final Login_RegActivity activity;

  ResetPasswordFocusListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  public void onFocusChange(View v, boolean hasFocus)
  {
    // The scroll view is looked up by id on every focus change rather than kept in a field, unlike
    // regScrollView on the register page. No scroll to y 200 happens here.
    APScrollView scrollView = (APScrollView) this.activity.findViewById(IdResources.obratix_reset_scroll);
    scrollView.changeScrollY(hasFocus);
    // Focus loss also hides both clear buttons of the reset page; nothing is shown.
    if (!hasFocus)
    {
      this.activity.resetUsernameClearButton.setVisibility(View.GONE);
      this.activity.resetCaptchaClearButton.setVisibility(View.GONE);
    }
  }
}
