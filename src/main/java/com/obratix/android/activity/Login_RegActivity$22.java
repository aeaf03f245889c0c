package com.obratix.android.activity;

import android.view.View;

import com.obratix.android.utils.LogUtils;
import com.obratix.android.utils.StringResourceIds;

import org.json.JSONObject;

class Login_RegActivity$22
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  Login_RegActivity$22(Login_RegActivity paramLogin_RegActivity)
  {
    this.activity = paramLogin_RegActivity;
  }

  public void onClick(View paramView)
  {
    // Builds the cancel result: result -1 with error_code 6001 and the localized login-cancel
    // message.
    JSONObject localJSONObject = new JSONObject();
    try
    {
      localJSONObject.put("result", -1);
      localJSONObject.put("error_msg", this.activity.getResources().getString(StringResourceIds.obratix_user_login_cancel));
      localJSONObject.put("error_code", 6001);
    }
    catch (Exception localException)
    {
      LogUtils.printExceptionStackTrace(localException);
    }
    // finishWithResult runs on every click, even after an exception.
    this.activity.finishWithResult(localJSONObject);
  }
}
