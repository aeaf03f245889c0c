package com.obratix.android.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obratix.android.helper.CallbackHelper;
import com.obratix.android.model.SdkConfig;
import com.obratix.android.utils.IdResources;
import com.obratix.android.utils.LayoutRes;
import com.obratix.android.utils.LoadingDialog;
import com.obratix.android.utils.LogUtils;
import com.obratix.android.utils.StringResourceIds;
import com.obratix.android.widget.RoundImageViewByXfermode;

import org.json.JSONObject;

public class NoticeActivity extends BaseActivity
{
  static int callingPid;
  TextView contentText;
  RoundImageViewByXfermode noticeImage;
  private Button confirmButton;
  View noticeLayout;
  private TextView titleText;
  Context context;
  private Bundle extras;
  boolean allowBack = true;
  private final int textType;
  private final int imageType;
  Handler handler;

  public NoticeActivity()
  {
    this.textType = 1;
    this.imageType = 0;
    this.handler = new NoticeActivity$1(this);
  }

  final void loadImage(View view, String url)
  {
    new NoticeActivity$4(this, url).execute(view);
  }

  private void loadNotice()
  {
    new NoticeActivity$3(this).execute();
  }

  protected void finishWithResult(JSONObject jsonObject)
  {
    if (jsonObject != null)
      CallbackHelper.results.put(callingPid, jsonObject.toString());
    Integer lock = (Integer)CallbackHelper.locks.get(callingPid);
    try
    {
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
        LogUtils.printExceptionStackTrace(ex);
      }
      this.noticeLayout = findViewById(IdResources.obratix_id_noticeLayout);
      this.contentText = (TextView)findViewById(IdResources.obratix_id_notice_content);
      this.noticeImage = (RoundImageViewByXfermode)findViewById(IdResources.obratix_id_notice_img);
      this.confirmButton = (Button)findViewById(IdResources.obratix_id_notice_btn);
      this.titleText = (TextView)findViewById(IdResources.obratix_title_content);
      this.confirmButton.setOnClickListener(new NoticeActivity$2(this));
      this.titleText.setText(getResources().getString(StringResourceIds.obratix_notice));
      this.noticeLayout.setVisibility(View.GONE);
      LoadingDialog.show(this.context, null, StringResourceIds.obratix_loading, true, false);
      loadNotice();
    }
  }

  @Override
  protected void onDestroy()
  {
    if (this.handler != null)
      this.handler.removeCallbacksAndMessages(null);
    LoadingDialog.dismiss();
    super.onDestroy();
  }
}
