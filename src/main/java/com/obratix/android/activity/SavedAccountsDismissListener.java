/*
 * When the saved-accounts popup is dismissed, sets the more-users switch back to HIDE, so the
 * switch matches the closed list.
 */
package com.obratix.android.activity;

import com.obratix.android.utils.DismissCallback;
import com.obratix.android.widget.SwitchImg;

class SavedAccountsDismissListener
  implements DismissCallback
{
  final Login_RegActivity activity;

  SavedAccountsDismissListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onDismiss()
  {
    this.activity.moreUsersSwitch.setStatus(SwitchImg.HIDE);
  }
}
