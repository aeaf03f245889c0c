/*
 * Takes a raw input list and reports its outcome through the supplied ListCallBack instead of
 * returning a value.
 */
package com.obratix.android.pay.interfaces;

import java.util.List;

public interface ListQueryListener {
    public void query(List dataList, ListCallBack callBack);
}
