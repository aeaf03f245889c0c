package com.obratix.android.activity;

import android.os.Handler;
import android.os.Message;

/**
 * The handler of Login_RegActivity: the request callbacks and tasks send it the panel to show
 * next.
 */
class PanelHandler extends Handler {

    final Login_RegActivity activity;

    PanelHandler(Login_RegActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 3://账号未激活，显示激活页面
                activity.showActivateScreen();
                break;
            case 1001://显示验证码页面
                activity.showCaptchaPanel();
                break;
            case 1002://验证码已发送，回到重置密码页面
                activity.showResetPwdPanel();
                break;
            case 1004://验证码已发送，进入手机注册第二步
                activity.showRegisterCodeStep();
                break;
            default:
                break;
        }
    }
}
