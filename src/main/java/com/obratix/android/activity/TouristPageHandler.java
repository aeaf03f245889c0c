/*
 * Lets background work such as TouristSendCaptchaTask change which tourist page is shown by
 * posting message codes to this handler. Codes other than the two handled ones are ignored.
 */
package com.obratix.android.activity;

import android.os.Handler;
import android.os.Message;

class TouristPageHandler extends Handler {

    final TouristActivity activity;

    TouristPageHandler(TouristActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1001://显示验证码页面
                activity.showCaptchaPage();
                break;
            case 1002://显示绑定页面
                activity.showBindPage();
                break;
            default:
                break;
        }
    }
}
