package com.obratix.android.activity;

import android.app.Activity;
import android.view.View;

import com.obratix.android.DynamicSdkLoader;
import com.obratix.android.helper.CallbackHelper;

class TouristActivity$3 implements android.view.View.OnClickListener {

    final TouristActivity activity;

    TouristActivity$3(TouristActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DynamicSdkLoader.utils.loginout(activity.context);
        new CallbackHelper((Activity) activity.context).callbackSwitchAccount(activity.callingPid);
        activity.finish();
    }
}
