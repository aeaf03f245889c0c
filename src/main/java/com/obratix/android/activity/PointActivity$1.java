package com.obratix.android.activity;

import android.view.View;

/**
 * The confirm button: the same result as back.
 */
class PointActivity$1
  implements View.OnClickListener
{
  final PointActivity activity;

  PointActivity$1(PointActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.onBackPressed();
  }
}
