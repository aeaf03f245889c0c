/*
 * Cancels login by building a failure result (result -1, error_code 6001, the cancel message) and
 * closing Login_RegActivity with it through finishWithResult.
 */
package com.obratix.android.activity;

import android.view.View;

import com.obratix.android.utils.LogUtils;
import com.obratix.android.utils.StringResourceIds;

import org.json.JSONObject;

class LoginCancelClickListener
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  LoginCancelClickListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    JSONObject json = new JSONObject();
    try
    {
      json.put("result", -1);
      json.put("error_msg", this.activity.getResources().getString(StringResourceIds.obratix_user_login_cancel));
      json.put("error_code", 6001);
    }
    catch (Exception e)
    {
      LogUtils.printExceptionStackTrace(e);
    }
    this.activity.finishWithResult(json);
  }
}
