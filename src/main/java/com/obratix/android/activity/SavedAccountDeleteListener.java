/*
 * Deletes a saved account from the account drop-down. The username at the clicked position is
 * removed from the stored name-password map, which is saved back, then from the adapter's list,
 * and finally the popup is refreshed.
 */
package com.obratix.android.activity;

import com.obratix.android.model.UNamePwdMap;
import com.obratix.android.utils.TelCodePopup;
import com.obratix.android.widget.UserAutoViewAdapter;

class SavedAccountDeleteListener
  implements UserAutoViewAdapter.DelOnClickListener
{
  final Login_RegActivity activity;
  final TelCodePopup popup;

  SavedAccountDeleteListener(Login_RegActivity activity, TelCodePopup popup)
  {
    this.activity = activity;
    this.popup = popup;
  }

  @Override
  public void delOnClickListener(int position)
  {
    // The name is read by position before any removal, so the position still points at the clicked
    // entry.
    String username = (String)this.activity.accountAdapter.mList.get(position);
    UNamePwdMap uNamePwdMap = this.activity.accountStore.load();
    uNamePwdMap.mUNamepwdMap.remove(username);
    this.activity.accountStore.save(uNamePwdMap);
    this.activity.accountAdapter.mList.remove(username);
    this.activity.accountAdapter.notifyDataSetChanged();
    this.popup.refresh();
  }
}
