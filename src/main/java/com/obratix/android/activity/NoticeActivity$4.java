package com.obratix.android.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.utils.ImageUtils;
import com.obratix.android.utils.LogUtils;
import com.obratix.android.utils.StringResourceIds;
import com.obratix.android.utils.ToastUtils;

class NoticeActivity$4 extends AsyncTask<View, String, Bitmap>
{
  private ImageView imageView;
  final NoticeActivity activity;
  final String url;

  NoticeActivity$4(NoticeActivity paramNoticeActivity, String paramString)
  {
    this.activity = paramNoticeActivity;
    this.url = paramString;
  }

  protected Bitmap fetchBitmap(View... paramArrayOfView)
  {
    this.imageView = ((ImageView)paramArrayOfView[0]);
    Bitmap localBitmap;
    try
    {
      localBitmap = DynamicSdkLoader.authApi.downloadBitmap(this.activity.context, this.url);
    }
    catch (ObraTixExceptionCode localObraTixExceptionCode)
    {
      LogUtils.printExceptionStackTrace(localObraTixExceptionCode);
      int i = localObraTixExceptionCode.mCode;
      String str1 = localObraTixExceptionCode.getMessage();
      String str2 = str1;
      if (localObraTixExceptionCode.mCode != -1)
        str2 = ObraTixExceptionCode.getErrorMessage(i);
      String str3 = this.activity.getResources().getString(StringResourceIds.obratix_load_failed) + str2;
      publishProgress(new String[] { str3 });
      localBitmap = null;
    }
    return localBitmap;
  }

  protected void showBitmap(Bitmap paramBitmap)
  {
    ImageUtils.setBitmap(this.imageView, paramBitmap);
  }

  protected void showProgress(String... paramArrayOfString)
  {
    if (paramArrayOfString != null)
      ToastUtils.showToast(this.activity.context, paramArrayOfString[0]);
  }

  @Override
  protected Bitmap doInBackground(View... paramArrayOfView)
  {
    return fetchBitmap(paramArrayOfView);
  }

  @Override
  protected void onPostExecute(Bitmap paramBitmap)
  {
    showBitmap(paramBitmap);
  }

  @Override
  protected void onProgressUpdate(String... paramArrayOfString)
  {
    showProgress(paramArrayOfString);
  }
}
