/*
 * Switch-account button: logs the current user out, tells the calling process through
 * CallbackHelper that the account is switching, and closes the tourist page. The cast needs the
 * activity's context to be an Activity.
 */
package com.obratix.android.activity;

import android.app.Activity;
import android.view.View;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.helper.CallbackHelper;

class TouristSwitchAccountClickListener implements android.view.View.OnClickListener {

    final TouristActivity activity;

    TouristSwitchAccountClickListener(TouristActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DynamicSdkLoader.utils.loginout(activity.context);
        new CallbackHelper((Activity) activity.context).callbackSwitchAccount(activity.callingPid);
        activity.finish();
    }
}
