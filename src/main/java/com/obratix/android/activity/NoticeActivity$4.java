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

  NoticeActivity$4(NoticeActivity activity, String url)
  {
    this.activity = activity;
    this.url = url;
  }

  protected Bitmap fetchBitmap(View... views)
  {
    this.imageView = (ImageView)views[0];
    Bitmap bitmap;
    try
    {
      bitmap = DynamicSdkLoader.authApi.downloadBitmap(this.activity.context, this.url);
    }
    catch (ObraTixExceptionCode ex)
    {
      LogUtils.printExceptionStackTrace(ex);
      int mCode = ex.mCode;
      String errorMessage = ex.getMessage();
      if (ex.mCode != -1)
        errorMessage = ObraTixExceptionCode.getErrorMessage(mCode);
      publishProgress(this.activity.getResources().getString(StringResourceIds.obratix_load_failed) + errorMessage);
      bitmap = null;
    }
    return bitmap;
  }

  protected void showBitmap(Bitmap bitmap)
  {
    ImageUtils.setBitmap(this.imageView, bitmap);
  }

  protected void showProgress(String... messages)
  {
    if (messages != null)
      ToastUtils.showToast(this.activity.context, messages[0]);
  }

  @Override
  protected Bitmap doInBackground(View... views)
  {
    return fetchBitmap(views);
  }

  @Override
  protected void onPostExecute(Bitmap bitmap)
  {
    showBitmap(bitmap);
  }

  @Override
  protected void onProgressUpdate(String... messages)
  {
    showProgress(messages);
  }
}
