/*
 * Callback that hands back a raw, untyped list together with an integer result code.
 */
package com.obratix.android.pay.interfaces;

import java.util.List;

public interface ListCallBack {
    void onCallBack(List peopleList, int code);
}
