/*
 * Accepts a product query and does nothing, so the callback passed in is never called.
 */
package com.obratix.android.pay.impl;

import java.util.List;

import com.obratix.android.pay.interfaces.ListCallBack;
import com.obratix.android.pay.interfaces.ListQueryListener;

public class NoOpGooglePay
  implements ListQueryListener
{
  @Override
  public void query(List paramList, ListCallBack paramListCallBack)
  {
  }
}
