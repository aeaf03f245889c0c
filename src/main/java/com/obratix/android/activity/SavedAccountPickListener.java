/*
 * When a saved account is picked, puts the username at that list position into the username field
 * and the password stored under that username into the password field.
 */
package com.obratix.android.activity;

import com.obratix.android.utils.ResultCallback;

class SavedAccountPickListener
  implements ResultCallback
{
  final Login_RegActivity activity;

  SavedAccountPickListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onCallBack(Object item, int position)
  {
    // position indexes the adapter's list, so it must be within that list's bounds.
    String username = (String)this.activity.accountAdapter.mList.get(position);
    this.activity.usernameField.setText("" + username);
    String password = this.activity.accountStore.load().mUNamepwdMap.get(username);
    this.activity.passwordField.setText("" + password);
  }
}
