/*
 * Clear button handler for the reset page's code field, which ResetPasswordSubmitClickListener
 * passes to validateRegister. Only the text is blanked.
 */
package com.obratix.android.activity;

import android.view.View;

class ResetCaptchaClearClickListener
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  ResetCaptchaClearClickListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Click handler that empties the resetCaptchaField field.
   */
  public void onClick(View v)
  {
    this.activity.resetCaptchaField.setText("");
  }
}
