package com.obratix.android.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.obratix.android.callbacklistener.SimpleTaskCallBackListener;
import com.obratix.android.model.CountryCode;
import com.obratix.android.utils.CountryList;
import com.obratix.android.utils.IdResources;

/**
 * Passes the context to SimpleTaskCallBackListener; on success the registration and reset pages
 * show the area code the server's region selected. Start, finish and failure take no action here.
 */
class RegionListListener extends SimpleTaskCallBackListener
{
  final Login_RegActivity activity;

  RegionListListener(Login_RegActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
  }

  public void onFailed(Bundle bundle)
  {
  }

  public void onFinish()
  {
  }

  public void onStart()
  {
  }

  public void onSuccess(Bundle bundle)
  {
    String code = "+" + ((CountryCode) CountryList.countries.get(CountryList.index)).getCode();
    ((TextView) this.activity.findViewById(IdResources.obratix_register_code)).setText(code);
    ((TextView) this.activity.findViewById(IdResources.obratix_reset_code)).setText(code);
  }
}
