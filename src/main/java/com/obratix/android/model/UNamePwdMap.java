package com.obratix.android.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The remembered accounts of the login screen's drop-down: username to password.
 */
public class UNamePwdMap implements Serializable {
    private static final long serialVersionUID = 1L;

    public Map<String, String> mUNamepwdMap = new HashMap<String, String>();
}
