/*
 * Base adapter whose subclasses must supply their backing list through getDataList.
 */
package com.obratix.android.utils;

import android.widget.BaseAdapter;

import java.util.List;

public abstract class DataListAdapter extends BaseAdapter {
	
	protected abstract List getDataList();
}
