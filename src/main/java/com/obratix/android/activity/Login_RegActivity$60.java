package com.obratix.android.activity;

import com.obratix.android.model.UNamePwdMap;
import com.obratix.android.utils.TelCodePopup;
import com.obratix.android.widget.UserAutoViewAdapter;

class Login_RegActivity$60
  implements UserAutoViewAdapter.DelOnClickListener
{
  final Login_RegActivity activity;
  final TelCodePopup helper;

  Login_RegActivity$60(Login_RegActivity paramLogin_RegActivity, TelCodePopup paramTelCodePopup)
  {
    this.activity = paramLogin_RegActivity;
    this.helper = paramTelCodePopup;
  }

  @Override
  public void delOnClickListener(int paramInt)
  {
    String str = (String)this.activity.accountAdapter.mList.get(paramInt);
    UNamePwdMap localUNamePwdMap = this.activity.accountStore.load();
    localUNamePwdMap.mUNamepwdMap.remove(str);
    this.activity.accountStore.save(localUNamePwdMap);
    this.activity.accountAdapter.mList.remove(str);
    this.activity.accountAdapter.notifyDataSetChanged();
    this.helper.refresh();
  }
}
