/*
 * Shows a server-provided notice as text or as an image, then reports back to a caller identified
 * by a process id. onCreate copies the launch extras into the shared SdkConfig fields and
 * callingPid, shows a loading dialog and starts NoticeLoadTask. On the main thread, showNotice
 * sets allowBack from the notice and then fills the text, starts NoticeImageLoadTask for the
 * image, or closes the screen. Back, the confirm button and a failed fetch all end in
 * onBackPressed. That method either notifies the callback directly or stores an error JSON and
 * wakes the thread waiting on the caller's lock.
 */
package com.obratix.android.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obratix.android.api.ObraTixExceptionCode;
import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.helper.CallbackHelper;
import com.obratix.android.model.Notice;
import com.obratix.android.model.SdkConfig;
import com.obratix.android.utils.IdResources;
import com.obratix.android.utils.ImageUtils;
import com.obratix.android.utils.LayoutRes;
import com.obratix.android.utils.LoadingDialog;
import com.obratix.android.utils.LogUtils;
import com.obratix.android.utils.StringResourceIds;
import com.obratix.android.utils.ToastUtils;
import com.obratix.android.widget.RoundImageViewByXfermode;

import org.json.JSONObject;

public class NoticeActivity extends BaseActivity
{
  /**
   * Static, so it is shared by every instance and outlives this one; onCreate overwrites it from
   * the extras on each launch with a notice intent.
   */
  static int callingPid;
  TextView contentText;
  RoundImageViewByXfermode noticeImage;
  private Button confirmButton;
  View noticeLayout;
  private TextView titleText;
  Context context;
  private Bundle extras;
  /**
   * Starts true, so back before the notice arrives, or after a failed fetch, takes the
   * notify-and-finish path; showNotice then sets it from the notice's canClose flag, where 1 means
   * true.
   */
  boolean allowBack = true;
  private final int textType;
  private final int imageType;
  Handler handler;

  public NoticeActivity()
  {
    this.textType = 1;
    this.imageType = 0;
    // The handler is bound to the main looper, so the failure message sent from the background
    // fetch runs onBackPressed on the UI thread.
    this.handler = new FetchFailedHandler(this);
  }

  /**
   * Runs the download off the UI thread; the view passed in must be an ImageView because the task
   * casts it.
   */
  final void loadImage(View view, String url)
  {
    new NoticeImageLoadTask(this, url).execute(view);
  }

  private void loadNotice()
  {
    new NoticeLoadTask(this).execute();
  }

