/*
 * Receives the outcome of a third-party login for Login_RegActivity: success hands the returned
 * auth and provider to applyAuthWithCode, failure shows the message and reports the error.
 */
package com.obratix.android.activity;

import android.os.Bundle;

import com.obratix.android.api.ObraTixAuth;
import com.obratix.android.api.ErrorReporter;
import com.obratix.android.login.LoginListener;
import com.obratix.android.model.SdkConfig;
import com.obratix.android.utils.ToastUtils;

class ThirdPartyLoginListener
  implements LoginListener
{
  final Login_RegActivity activity;

  ThirdPartyLoginListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  public void doAfterLoginFail(Bundle result, int provider)
  {
    // A result without e_code is reported as -1.
    int errorCode = result.getInt("e_code", -1);
    String message = result.getString("message");
    ToastUtils.showToast(this.activity.appContext, message);
    // A new ErrorReporter is built from SdkConfig on every failure and kept on the activity,
    // replacing any earlier one.
    this.activity.statisticsReporter = new ErrorReporter(this.activity.appContext, SdkConfig.appId, SdkConfig.merchantId, SdkConfig.serverId, "", SdkConfig.channelId, SdkConfig.sdkVersion, SdkConfig.gameId, SdkConfig.serverName);
    // Reports event type 1 with the registered username, the provider and the error code.
    this.activity.statisticsReporter.report(1, this.activity.currentUsername, provider, errorCode);
  }

  public void doAfterLoginSuccess(Bundle result, int provider)
  {
    // getParcelable gives null when the bundle has no auth, and that null is passed on as it is.
    ObraTixAuth auth = (ObraTixAuth)result.getParcelable("auth");
    this.activity.applyAuthWithCode(auth, provider);
  }

  public void doBeforeLogin()
  {
  }
}
