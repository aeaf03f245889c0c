package com.obratix.android.model;

import java.io.Serializable;

/**
 * A guest account as the stores keep it. expire_in and long_expire_in are epoch milliseconds.
 */
public class TouristUserParceable implements Serializable {
    private static final long serialVersionUID = 1L;

    public Integer uid;
    public String nickname;
    public String access_token;
    public String refresh_token;
    public Long expire_in;
    public Long long_expire_in;
    public String avatar;
    public String s_avatar;
    public String last_login_time;
    public boolean is_login;
}
