package com.obratix.android.activity;

import android.os.AsyncTask;
import android.os.Message;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.model.Notice;
import com.obratix.android.utils.LoadingDialog;
import com.obratix.android.utils.LogUtils;
import com.obratix.android.utils.ToastUtils;

class NoticeActivity$3 extends AsyncTask<Void, String, Notice>
{
  final NoticeActivity activity;

  NoticeActivity$3(NoticeActivity paramNoticeActivity)
  {
    this.activity = paramNoticeActivity;
  }

  protected Notice fetchNotice(Void... paramArrayOfVoid)
  {
    Notice localNotice;
    try
    {
      localNotice = DynamicSdkLoader.authApi.fetchNotice(this.activity.context);
      LogUtils.d("notice", localNotice.toString());
    }
    catch (ObraTixExceptionCode localObraTixExceptionCode)
    {
      LogUtils.printExceptionStackTrace(localObraTixExceptionCode);
      int i = localObraTixExceptionCode.mCode;
      String str = localObraTixExceptionCode.getMessage();
      if (localObraTixExceptionCode.mCode != -1)
        str = ObraTixExceptionCode.getErrorMessage(i);
      LogUtils.d(str);
      this.activity.handler.sendMessage(new Message());
      localNotice = null;
    }
    return localNotice;
  }

  protected void showNotice(Notice paramNotice)
  {
    LoadingDialog.dismiss();
    if (paramNotice != null)
    {
      int i = paramNotice.getStatus();
      if (paramNotice.getCanClose() == 1)
        this.activity.allowBack = true;
      else
        this.activity.allowBack = false;
      if (i == 1)
      {
        // 1: text notice, 2: image notice
        int j = paramNotice.getType();
        if (j == 1)
        {
          String str2 = paramNotice.getContent();
          this.activity.contentText.setText(str2);
          this.activity.noticeLayout.setVisibility(0);
          this.activity.contentText.setVisibility(0);
        }
        else if (j == 2)
        {
          String str1 = paramNotice.getImageUrl();
          this.activity.loadImage(this.activity.noticeImage, str1);
          this.activity.noticeLayout.setVisibility(0);
          this.activity.noticeImage.setVisibility(0);
        }
      }
      else
      {
        this.activity.onBackPressed();
      }
    }
  }

  protected void showProgress(String... paramArrayOfString)
  {
    if (paramArrayOfString != null)
      ToastUtils.showToast(this.activity.context, paramArrayOfString[0]);
  }

  @Override
  protected Notice doInBackground(Void... paramArrayOfVoid)
  {
    return fetchNotice(paramArrayOfVoid);
  }

  @Override
  protected void onPostExecute(Notice paramNotice)
  {
    showNotice(paramNotice);
  }

  @Override
  protected void onProgressUpdate(String... paramArrayOfString)
  {
    showProgress(paramArrayOfString);
  }
}
