/*
 * When clicked, finds the registration area-code TextView and opens the activity's area-code popup
 * for it, passing the register username layout id.
 */
package com.obratix.android.activity;

import android.view.View;
import android.widget.TextView;

import com.obratix.android.utils.IdResources;

class RegisterAreaCodeClickListener
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  RegisterAreaCodeClickListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    // The view is stored in regPhoneCodeText on every click, before the popup opens.
    this.activity.regPhoneCodeText = (TextView)this.activity.findViewById(IdResources.obratix_register_code);
    this.activity.showAreaCodePopup(this.activity.regPhoneCodeText, IdResources.obratix_register_usernameLayout);
  }
}
