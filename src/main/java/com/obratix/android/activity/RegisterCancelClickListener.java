/*
 * Cancel handler of the register page. It ends Login_RegActivity with a JSON result of -1,
 * error_code 6001 and the localized register-cancel text.
 */
package com.obratix.android.activity;

import android.view.View;

import com.obratix.android.utils.LogUtils;
import com.obratix.android.utils.StringResourceIds;

import org.json.JSONObject;

class RegisterCancelClickListener
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  RegisterCancelClickListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    // Same cancel result as the login page, but with the register-cancel message.
    JSONObject json = new JSONObject();
    try
    {
      json.put("result", -1);
      json.put("error_msg", this.activity.getResources().getString(StringResourceIds.obratix_user_register_cancel));
      json.put("error_code", 6001);
    }
    catch (Exception e)
    {
      LogUtils.printExceptionStackTrace(e);
    }
    // This sits outside the try, so the activity finishes even if building the JSON fails part
    // way, which can leave keys missing.
    this.activity.finishWithResult(json);
  }
}
