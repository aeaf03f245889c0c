package com.obratix.android.activity;

class Login_RegActivity$50$1
  implements Runnable
{
  final Login_RegActivity$50 outer;

  Login_RegActivity$50$1(Login_RegActivity$50 param50)
  {
    this.outer = param50;
  }

  /**
   * Makes regObtainButton and regNextButton clickable again, both through the outer listener's
   * activity.
   */
  public void run()
  {
    this.outer.this$0.regObtainButton.setClickable(true);
    this.outer.this$0.regNextButton.setClickable(true);
  }
}
