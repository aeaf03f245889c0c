package com.obratix.android.model;

import java.io.Serializable;

/**
 * A logged-in account as the stores keep it. expire_in and long_expire_in are epoch milliseconds.
 */
public class UserParcelable implements Serializable {
    private static final long serialVersionUID = 1L;

    public String uid;
    public String username;
    public String nickname;
    public String password;
    public String original_password;
    public String access_token;
    public String refresh_token;
    public Long expire_in;
    public Long long_expire_in;
    public String avatar;
    public String s_avatar;
    public String last_login_time;
    public String third_accessKey;
    public int platform;
}
