package com.obratix.android.activity;

import android.os.AsyncTask;
import android.os.Message;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.api.ObraTixAuth;
import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.api.ErrorReporter;
import com.obratix.android.model.UserParcelable;
import com.obratix.android.utils.LoadingDialog;
import com.obratix.android.utils.LogUtils;
import com.obratix.android.utils.StringResourceIds;
import com.obratix.android.utils.ToastUtils;

import java.io.IOException;

import org.apache.http.HttpException;

class Login_RegActivity$59 extends AsyncTask<UserParcelable, String, ObraTixAuth>
{
  final Login_RegActivity activity;

  Login_RegActivity$59(Login_RegActivity paramLogin_RegActivity)
  {
    this.activity = paramLogin_RegActivity;
  }

  protected ObraTixAuth loginInBackground(UserParcelable... paramArrayOfUser)
  {
    try
    {
      UserParcelable localUserParcelable = paramArrayOfUser[0];
      ObraTixAuth localObraTixAuth = DynamicSdkLoader.authApi.loginByToken(this.activity.appContext, localUserParcelable.access_token);
      this.activity.bsAuth = localObraTixAuth;
      // account not activated: the activity's handler takes over with message 3, in the one-click
      // flow (4), so leaving the activation panel returns to the one-click panel and this auth
      if (!localObraTixAuth.mActivate)
      {
        this.activity.flowType = 4;
        this.activity.currentStep = 4;
        Message localMessage = new Message();
        localMessage.what = 3;
        this.activity.handler.sendMessage(localMessage);
        localObraTixAuth = null;
      }
      return localObraTixAuth;
    }
    catch (ObraTixExceptionCode localObraTixExceptionCode)
    {
      LogUtils.printExceptionStackTrace(localObraTixExceptionCode);
      String str2 = localObraTixExceptionCode.getMessage();
      if (localObraTixExceptionCode.mCode != -1)
        str2 = ObraTixExceptionCode.getErrorMessage(localObraTixExceptionCode);
      publishProgress(this.activity.getResources().getString(StringResourceIds.obratix_load_failed) + str2);
      this.activity.statisticsReporter = new ErrorReporter(this.activity.appContext, "");
      this.activity.statisticsReporter.report(1, this.activity.currentUser.access_token, 0, localObraTixExceptionCode.mCode);
      return null;
    }
    catch (HttpException localHttpException)
    {
    }
    catch (IOException localIOException)
    {
    }
    publishProgress(this.activity.getResources().getString(StringResourceIds.obratix_login_failed)
        + this.activity.getResources().getString(StringResourceIds.obratix_please_check_net));
    this.activity.statisticsReporter = new ErrorReporter(this.activity.appContext, "");
    this.activity.statisticsReporter.report(1, this.activity.currentUser.access_token, 0, -1);
    return null;
  }

  protected void onLoginComplete(ObraTixAuth paramObraTixAuth)
  {
    LoadingDialog.dismiss();
    if (paramObraTixAuth != null)
    {
      this.activity.currentUsername = "";
      this.activity.currentPassword = "";
      this.activity.applyAuthRemember(paramObraTixAuth, false);
      LogUtils.d("onActivityResult", this.activity.currentUser.toString());
      this.activity.currentUser.username = this.activity.currentUsername;
      DynamicSdkLoader.activityHelper.saveUser(this.activity.currentUser, paramObraTixAuth);
    }
  }

  protected void showProgress(String... paramArrayOfString)
  {
    if (paramArrayOfString != null)
      ToastUtils.showToast(this.activity.appContext, paramArrayOfString[0]);
  }

  @Override
  protected ObraTixAuth doInBackground(UserParcelable... paramArrayOfUser)
  {
    return loginInBackground(paramArrayOfUser);
  }

  @Override
  protected void onPostExecute(ObraTixAuth paramObraTixAuth)
  {
    onLoginComplete(paramObraTixAuth);
  }

  @Override
  protected void onProgressUpdate(String... paramArrayOfString)
  {
    showProgress(paramArrayOfString);
  }
}
