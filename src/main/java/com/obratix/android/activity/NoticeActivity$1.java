package com.obratix.android.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Told by the notice fetch when it failed: the screen closes as back closes it.
 */
class NoticeActivity$1 extends Handler
{
  final NoticeActivity activity;

  NoticeActivity$1(NoticeActivity paramNoticeActivity)
  {
    super(Looper.getMainLooper());
    this.activity = paramNoticeActivity;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    this.activity.onBackPressed();
  }
}
