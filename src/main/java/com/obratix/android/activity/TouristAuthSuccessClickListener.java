package com.obratix.android.activity;

import android.app.Activity;
import android.view.View;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.helper.CallbackHelper;

class TouristAuthSuccessClickListener implements android.view.View.OnClickListener {

    final TouristActivity activity;

    TouristAuthSuccessClickListener(TouristActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.pageMode == activity.modeWelcome) {
            new CallbackHelper((Activity) activity.context).callbackLogin(activity.callingPid, activity.authUsername, activity.authPassword);
            activity.finish();
        } else if (activity.pageMode == activity.modeBindBack) {
            DynamicSdkLoader.contextHelper.login(activity.authUsername, activity.authPassword, "", "",
                    new TouristActivity$11$1(this, activity.context));
        }
    }
}
