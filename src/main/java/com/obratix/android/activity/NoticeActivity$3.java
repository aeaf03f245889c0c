package com.obratix.android.activity;

import android.os.AsyncTask;
import android.os.Message;
import android.view.View;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.model.Notice;
import com.obratix.android.utils.LoadingDialog;
import com.obratix.android.utils.LogUtils;
import com.obratix.android.utils.ToastUtils;

class NoticeActivity$3 extends AsyncTask<Void, String, Notice>
{
  final NoticeActivity activity;

  NoticeActivity$3(NoticeActivity activity)
  {
    this.activity = activity;
  }

  protected Notice fetchNotice(Void... params)
  {
    Notice notice;
    try
    {
      notice = DynamicSdkLoader.authApi.fetchNotice(this.activity.context);
      LogUtils.d("notice", notice.toString());
    }
    catch (ObraTixExceptionCode ex)
    {
      LogUtils.printExceptionStackTrace(ex);
      int mCode = ex.mCode;
      String errorMessage = ex.getMessage();
      if (ex.mCode != -1)
        errorMessage = ObraTixExceptionCode.getErrorMessage(mCode);
      LogUtils.d(errorMessage);
      this.activity.handler.sendMessage(new Message());
      notice = null;
    }
    return notice;
  }

  protected void showNotice(Notice notice)
  {
    LoadingDialog.dismiss();
    if (notice != null)
    {
      int status = notice.getStatus();
      if (notice.getCanClose() == 1)
        this.activity.allowBack = true;
      else
        this.activity.allowBack = false;
      if (status == 1)
      {
        // 1: text notice, 2: image notice
        int type = notice.getType();
        if (type == 1)
        {
          this.activity.contentText.setText(notice.getContent());
          this.activity.noticeLayout.setVisibility(View.VISIBLE);
          this.activity.contentText.setVisibility(View.VISIBLE);
        }
        else if (type == 2)
        {
          this.activity.loadImage(this.activity.noticeImage, notice.getImageUrl());
          this.activity.noticeLayout.setVisibility(View.VISIBLE);
          this.activity.noticeImage.setVisibility(View.VISIBLE);
        }
      }
      else
      {
        this.activity.onBackPressed();
      }
    }
  }

  protected void showProgress(String... messages)
  {
    if (messages != null)
      ToastUtils.showToast(this.activity.context, messages[0]);
  }

  @Override
  protected Notice doInBackground(Void... params)
  {
    return fetchNotice(params);
  }

  @Override
  protected void onPostExecute(Notice notice)
  {
    showNotice(notice);
  }

  @Override
  protected void onProgressUpdate(String... messages)
  {
    showProgress(messages);
  }
}
