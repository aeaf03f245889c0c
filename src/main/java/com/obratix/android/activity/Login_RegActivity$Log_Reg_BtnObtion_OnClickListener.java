package com.obratix.android.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obratix.android.utils.InputValidator;

class Login_RegActivity$Log_Reg_BtnObtion_OnClickListener
  implements View.OnClickListener
{
  final Login_RegActivity activity;
  private TextView view;
  private String mobile;
  private String type;
  private CountDownTimer countDownTimer;
  private Button[] buttons;

  public Login_RegActivity$Log_Reg_BtnObtion_OnClickListener(Login_RegActivity paramLogin_RegActivity, TextView paramTextView, String paramString1, String paramString2, CountDownTimer paramCountDownTimer, Button... paramArrayOfButton)
  {
    this.activity = paramLogin_RegActivity;
    this.view = paramTextView;
    this.mobile = paramString1;
    this.type = paramString2;
    this.countDownTimer = paramCountDownTimer;
    this.buttons = paramArrayOfButton;
  }

  @Override
  public void onClick(View paramView)
  {
    if (InputValidator.validatePhoneNumber(this.activity.appContext, this.view))
    {
      this.activity.requestPhoneCaptcha(this.view, this.mobile, this.type);
      for (Button localButton : this.buttons)
        localButton.setClickable(false);
    }
  }
}
