/*
 * Connects the more-users switch to the saved-accounts popup: opening asks the activity to show
 * the list, and closing dismisses the popup if one is showing.
 */
package com.obratix.android.activity;

import com.obratix.android.widget.SwitchImg;

class SavedAccountsSwitchListener
  implements SwitchImg.OnStatusChangeListener
{
  final Login_RegActivity activity;

  SavedAccountsSwitchListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  /**
   * SHOW lists saved accounts; HIDE closes that list.
   */
  public void onOpenAuto()
  {
    this.activity.showSavedAccounts();
  }

  public void onCloseAuto()
  {
    if (this.activity.accountPopup != null && this.activity.accountPopup.isShowing()) {
      this.activity.accountPopup.dismiss();
      // Clearing the reference makes a repeated close do nothing.
      this.activity.accountPopup = null;
    }
  }
}
