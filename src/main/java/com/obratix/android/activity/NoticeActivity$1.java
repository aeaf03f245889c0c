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

  NoticeActivity$1(NoticeActivity activity)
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
