package com.obratix.android.activity;

import android.widget.TextView;

import com.obratix.android.utils.CountryList;
import com.obratix.android.utils.ResultCallback;

class Login_RegActivity$34
  implements ResultCallback
{
  final Login_RegActivity activity;
  final TextView textView;

  Login_RegActivity$34(Login_RegActivity paramLogin_RegActivity, TextView paramTextView)
  {
    this.activity = paramLogin_RegActivity;
    this.textView = paramTextView;
  }

  /**
   * The result is cast to String, so any other type throws ClassCastException; status, the picked
   * row, becomes the selected area.
   */
  public void onCallBack(Object result, int status)
  {
    CountryList.index = status;
    this.textView.setText((String)result);
  }
}
