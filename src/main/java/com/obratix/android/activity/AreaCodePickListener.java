package com.obratix.android.activity;

import android.widget.TextView;

import com.obratix.android.utils.CountryList;
import com.obratix.android.utils.ResultCallback;

class AreaCodePickListener
  implements ResultCallback
{
  final Login_RegActivity activity;
  final TextView textView;

  AreaCodePickListener(Login_RegActivity activity, TextView textView)
  {
    this.activity = activity;
    this.textView = textView;
  }

  /**
   * The result is cast to String, so any other type throws ClassCastException; position, the picked
   * row, becomes the selected area.
   */
  public void onCallBack(Object result, int position)
  {
    CountryList.index = position;
    this.textView.setText((String)result);
  }
}
