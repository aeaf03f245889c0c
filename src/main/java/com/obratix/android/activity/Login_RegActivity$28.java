package com.obratix.android.activity;

import android.view.View;

import com.obratix.android.utils.LogUtils;
import com.obratix.android.utils.StringResourceIds;

import org.json.JSONObject;

class Login_RegActivity$28
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  Login_RegActivity$28(Login_RegActivity paramLogin_RegActivity)
  {
    this.activity = paramLogin_RegActivity;
  }

  public void onClick(View paramView)
  {
    // Same cancel result as the login page, but with the register-cancel message.
    JSONObject localJSONObject = new JSONObject();
    try
    {
      localJSONObject.put("result", -1);
      localJSONObject.put("error_msg", this.activity.getResources().getString(StringResourceIds.obratix_user_register_cancel));
      localJSONObject.put("error_code", 6001);
    }
    catch (Exception localException)
    {
      LogUtils.printExceptionStackTrace(localException);
    }
    this.activity.finishWithResult(localJSONObject);
  }
}
