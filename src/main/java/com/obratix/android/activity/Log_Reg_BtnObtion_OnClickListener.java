/*
 * Click handler for an obtain-code button. It checks the phone field, asks the activity for a
 * phone captcha with the stored captcha and type, and then locks the given buttons. The stored
 * CountDownTimer is kept but is not touched on click.
 */
package com.obratix.android.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obratix.android.utils.InputValidator;

class Log_Reg_BtnObtion_OnClickListener
  implements View.OnClickListener
{
  final Login_RegActivity activity;
  private TextView phoneText;
  private String captcha;
  private String type;
  private CountDownTimer countDownTimer;
  private Button[] buttons;

  public Log_Reg_BtnObtion_OnClickListener(Login_RegActivity activity, TextView phoneText, String captcha, String type, CountDownTimer countDownTimer, Button... buttons)
  {
    this.activity = activity;
    this.phoneText = phoneText;
    this.captcha = captcha;
    this.type = type;
    this.countDownTimer = countDownTimer;
    this.buttons = buttons;
  }

  @Override
  public void onClick(View v)
  {
    // An invalid number ends the click here, so no request is made and no button is locked.
    if (InputValidator.validatePhoneNumber(this.activity.appContext, this.phoneText))
    {
      this.activity.requestPhoneCaptcha(this.phoneText, this.captcha, this.type);
      // The buttons are locked only after the request call returns. An empty varargs array locks
      // nothing. PhoneCaptchaListener's onFinish later makes regObtainButton and regNextButton
      // clickable again.
      for (Button button : this.buttons)
        button.setClickable(false);
    }
  }
}
