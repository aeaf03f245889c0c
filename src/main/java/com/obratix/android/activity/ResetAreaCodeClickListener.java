/*
 * Opens the area-code picker for the reset-password form, anchored on that form's root layout.
 */
package com.obratix.android.activity;

import android.view.View;
import android.widget.TextView;

import com.obratix.android.utils.IdResources;

class ResetAreaCodeClickListener
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  ResetAreaCodeClickListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    // The code view is looked up again on each click and kept in resetPhoneCodeText, which the
    // picker then updates.
    this.activity.resetPhoneCodeText = (TextView)this.activity.findViewById(IdResources.obratix_reset_code);
    this.activity.showAreaCodePopup(this.activity.resetPhoneCodeText, IdResources.obratix_ret_root_layout);
  }
}
