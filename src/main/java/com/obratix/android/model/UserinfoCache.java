package com.obratix.android.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The accounts that logged in on this device, by the username typed at login, each with its
 * password: LoginTask logs one in from here when the server cannot be reached.
 */
public class UserinfoCache implements Serializable {
    private static final long serialVersionUID = 1L;

    public Map<String, UserParcelable> mUserinfoList = new HashMap<String, UserParcelable>();
}
