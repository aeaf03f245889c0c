package com.obratix.android.activity;

import android.view.View;

/**
 * The confirm button: the same result as back.
 */
class NoticeActivity$2
  implements View.OnClickListener
{
  final NoticeActivity activity;

  NoticeActivity$2(NoticeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.onBackPressed();
  }
}
