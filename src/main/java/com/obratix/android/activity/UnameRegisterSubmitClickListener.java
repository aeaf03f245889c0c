package com.obratix.android.activity;

import android.view.View;

import com.obratix.android.utils.LoadingDialog;
import com.obratix.android.utils.StringResourceIds;

class UnameRegisterSubmitClickListener
  implements View.OnClickListener
{
  final Login_RegActivity activity;

  UnameRegisterSubmitClickListener(Login_RegActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    // submitUnameRegister runs, with an empty string and behind the loading dialog, only after
    // validateUnameRegister passes.
    if (this.activity.validateUnameRegister())
    {
      LoadingDialog.show(this.activity.appContext, null, StringResourceIds.obratix_loading, true, false);
      this.activity.submitUnameRegister("");
    }
  }
}
