/*
 * Logs a stored account in again from its access token on a worker thread, and each AsyncTask hook
 * hands off to a named method. An inactive account is handed to the activity's handler and yields
 * null. Failures show a toast through publishProgress and are reported as error statistics. On the
 * main thread a non-null auth is applied with applyAuthRemember(false) and saved for currentUser.
 */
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

class BiliAuthLoginTask extends AsyncTask<UserParcelable, String, ObraTixAuth>
{
  final Login_RegActivity activity;

  BiliAuthLoginTask(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  protected ObraTixAuth loginInBackground(UserParcelable... users)
  {
    try
    {
      // Only the first user is read; executing with no argument throws
      // ArrayIndexOutOfBoundsException, which none of the catches take.
      UserParcelable user = users[0];
      ObraTixAuth auth = DynamicSdkLoader.authApi.loginByToken(this.activity.appContext, user.access_token);
      // bsAuth is written on the worker thread before the activation check, so it holds the new
      // auth even when null is returned below.
      this.activity.bsAuth = auth;
      // account not activated: the activity's handler takes over with message 3, in the one-click
      // flow (4), so leaving the activation panel returns to the one-click panel and this auth
      if (!auth.mActivate)
      {
        this.activity.flowType = this.activity.stepActivate;
        this.activity.currentStep = this.activity.stepActivate;
        Message message = new Message();
        message.what = 3;
        this.activity.handler.sendMessage(message);
        auth = null;
      }
      return auth;
    }
    catch (ObraTixExceptionCode e)
    {
      LogUtils.printExceptionStackTrace(e);
      String errorMessage = e.getMessage();
      // E_FAIL keeps the exception's own text; every other code is replaced by its mapped message,
      // shown after the load_failed text.
      if (e.mCode != ObraTixExceptionCode.E_FAIL)
        errorMessage = ObraTixExceptionCode.getErrorMessage(e);
      publishProgress(this.activity.getResources().getString(StringResourceIds.obratix_load_failed) + errorMessage);
      this.activity.statisticsReporter = new ErrorReporter(this.activity.appContext, "");
      // The failure is reported with currentUser's token, not the one passed to execute, so
      // currentUser must be set.
      this.activity.statisticsReporter.report(1, this.activity.currentUser.access_token, 0, e.mCode);
      return null;
    }
    catch (HttpException e)
    {
    }
    catch (IOException e)
    {
    }
    // Reached only after HttpException or IOException, whose empty catches fall through to this
    // network toast and an E_FAIL report.
    publishProgress(this.activity.getResources().getString(StringResourceIds.obratix_login_failed)
        + this.activity.getResources().getString(StringResourceIds.obratix_please_check_net));
    this.activity.statisticsReporter = new ErrorReporter(this.activity.appContext, "");
    this.activity.statisticsReporter.report(1, this.activity.currentUser.access_token, 0, ObraTixExceptionCode.E_FAIL);
    return null;
  }

  protected void onLoginComplete(ObraTixAuth auth)
  {
    LoadingDialog.dismiss();
    if (auth != null)
    {
      this.activity.currentUsername = "";
      this.activity.currentPassword = "";
      this.activity.applyAuthRemember(auth, false);
      LogUtils.d("onActivityResult", this.activity.currentUser.toString());
      this.activity.currentUser.username = this.activity.currentUsername;
      DynamicSdkLoader.activityHelper.saveUser(this.activity.currentUser, auth);
    }
  }

  protected void showProgress(String... messages)
  {
    // Only the first message is shown; both publishProgress calls above pass exactly one.
    if (messages != null)
      ToastUtils.showToast(this.activity.appContext, messages[0]);
  }

  @Override
  protected ObraTixAuth doInBackground(UserParcelable... users)
  {
    return loginInBackground(users);
  }

  @Override
  protected void onPostExecute(ObraTixAuth auth)
  {
    onLoginComplete(auth);
  }

  @Override
  protected void onProgressUpdate(String... messages)
  {
    showProgress(messages);
  }
}