  /**
   * Stores the JSON string in CallbackHelper.results before notifyAll, so the result is in place
   * when the waiter on callingPid's lock wakes. A null JSON stores nothing but still wakes the
   * waiter.
   */
  protected void finishWithResult(JSONObject jsonObject)
  {
    if (jsonObject != null)
      CallbackHelper.results.put(callingPid, jsonObject.toString());
    Integer lock = (Integer)CallbackHelper.locks.get(callingPid);
    try
    {
      // If no lock is registered for callingPid, synchronizing on null throws
      // NullPointerException, which the catch prints, so finish still runs.
      synchronized (lock)
      {
        lock.notifyAll();
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    finish();
  }

  @Override
  public void onBackPressed()
  {
    // When closing is allowed, the callback is told false and no result is stored; otherwise the
    // caller gets an error JSON with result -1 and code 91001.
    if (this.allowBack)
    {
      new CallbackHelper((Activity)this.context).notifyCallback(callingPid, false);
      finish();
    }
    else
    {
      JSONObject jsonObject = new JSONObject();
      try
      {
        jsonObject.put("result", -1);
        jsonObject.put("error_code", 91001);
        jsonObject.put("error_msg", getResources().getString(StringResourceIds.obratix_close_login));
      }
      catch (Exception ex)
      {
        LogUtils.printExceptionStackTrace(ex);
      }
      finishWithResult(jsonObject);
    }
  }

  @Override
  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(LayoutRes.obratix_activity_notice);
    this.context = this;
    this.extras = getIntent().getExtras();
    // Everything below runs only when extras exist and their "intent" value is "notice"; otherwise
    // the layout shows with no views wired and no fetch starts.
    if ((this.extras != null) && (this.extras.getString("intent").equals("notice")))
    {
      try
      {
        SdkConfig.appId = this.extras.getString("appId");
        SdkConfig.channel = this.extras.getString("channel");
        SdkConfig.serverId = this.extras.getString("serverId");
        SdkConfig.merchantId = this.extras.getString("merchantId");
        SdkConfig.key = this.extras.getString("key");
        SdkConfig.appKey = this.extras.getString("appKey");
        callingPid = this.extras.getInt("CallingPid");
      }
      catch (Exception ex)
      {
        // A failure here is only logged, so the SdkConfig fields after the failing read, and
        // callingPid, keep their earlier values.
        LogUtils.printExceptionStackTrace(ex);
      }
      this.noticeLayout = findViewById(IdResources.obratix_id_noticeLayout);
      this.contentText = (TextView)findViewById(IdResources.obratix_id_notice_content);
      this.noticeImage = (RoundImageViewByXfermode)findViewById(IdResources.obratix_id_notice_img);
      this.confirmButton = (Button)findViewById(IdResources.obratix_id_notice_btn);
      this.titleText = (TextView)findViewById(IdResources.obratix_title_content);
      this.confirmButton.setOnClickListener(new ConfirmClickListener(this));
      this.titleText.setText(getResources().getString(StringResourceIds.obratix_notice));
      // The content stays hidden until showNotice picks the text or image branch; the loading
      // dialog covers the wait and showNotice dismisses it.
      this.noticeLayout.setVisibility(View.GONE);
      LoadingDialog.show(this.context, null, StringResourceIds.obratix_loading, true, false);
      loadNotice();
    }
  }

  @Override
  protected void onDestroy()
  {
    // Drops a pending failure message so it cannot call onBackPressed after the activity is
    // destroyed.
    if (this.handler != null)
      this.handler.removeCallbacksAndMessages(null);
    LoadingDialog.dismiss();
    super.onDestroy();
  }

  /**
   * Told by the notice fetch when it failed: the screen closes as back closes it.
   */
  private static class FetchFailedHandler extends Handler
  {
    final NoticeActivity activity;

    FetchFailedHandler(NoticeActivity activity)
    {
      super(Looper.getMainLooper());
      this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
      this.activity.onBackPressed();
    }
  }

  /**
   * The confirm button: the same result as back.
   */
  private static class ConfirmClickListener
    implements View.OnClickListener
  {
    final NoticeActivity activity;

    ConfirmClickListener(NoticeActivity activity)
    {
      this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
      this.activity.onBackPressed();
    }
  }

  private static class NoticeLoadTask extends AsyncTask<Void, String, Notice>
  {
    final NoticeActivity activity;

    NoticeLoadTask(NoticeActivity activity)
    {
      this.activity = activity;
    }

    /**
     * Runs on the background thread. On ObraTixExceptionCode it picks a message: the exception's
     * own for E_FAIL, otherwise the text looked up by code. It only logs that message, posts the
     * empty message that makes the handler close the screen, and returns null.
     */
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
        if (ex.mCode != ObraTixExceptionCode.E_FAIL)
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
      // A null notice means the fetch failed; the handler message already closes the screen, so
      // only the dialog is dismissed here.
      if (notice != null)
      {
        int status = notice.getStatus();
        if (notice.getCanClose() == 1)
          this.activity.allowBack = true;
        else
          this.activity.allowBack = false;
        // Any status other than 1 closes the screen at once, using the allowBack just set: for
        // example, status 0 with canClose 0 sends the -1/91001 error JSON.
        if (status == 1)
        {
          // 1: text notice, 2: image notice
          int type = notice.getType();
          // A type other than 1 or 2 leaves the layout hidden, so only back or confirm can close
          // the screen.
          if (type == 1)
          {
            this.activity.contentText.setText(notice.getContent());
            this.activity.noticeLayout.setVisibility(View.VISIBLE);
            this.activity.contentText.setVisibility(View.VISIBLE);
          }
          else if (type == 2)
          {
            // The bitmap arrives asynchronously, so the layout becomes visible before the image is
            // set.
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

  private static class NoticeImageLoadTask extends AsyncTask<View, String, Bitmap>
  {
    private ImageView imageView;
    final NoticeActivity activity;
    final String url;

    NoticeImageLoadTask(NoticeActivity activity, String url)
    {
      this.activity = activity;
      this.url = url;
    }

    /**
     * Keeps the view for onPostExecute, then downloads. On failure it publishes the load-failed
     * text followed by the chosen message as a toast, and returns null.
     */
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
        if (ex.mCode != ObraTixExceptionCode.E_FAIL)
          errorMessage = ObraTixExceptionCode.getErrorMessage(mCode);
        publishProgress(this.activity.getResources().getString(StringResourceIds.obratix_load_failed) + errorMessage);
        bitmap = null;
      }
      return bitmap;
    }

    protected void showBitmap(Bitmap bitmap)
    {
      // After a failed download this is called with a null bitmap.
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
}
